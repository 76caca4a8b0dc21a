package com.tl.uic.webkit;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.microsoft.clarity.dl.c;
import com.microsoft.clarity.fl.a0;

import java.util.Map;

/**
 * WebView que intercepta las llamadas a loadData y loadUrl.
 */
public class UICWebView extends WebView
{
    private a0 webViewId;
    
    private String currentUrl;
    
    public final a0 getWebViewId()
    {
        return this.webViewId;
    }
    
    @Override
    public void loadData(String data, String mimeType, String encoding)
    {
        // Al llamar a loadData, el webview ya no va a apuntar a una url.
        this.currentUrl = null;
        
        // Routed through loadDataWithBaseURL with a null base URL, which WebView treats as
        // about:blank.
        super.loadDataWithBaseURL(null, data, mimeType, encoding, "");
    }
    
    @Override
    @SuppressLint("NewApi")
    public void loadUrl(String url)
    {
        // Delegates to the two-argument overload so every URL load is recorded and passed to c.X
        // in one place.
        loadUrl(url, null);
    }
    
    public final void setWebViewId(a0 webViewId)
    {
        this.webViewId = webViewId;
    }
    
    @Override
    public final void loadUrl(String url, Map<String, String> extraHeaders)
    {
        this.currentUrl = url;
        c.X(url);

        super.loadUrl(url, extraHeaders);   
    }

    protected UICWebView()
    {
        super(null);
    }
}
