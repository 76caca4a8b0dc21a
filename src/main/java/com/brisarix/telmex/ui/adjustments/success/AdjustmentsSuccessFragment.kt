/*
 * Shows the adjustment success screen: it inflates its binding, fills two texts from navigation
 * arguments and sends both the accept button and the system back press to MainActivity.
 * NavArgsLazy reads the arguments from the fragment's bundle on demand, so the first property
 * access parses them.
 */
package com.brisarix.telmex.ui.adjustments.success

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import com.brisarix.telmex.ui.mainview.MainActivity
import com.microsoft.clarity.kd.d5
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.yd.a

class AdjustmentsSuccessFragment : a() {

    private lateinit var binding: d5
    /**
     * Resolved on first access and cached; if the fragment has no arguments, ArgumentsProvider
     * throws at that point.
     */
    private val viewModel: com.microsoft.clarity.vd.a by NavArgsLazy(
        com.microsoft.clarity.vd.a::class,
        ArgumentsProvider(this)
    )

    fun setUpListeners() {
        // No logic in this case
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = d5.c(inflater, container, false)

        setUpTexts()
        setUpAcceptButton()
        setUpBackHandler()

        return binding.root
    }

    private fun setUpAcceptButton() {
        binding.btnAcceptSuccess.d {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
    }

    private fun setUpBackHandler() {
        // Registered with the fragment's view as lifecycle owner, so it is removed with the view. It
        // is created enabled and starts MainActivity on back.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                }
            }
        )
    }

    private fun setUpTexts() {
        // This is the first use of viewModel, so argument parsing happens here during
        // onCreateView.
        binding.d.text = viewModel.b()
        binding.c.text = viewModel.a()
    }
}
