/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the bridge a web page's capture script
 * calls: each message it sends is captured as an event of its web view.
 */
package com.tl.uic.javascript;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tl.uic.Tealeaf;

public class JavaScriptInterface {

    private final String webViewId;

    public JavaScriptInterface(Context context, String webViewId) {
        this.webViewId = webViewId;
    }

    @JavascriptInterface
    public void addMessage(String message) {
        Tealeaf.logEvent(null, "WebMessage " + webViewId + ": " + message);
    }

    /** The script that gives the page a function, tlCapture(message), sending through the bridge ("tlBridge"). */
    public static String hybridBridgeRegisterCallback() {
        return "window.tlCapture = function (message) { tlBridge.addMessage(JSON.stringify(message)); };";
    }
}
