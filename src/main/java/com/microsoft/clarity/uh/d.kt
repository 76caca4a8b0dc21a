/*
 * Shows the backend's card payment page in a WebView. On first creation it asks
 * NewPaymentViewModel for the page URL, using the amount, the phone and a NewBalanceBean from the
 * arguments. When the view is recreated, the WebView gets its saved state back instead.
 * paymentUrlFlow is collected while the view is STARTED; a good reply loads the URL, and any other
 * reply goes to F.
 */
package com.microsoft.clarity.uh

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.newPayment.NewBalanceBean
import com.brisarix.telmex.ui.paymentFlow.NewPaymentViewModel
import com.brisarix.telmex.ui.paymentFlow.custom.PaymentDetailsNewFlow
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

/**
 * Step 3 of paying the receipt by card (shortened name): asks the backend for the payment page of
 * the amount and line ("PaymentDetailsNewFlow") and shows it; the user pays on that page. A refusal
 * is shown in an alert.
 */
class d : com.microsoft.clarity.yd.a() {

    private val viewModel: NewPaymentViewModel by activityViewModels { NewPaymentViewModel.factory }
    /**
     * Kept for loading the URL and for saving and restoring state; null once the view is
     * destroyed.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a WebView; any other root fails this cast.
        val view = inflater.inflate(R.layout.fragment_new_payment_card, container, false) as WebView
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // With a WebViewClient set, pages and links open inside this WebView rather than being
        // passed to a browser.
        view.webViewClient = WebViewClient()
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentUrlFlow.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b) {
                        e.show()
                        return@collect
                    }
                    e.hide()
                    if (resource.c) {
                        // An empty or null URL loads nothing and shows no alert.
                        resource.f?.url?.takeIf { it.isNotEmpty() }?.let { webView?.loadUrl(it) }
                    } else {
                        F(resource.e ?: "", false, "getPaymentURL")
                    }
                }
            }
        }
        // The request is made only when there is no saved state, so a rotation keeps the page the
        // user is on instead of requesting a new one.
        if (savedInstanceState == null) {
            val args = arguments ?: Bundle()
            val details = BundleCompat.getParcelable(args, "PaymentDetailsNewFlow", PaymentDetailsNewFlow::class.java)
                ?: PaymentDetailsNewFlow()
            // A missing bean is sent as an empty NewBalanceBean.
            val bean = BundleCompat.getParcelable(args, "NewBalanceBean", NewBalanceBean::class.java) ?: NewBalanceBean()
            viewModel.getPaymentURL(details.getAmount(), details.getPhoneToPay(), bean)
        } else {
            webView?.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's page history into the fragment's state, which the restoreState call
        // above reads back.
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment, which can outlive its view, doesn't keep the
        // destroyed WebView.
        webView = null
        super.onDestroyView()
    }
}
