/*
 * Shows a web page whose URL and page tweaks all come from intent extras. onCreate inflates the
 * layout, sets up the toolbar and parses the extras into a CustomSettings. loadPage passes that to
 * a WebViewClient, which injects JavaScript after every page load to hide page parts or add bottom
 * space. A progress dialog is shown while a page loads and hidden when it finishes or fails.
 * onResume parses the extras again to log a screen view for one caller, and a button click records
 * a tracking event.
 */
package com.brisarix.telmex.ui.custom.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.y
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class DefaultWebViewActivity : BaseActivity() {

    private val TAG = "DefaultWebViewActivity"

    private lateinit var binding: y

    /**
     * Snapshot of the extras: each absent flag is false and an absent comesFrom is an empty
     * string, so a bare intent loads the fallback URL with no page changes.
     */
    data class CustomSettings(
        val url: String,
        val removeHeader: Boolean,
        val removeFooter: Boolean,
        val hideChat: Boolean,
        val putMarginBottom: Boolean,
        val comesFrom: String
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = y.c(layoutInflater)
        setContentView(binding.g())
        initContent()
        setUpButtonListeners()
    }

    private fun initContent() {
        setUpToolbar()
        loadPage(readSettingsFromIntent())
    }


    /**
     * Called from both initContent and onResume, so the extras are parsed again on every resume
     * rather than cached.
     */
    private fun readSettingsFromIntent(): CustomSettings {
        // A missing url extra falls back to the fixed portal address instead of failing.
        val url = intent.getStringExtra("url") ?: "https://www.portal.example"
        Log.d(TAG, "URL: $url")
        val removeHeader = intent.getBooleanExtra("removeHeader", false)
        val removeFooter = intent.getBooleanExtra("removeFooter", false)
        val hideChat = intent.getBooleanExtra("hideChat", false)
        val putMarginBottom = intent.getBooleanExtra("putMarginBottom", false)
        val comesFrom = intent.getStringExtra("comesFrom") ?: ""
        return CustomSettings(
            url,
            removeHeader,
            removeFooter,
            hideChat,
            putMarginBottom,
            comesFrom
        )
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.c)
        binding.c.setNavigationOnClickListener { finish() }
        supportActionBar?.apply {
            setTitle("Regresar")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbarTitle(binding.c).typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }

    private fun loadPage(customSettings: CustomSettings) {
        val webViewClient = createWebViewClient(customSettings)

        // The client is installed before loadUrl so the callbacks of the first page reach it.
        binding.d.apply {
            this.webViewClient = webViewClient
            configureWebSettings()
            loadUrl(customSettings.url)
        }
    }

    /**
     * The anonymous client keeps customSettings, so every page later loaded in this WebView,
     * including followed links, gets the same changes.
     */
    private fun createWebViewClient(customSettings: CustomSettings): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Injection waits for onPageFinished because the scripts look up elements that
                // exist only once the document has loaded.
                applySettings(customSettings)
                progressDialog.hide()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressDialog.show()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                progressDialog.hide()
            }
        }
    }

    private fun WebView.configureWebSettings() {
        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            // JavaScript must be enabled for the evaluateJavascript calls in applySettings to have
            // any effect.
            javaScriptEnabled = true
        }
    }

    /**
     * Each flag is checked on its own, and hideChat sends two scripts, so with all four flags true
     * five scripts run in order.
     */
    private fun applySettings(customSettings: CustomSettings) {
        if(customSettings.removeHeader) {
            hideElement("header")
        }
        if(customSettings.removeFooter) {
            hideElement("footer")
        }
        if(customSettings.hideChat) {
            hideElement("chat-teaser-box")
            hideElement("btn_viaChat")
        }
        if(customSettings.putMarginBottom) {
            applyBottomMargin()
        }
    }

    /**
     * Hides the first element that matches the selector by setting display to none, and leaves the
     * page unchanged when nothing matches; the null callback discards the script result.
     */
    private fun hideElement(elementId: String) {
        binding.d.evaluateJavascript(
            """
            var element = document.querySelector('$elementId');
            if (element) {
                element.style.display = 'none';
            }
            """.trimIndent(), null
        )
    }

    /**
     * Sets both margin and padding of the element with id content to 150px at the bottom, and does
     * nothing when that element is absent.
     */
    private fun applyBottomMargin() {
        val applyMarginJavaScript = """
            var contentDiv = document.getElementById('content');
            if (contentDiv) {
                contentDiv.style.marginBottom = '150px';
                contentDiv.style.paddingBottom = '150px';
            }
        """.trimIndent()
        binding.d.evaluateJavascript(applyMarginJavaScript, null)
    }

    private fun setUpButtonListeners() {
        binding.b_3.setOnClickListener {
            trackWebViewOpen()
        }
    }

    private fun trackWebViewOpen() {
        trackEvent("WEBVIEW")
    }

    override fun onResume() {
        super.onResume()
        val customSettings = readSettingsFromIntent()
        // Because this runs on every resume, the screen view is logged each time the activity
        // comes back for a PaymentOutSide caller.
        if (customSettings.comesFrom == "PaymentOutSide")
            logAnalyticsEvent(
                "screen_view",
                "",
                "",
                "Pago sin login pago datos",
                "",
                ""
            )

    }

    override fun setUpViews() {
    }
}
