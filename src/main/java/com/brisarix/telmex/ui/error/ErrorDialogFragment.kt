/*
 * Shows an error message, and for one screen name a fixed title, from its arguments, then lets
 * binding.b end the hosting activity. create puts the message and the metric screen name into the
 * arguments Bundle. onCreateView inflates k5, and onViewCreated then copies those arguments into
 * the views. When binding.b is clicked, the fragment notifies metricErrorListener first and
 * finishes the activity after that.
 */
package com.brisarix.telmex.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.microsoft.clarity.kd.k5

class ErrorDialogFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: k5
    private var metricScreen = ""

    interface MetricErrorListener {
        fun onMetricError()
    }
    /**
     * This must be assigned before binding.b is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metricErrorListener: MetricErrorListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    private fun bindArguments() {
        val errorMessage =
            arguments?.getString(ErrorActivity.ERROR_MESSAGE_ARGUMENT, "") ?: ""
        val metricScreen =
            arguments?.getString(ErrorActivity.METRIC_TO_SEND_SCREEN_VIEW, "") ?: ""
        // An empty message leaves the layout's default text in binding.d.
        if (!errorMessage.equals(""))
            binding.d.text = errorMessage
        if (!metricScreen.isNullOrEmpty() && metricScreen == "json_pop_up_optical_fiber_android")
            binding.e.text = "¡Aviso importante!"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = k5.c(inflater, container, false)
        return binding.g()
    }

    override fun H() {
        binding.b.setOnClickListener {
            metricErrorListener.onMetricError()
            activity?.finish()
        }
    }

    companion object Factory {
        fun create(errorMessage: String, metricScreen: String?) = ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ErrorActivity.ERROR_MESSAGE_ARGUMENT, errorMessage)
                // A null screen name is stored as an empty string.
                putString(ErrorActivity.METRIC_TO_SEND_SCREEN_VIEW, metricScreen ?: "")
            }
        }
    }
}
