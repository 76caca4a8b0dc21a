/*
 * Shows a card payment page inside a WebView, with two summary fields above it that are filled
 * from the navigation arguments. onCreateView inflates the binding, fills the fields, configures
 * and loads the WebView, and then registers the back handler. The WebViewClient shows e_3 when a
 * page starts and hides it when the page finishes or a load error is reported. A back press always
 * finishes the whole activity.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.u6
import androidx.activity.OnBackPressedCallback
import com.microsoft.clarity.tj.f
import com.microsoft.clarity.tj.m
import com.microsoft.clarity.yd.a
import com.microsoft.clarity.yh.j

class NewPaymentOutsideCreditCardFragment : a() {

    private val viewModel: j by navArgs()
    private lateinit var binding: u6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = u6.c(inflater, container, false)
        populateFields()
        setupWebView()
        setupBackPressed()
        return binding.g()
    }

    override fun H() {}

    private fun setupWebView() {
        val webView = binding.d

        // These settings are applied before the client is attached and the URL is loaded, so the
        // first page already runs with them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.loadWithOverviewMode = true   // 📌 Ajusta la página al ancho de la pantalla
        webView.settings.useWideViewPort = true        // 📌 Habilita el "viewport" para móviles
        webView.settings.builtInZoomControls = true    // 📌 Permite hacer zoom si es necesario
        webView.settings.displayZoomControls = false   // 📌 Oculta los botones de zoom

        webView.webViewClient = object : WebViewClient() {
            // Called on each page load, not only the first, so e_3 is shown again for every later
            // navigation inside the page.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                e_3.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                e_3.hide()
                // Runs after every finished load, so zoom support and the initial scale are set
                // again for each page the WebView reaches.
                view?.settings?.setSupportZoom(true)
                view?.setInitialScale(1)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                e_3.hide()
            }
        }

        // The URL is loaded last, after the client is attached, so the callbacks above already
        // handle this first load.
        webView.loadUrl(viewModel.c())
    }



    private fun setupBackPressed() {
        // The activity is the lifecycle owner here, so the callback lasts as long as the activity
        // rather than this fragment's view.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    private fun populateFields() {
        // When m.e returns null, the safe call makes the text null and the view shows nothing.
        binding.b_3.text = m.e(viewModel.a())?.let { m.c(it) }
        binding.c.text = f.b(viewModel.b())
    }
}
