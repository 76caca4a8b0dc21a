/*
 * Drives the code step of a Microsoft 365 order from two state streams of a view model that the
 * whole activity shares. actionState covers sending the code and hireState covers confirming the
 * order. Both are collected only while the fragment is started. The code is requested on first
 * creation unless the order is an upgrade. Entering the full code enables the continue button,
 * which sends the trimmed code to hire. A successful hire moves to the confirmation screen.
 */
package com.brisarix.telmex.ui.microsoft.code2fa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.brisarix.telmex.model.sso.Code2FaBean
import com.brisarix.telmex.ui.microsoft.Microsoft365ViewModel
import com.microsoft.clarity.databinding.FragmentMcafeeCode2faBinding
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

/**
 * The 2FA step of Microsoft 365 (destination microsoft2FAFragment): a new client's code is sent as
 * the step opens (an upgrade's was sent by the summary), the code's four digits confirm the order,
 * and the confirmation follows.
 */
class Microsoft2FAFragment : com.microsoft.clarity.yd.a() {

    /**
     * activityViewModels scopes the model to the activity, so its upgrade flag and states outlive
     * this fragment's view.
     */
    private val viewModel: Microsoft365ViewModel by activityViewModels { Microsoft365ViewModel.getFactory() }
    /**
     * This is set in onCreateView. The collectors start from onCreate, so showSentTo checks it
     * before touching any view.
     */
    private lateinit var binding: FragmentMcafeeCode2faBinding

    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment stops and starts again on each start, so views
            // are never updated while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionState.collect { state ->
                    if (state.a) return@collect
                    if (state.b) e.show() else e.hide()
                    // When c is set, the reply is shown. Only when c is not set and b is false
                    // does a present e go to D.
                    if (state.c) showSentTo(state.f as? Code2FaBean)
                    else if (!state.b) state.e?.let { D(it) }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hireState.collect { state ->
                    if (state.a) return@collect
                    if (state.b) e.show() else e.hide()
                    if (state.c) {
                        // setPopUpTo with inclusive true removes microsoft365OfferFragment and
                        // everything above it, including this step. Back from the confirmation
                        // therefore does not return to the code entry.
                        findNavController().navigate(R.id.microsoft365ConfirmationFragment, null,
                            NavOptions.Builder().setPopUpTo(R.id.microsoft365OfferFragment, true).build())
                    } else if (!state.b) state.e?.let { D(it) }
                }
            }
        }
        // A recreated fragment has a non-null savedInstanceState, so it does not request a second
        // code. An upgrade skips this call entirely.
        if (savedInstanceState == null && !viewModel.upgrade) viewModel.call2FA()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMcafeeCode2faBinding.c(inflater)
        binding.e.visibility = View.GONE
        binding.g.visibility = View.GONE
        // The continue button is enabled only while the code field reports complete and is
        // disabled again when it does not.
        binding.h.setOnOtpCompleted { binding.bContinue.isEnabled = true }
        binding.h.setOnOtpUncompleted { binding.bContinue.isEnabled = false }
        x.d(binding.tvResendCode) { viewModel.call2FA() }
        // The code is trimmed before being sent, so stray spaces around the digits are dropped.
        x.d(binding.bContinue) { viewModel.hire(binding.h.code.trim()) }
        return binding.g()
    }

    private fun showSentTo(sent: Code2FaBean?) {
        if (!::binding.isInitialized) return
        // A null reply or message leaves the text empty instead of showing "null".
        binding.j.text = sent?.message.orEmpty()
        binding.h.d()
    }
}
