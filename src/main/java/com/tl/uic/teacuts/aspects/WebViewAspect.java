/*
 * Hooks WebView page loads so that recorded pages can talk back to the native side. Before each
 * single-argument loadUrl call on a WebView, it sets the Tealeaf cookie, installs the tlBridge
 * JavaScript interface and, depending on configuration, a MyWebViewClient. Before any
 * onPageFinished runs, it injects the bridge callback script. isGoogleWebViewEnabled gates both
 * pointcuts at run time.
 */
package com.tl.uic.teacuts.aspects;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ibm.eo.EOCore;
import com.tl.uic.Tealeaf;
import com.tl.uic.TealeafEOLifecycleObject;
import com.tl.uic.javascript.JavaScriptInterface;
import com.tl.uic.model.PropertyName;
import com.tl.uic.teacuts.util.MyWebViewClient;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class WebViewAspect extends BaseAspect
{
    private static String TAG = WebViewAspect.class.getSimpleName();

    WebViewAspect()
    {
        // The counter gets an entry for this aspect instance only when Google WebView support is
        // on at construction time.
        if (isGoogleWebViewEnabled())
        {
            aspectjCounter.increment(toString());
        }
    }

    // pointcut section

    // only active while Google WebView support is enabled
    @Pointcut(argNames = "webView,url", value = "if() && ((call(* android.webkit.WebView+.loadUrl(..)) && !within(com.tl.uic.teacuts.aspects.WebViewAspect || com.tl.uic.teacuts.util.MyWebViewClient)) && target(webView) && args(url))")
    public static boolean onLoadWebView(WebView webView, String url)
    {
        // Because the pointcut uses if(), this return value decides at each join point whether the
        // advice runs. args(url) limits matches to loadUrl calls taking exactly one argument. The
        // within exclusion keeps the javascript: load made by onPageFinishedAdvice from
        // re-entering this advice.
        return isGoogleWebViewEnabled();
    }


    // only active while Google WebView support is enabled
    @Pointcut(argNames = "webViewClient,webView,url", value = "if() && (execution(* onPageFinished(..)) && target(webViewClient) && args(webView, url))")
    public static boolean onPageFinished(WebViewClient webViewClient, WebView webView, String url)
    {
        // Matches the execution of any method named onPageFinished, in any class, whose receiver
        // is a WebViewClient and whose two arguments are a WebView and a String.
        return isGoogleWebViewEnabled();
    }

    // advice section

    @Before(argNames = "webView,url", value = "onLoadWebView(webView, url)")
    public void onLoadWebViewAdvice(WebView webView, String url)
    {
        Tealeaf.setTLCookie(url);
        PropertyName propertyName = Tealeaf.getPropertyName(webView);
        // Without a property name there is no id for the bridge, so the interface, the JavaScript
        // setting and the client are all left untouched.
        if (propertyName == null)
        {
            Log.d(TAG, "Tealeaf.getPropertyName returns null for WebView: " + webView);
        }
        else
        {
            String webViewId = Tealeaf.getPropertyName(webView).getId();
            webView.addJavascriptInterface(new JavaScriptInterface(webView.getContext(), webViewId), "tlBridge");
            webView.getSettings().setJavaScriptEnabled(true);
            Log.d(TAG, "Tealeaf JavascriptBridge interface is added for WebView: " + webViewId);

            // When the config says the app's client extends the Google client, that client is
            // kept; otherwise any client set earlier is replaced.
            if (!EOCore.getConfigItemBoolean("ExtendsGoogleWebViewClient", TealeafEOLifecycleObject.getInstance()))
            {
                // might not be our customized webview, create our web view client for supporting Tealeaf JavascriptBridge
                webView.setWebViewClient(new MyWebViewClient());
                Log.d(TAG, "Created default WebViewClient.");
            }

            aspectjCounter.increment(webView.toString() + "loadUrl");
        }
    }

    @Before(argNames = "webViewClient,webView,url", value = "onPageFinished(webViewClient, webView, url)")
    public void onPageFinishedAdvice(WebViewClient webViewClient, WebView webView, String url)
    {
        // Runs before the app's own onPageFinished body, so the bridge callback is registered on
        // every finished page.
        webView.loadUrl("javascript:" + JavaScriptInterface.hybridBridgeRegisterCallback());
        Log.d(TAG, "Tealeaf JavascriptBridge callback is setup for WebView: " + webView);
        aspectjCounter.increment(webViewClient.toString() + "onPageFinished");
    }
}
