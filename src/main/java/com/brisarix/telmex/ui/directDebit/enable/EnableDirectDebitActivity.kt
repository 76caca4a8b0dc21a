/*
 * Asks its view model for a direct debit URL and shows that page in a WebView. onCreate inflates
 * the layout, starts collecting the view model's state and then requests the URL. Each emitted
 * state is skipped, shows the progress dialog, loads the page, or hides the dialog and shows any
 * error. The toolbar is set up separately through setUpViews.
 */
package com.brisarix.telmex.ui.directDebit.enable

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.model.directDebit.DirectDebitURLBean
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.b0
import com.microsoft.clarity.sj.a
import com.microsoft.clarity.tj.f
import kotlinx.coroutines.launch

class EnableDirectDebitActivity : BaseActivity() {

    private lateinit var binding: b0

    private val viewModel by viewModels<EnableDirectDebitViewModel> { EnableDirectDebitViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = b0.c(layoutInflater)
        setContentView(binding.g())

        observeUrlState()
        requestDirectDebitUrl()

    }

    override fun setUpViews() {
        setUpToolbar()
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.d)
        binding.d.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.apply {
            this@EnableDirectDebitActivity.setTitle("Domiciliación")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun requestDirectDebitUrl() {
        viewModel.getPaymentUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun observeUrlState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { directDebitURLState: a<DirectDebitURLBean> ->
                    if (directDebitURLState.a) return@collect
                    // Flag b is checked before c, so a state with both set only shows the dialog
                    // and loads nothing.
                    if (directDebitURLState.b) {
                        progressDialog.show()
                        return@collect
                    } else if (directDebitURLState.c) {
                        // The bean's directDebitUrl goes through f.b, and when the bean or its URL
                        // is null the url becomes an empty string.
                        val url = directDebitURLState.f?.directDebitUrl?.let {
                            f.b(it)
                        }.orEmpty()

                        // Each state with flag c installs a new client and calls loadUrl, so a
                        // repeated state loads the page again.
                        binding.g.apply {
                            settings.javaScriptEnabled = true // Habilita Javascript
                            webViewClient = object : WebViewClient() {
                                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                    progressDialog.show()
                                }

                                override fun onPageFinished(view: WebView?, url: String?) {
                                    progressDialog.hide()
                                }

                                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                                    progressDialog.hide()
                                }
                            }

                            loadUrl(url)
                        }
                    } else {
                        // A state with none of the flags hides the dialog, and an error is shown
                        // only when e is non-null.
                        progressDialog.hide()
                        directDebitURLState.e?.let { uiError ->
                            showError(uiError)
                        }
                    }
                }
            }
        }
    }

}
