/*
 * Shows a direct debit success screen. onCreateView inflates the layout and writes the masked card
 * token from the navigation arguments into binding.e. The exit button calls J and then pops the
 * back stack.
 */
package com.brisarix.telmex.ui.directDebit.manage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.kd.d6
import com.microsoft.clarity.me.b
import com.microsoft.clarity.tj.d
import com.telmex.mitelmex.R

class DirectDebitSuccessFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: d6
    private val viewModel by navArgs<b>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = d6.inflate(inflater, container, false)
        setupExitButton()
        val token = viewModel.card
        // Must come after the binding is inflated, since showMaskedCard writes into binding.e.
        token.showMaskedCard()
        return binding.g()
    }

    override fun H() {}

    private fun setupExitButton() {
        binding.btnExit
            .d {
                J("select_content", "Domiciliacion", "Domiciliacion",
                    "Domiciliacion", "button_press", "btn_cancelacion_exito")
                findNavController().popBackStack()
            }
    }

    private fun String.showMaskedCard(): String {
        // A token shorter than four characters returns this text without touching the view.
        if(this.length < 4) return "Token inválido"
        // All but the last four characters become asterisks and the result is grouped in fours.
        // For example, "abcdef" gives "**cdef", shown as "**cd ef" after the subtitle.
        val maskedCard = "*".repeat(this.dropLast(4).length)
        val last4Digits = this.takeLast(4)
        val finalCard = maskedCard + last4Digits
        val cardNumber = finalCard.chunked(4).joinToString(" ")
        val masked = getString(R.string.automatic_bill_subtitle) + " " + cardNumber
        binding.e.text = masked
        return masked
    }
}
