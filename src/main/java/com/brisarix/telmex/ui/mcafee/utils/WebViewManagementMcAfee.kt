/*
 * Shows a screen that posts a phone number and fixed form fields to a remote servlet by loading a
 * locally built HTML page holding a hidden form. onCreate shows the progress dialog. initScreen
 * then sets up the toolbar, reads the phone number from the launching intent and only after that
 * builds the page, so the number is already in the HTML when it loads. The web client shows the
 * dialog on every page start and hides it on errors. The pageLoaded flag separates the first,
 * local load from later ones.
 */
package com.brisarix.telmex.ui.mcafee.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.y
import com.telmex.mitelmex.R
import androidx.core.content.res.ResourcesCompat

class WebViewManagementMcAfee : BaseActivity() {
    /**
     * Set to true by the first finished load and never reset, so the injected submit call runs at
     * most once per activity instance.
     */
    private var pageLoaded = false
    /**
     * Stays empty until initScreen reads the extra. Because of orEmpty, a missing extra still
     * yields an empty string, which is then posted.
     */
    private var phoneNumber = ""

    private lateinit var binding: y

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = y.c(layoutInflater)
        setContentView(binding.g())
        // Shown before any page exists. Only a later finished load or a load error hides it.
        progressDialog.show()
        initScreen()
        setupButtonListener()
    }

    override fun onInitLayout() {}

    private fun trackScreen() {
        openChat("WEBVIEW_MANAGMENT_MCAFEE")
    }

    private fun submitAutoForm() {
        // Runs from onPageFinished, so the form element already exists. The callback is null
        // because no result is read back.
        binding.d.evaluateJavascript("document.getElementById(\"autoSubmitForm\").submit();", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadAutoSubmitPage() {
        binding.d.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressDialog.show()
            }

            // The first finished load submits the form; later loads only hide the progress dialog.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (pageLoaded) {
                    progressDialog.hide()
                } else {
                    pageLoaded = true
                    submitAutoForm()
                }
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

        // JavaScript and DOM storage are enabled so both the inline onload script and the injected
        // submit call can run.
        val webSettings = binding.d.settings
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"


        // The page's own window.onload also submits the form. phoneNumber is read here, at build
        // time, after passing through the call on its field.
        val htmlContent = """
    <!DOCTYPE html>
    <html lang="es">
    <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0">
        <script type="text/javascript">
            window.onload = function() {
                document.getElementById('autoSubmitForm').submit();
            };
        </script>
    </head>
    <body>    
        <form id="autoSubmitForm" action="https://portal.example/WSMcAfee/ServletMcafee" method="POST">
            <input type="hidden" name="telefono" value="${com.microsoft.clarity.vg.a.a.c(phoneNumber)}">
            <input type="hidden" name="llave" value="YOUR_KEY">
            <input type="hidden" name="idAplicacion" value="YOUR_APP_ID">
        </form>
    </body>
    </html>
    """

        // Cargar el contenido en el WebView
        binding.d.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }

    private fun setupButtonListener() {
        binding.b_3.setOnClickListener {
            trackScreen()
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.c
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.let {
            title = "Regresar"
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        getToolbarTitle(toolbar).typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth)
    }

    private fun initScreen() {
        setupToolbar()
        // Has to run before loadAutoSubmitPage, because the HTML string captures phoneNumber when
        // it is built.
        phoneNumber = intent.getStringExtra("phoneTelmex").orEmpty()
        loadAutoSubmitPage()
    }
}
