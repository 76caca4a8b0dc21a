/*
 * Shows an error screen whose title, message, button label and optional view all come from
 * navigation arguments. The accept button and the system back key share one handler, which reopens
 * MainActivity for three known flow types. onCreateView inflates the binding before filling the
 * views and wiring the handlers, since both read it.
 */
package com.brisarix.telmex.ui.adjustments.errors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.adjustments.AdjustmentsErrorGeneralFragmentArgs
import com.brisarix.telmex.ui.base.BaseFragment
import com.microsoft.clarity.databinding.FragmentAdjustmentsErrorGeneralBinding
import com.microsoft.clarity.extensions.onClick

class AdjustmentsErrorGeneralFragment : BaseFragment() {

    private lateinit var binding: FragmentAdjustmentsErrorGeneralBinding

    /**
     * Arguments are read lazily on first use and throw if the fragment was created without a
     * bundle.
     */
    private val args: AdjustmentsErrorGeneralFragmentArgs by NavArgsLazy(AdjustmentsErrorGeneralFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdjustmentsErrorGeneralBinding.inflate(inflater, container, false)

        bindViewContent()
        setupAcceptButton()
        registerBackPressHandler()

        return binding.root
    }

    private fun handleProceed() {
        // Any other flowType does nothing, so both accept and back leave the user on this screen.
        when (args.flowType) {
            "UPLOAD_DOCUMENT",
            "GENERATE_CLARIFICATION",
            "GET_CLARIFICATIONS" -> proceedToMain()
        }
    }

    private fun proceedToMain() {
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // CLEAR_TOP removes activities above an existing MainActivity in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun setupAcceptButton() {
        binding.btnAcceptErrorGeneral.onClick { handleProceed() }
    }

    private fun registerBackPressHandler() {
        // The callback is tied to the view lifecycle and enabled from the start, so back never
        // pops this fragment by default.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleProceed()
            }
        })
    }

    private fun bindViewContent() {
        binding.titleText.text = args.title
        binding.messageText.text = args.message
        binding.btnAcceptErrorGeneral.text = args.buttonText

        if (args.showOptionalView) {
            binding.optionalView.visibility = View.VISIBLE
        } else {
            binding.optionalView.visibility = View.GONE
        }
    }

    override fun setUp() {
    }
}
