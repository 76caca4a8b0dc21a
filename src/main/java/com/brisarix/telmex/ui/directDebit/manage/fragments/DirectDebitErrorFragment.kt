/*
 * Shows a direct debit error screen. The message comes from the navigation arguments read through
 * navArgs, and H writes it into binding.e. The finish button calls J with select_content
 * parameters and then pops this fragment off the back stack.
 */
package com.brisarix.telmex.ui.directDebit.manage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.c6
import com.microsoft.clarity.tj.d

class DirectDebitErrorFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: c6
    /**
     * Lazily reads the navigation arguments the first time it is accessed.
     */
    private val viewModel by navArgs<com.microsoft.clarity.me.a>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = c6.inflate(inflater, container, false)
        setupFinishButton()
        return binding.g()
    }

    override fun H() {
        binding.e.text = viewModel.a()
    }

    private fun setupFinishButton() {
        binding.btnFinish
            .d {
                J("select_content", "Domiciliacion", "Domiciliacion",
                    "Domiciliacion", "button_press", "btn_cancelacion_terminar")
                findNavController().popBackStack()
            }
    }
}
