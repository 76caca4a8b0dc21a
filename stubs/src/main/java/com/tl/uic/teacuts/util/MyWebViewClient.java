/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the web client it puts on a web view
 * whose own client is the platform's: it captures each page the view finishes.
 */
package com.tl.uic.teacuts.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tl.uic.Tealeaf;

public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Tealeaf.logEvent(view, "PageFinished");
    }
}
