/*
 * Shows a Microsoft 365 order confirmation in one of two states chosen by the "complete" argument.
 * In the in-progress state it lists the view model's current products and enqueues
 * Microsoft365Worker with the order data. In the complete state it rebuilds the list from the
 * parcelable "products" argument and styles the heading as finished. The view model comes from
 * activityViewModels, so this fragment shares one instance with its activity. A back callback
 * registered in onCreate always finishes the activity, and in the complete state first restarts
 * the app at SplashActivity in a cleared task.
 */
package com.brisarix.telmex.ui.microsoft.confirmation

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.BackoffPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.brisarix.telmex.ui.microsoft.Microsoft365ViewModel
import com.brisarix.telmex.ui.splash.SplashActivity
import com.brisarix.telmex.worker.Microsoft365Worker
import com.microsoft.clarity.kd.k6
import com.microsoft.clarity.tj.p
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import java.util.concurrent.TimeUnit

class Microsoft365ConfirmationFragment : a() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the view tree after it is gone;
     * requireBinding throws if it is read outside the view's lifetime.
     */
    private var binding: k6? = null
    private val requireBinding: k6 get() = binding!!
    private val viewModel: Microsoft365ViewModel by activityViewModels { Microsoft365ViewModel.getFactory() }

    // Schedules a background check of the order, retried every minute
    private fun sendConfirmationWorker() {
        // Work Data holds only primitives, strings and their arrays, so each product summary is
        // flattened to a "key:qty" string, e.g. key X with qty 2 becomes "X:2". Backoff only
        // matters when the worker asks for a retry.
        val request = OneTimeWorkRequestBuilder<Microsoft365Worker>()
            .setInitialDelay(1, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .setInputData(
                workDataOf(
                    "orderId" to viewModel.getMessage(),
                    "products" to viewModel.productSummaries.map {
                        "${it.key}:${it.qty}"
                    }.toTypedArray(),
                    "orderType" to viewModel.getNewOperation()
                )
            )
            .build()
        // enqueue never replaces earlier requests, so each time the view is created in the
        // in-progress state, one more request is added.
        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueue(request)
    }

    /**
     * Both branches set the text, size and colour of h and the text of g, so the chosen state
     * fully overrides any earlier styling: 25sp with login_blue_1 when complete, and 16sp with
     * slate otherwise.
     */
    private fun showCompletionState(complete: Boolean) = with(requireBinding) {
        if (complete) {
            h.setText(R.string.ms_365_confirmation_complete_title)
            h.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f)
            h.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_blue_1
                )
            )
            g.setText(R.string.ms_365_confirmation_complete_message)
        } else {
            h.setText(R.string.ms_365_confirmation_in_progress_title)
            h.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            h.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.slate
                )
            )
            g.setText(R.string.ms_365_confirmation_in_progress_message)
        }
    }

    private fun onConfigureAccountClick(v: View) {
        J(
            "select_content",
            "Microsoft_356_negocio_exito",
            "Microsoft_356_negocio_exito",
            "Microsoft_356_negocio_exito",
            "button_press",
            "configurar_mi_cuenta"
        )
        y(getString(R.string.ms_365_confirmation_ms_365_config_url))
    }

    private fun onHelpClick(v: View) {
        L("TUP_Microsoft365", "Btn_Ayuda_Microsoft365", "button_press")
        // Passes the same three strings given to L, plus the value of viewModel.getPhone8().
        p.a("TUP_Microsoft365", "Btn_Ayuda_Microsoft365", "button_press", viewModel.getPhone8())
        y(getString(R.string.ms_365_confirmation_ms_365_help_url))
    }

    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the fragment is the lifecycle owner, the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val args = arguments
                // The argument is read at press time, and a missing bundle or key counts as not
                // complete, so only the activity is finished.
                if (args != null && args.getBoolean("complete", false)) {
                    val intent = Intent(requireActivity(), SplashActivity::class.java)
                    // CLEAR_TASK with NEW_TASK removes every activity in the task before
                    // SplashActivity starts, so back from there cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                requireActivity().finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        binding = k6.c(inflater, container, false)
        return requireBinding.g()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the browser or another app.
        J("screen_view", "", "", "Microsoft_356_negocio_exito", "", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding) {
            val adapter = com.microsoft.clarity.yg.i().also { f.adapter = it }
            // A missing bundle or key yields false, which selects the in-progress state.
            val complete = arguments?.getBoolean("complete", false) ?: false
            showCompletionState(complete)
            j.text = viewModel.getRegion()
            if (complete) {
                // The arguments are present here because complete can only be true when they
                // exist. Each element is cast to MicrosoftProductSummary, so any other Parcelable
                // type throws, and a missing array gives an empty list.
                val summaries =
                    requireArguments()
                        .getParcelableArray("products")
                        ?.map { it as MicrosoftProductSummary }
                        ?: emptyList()
                adapter.submitList(viewModel.toMicrosoftProducts(summaries))
            } else {
                adapter.submitList(viewModel.getMicrosoftProducts())
                // Only the in-progress state schedules the order check.
                sendConfirmationWorker()
            }
            b_3.setOnClickListener(this@Microsoft365ConfirmationFragment::onConfigureAccountClick)
            c.setOnClickListener(this@Microsoft365ConfirmationFragment::onHelpClick)
            // Loading is cleared in both states, after the list is submitted and the listeners are
            // set.
            viewModel.setLoading(false)
        }
    }

    companion object
}
