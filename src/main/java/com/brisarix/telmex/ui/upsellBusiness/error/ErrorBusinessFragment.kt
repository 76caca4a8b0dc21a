/*
 * Shows an error screen with a message taken from a JSON argument, and a button that calls
 * d(this).d with fixed strings and then finishes the host activity. viewModel is built through
 * NavArgsLazy on first access, from the bundle that ArgumentsSupplier returns. It should therefore
 * only be read once the fragment has its arguments.
 */
package com.brisarix.telmex.ui.upsellBusiness.error

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.microsoft.clarity.kd.m8
import com.microsoft.clarity.ld.d
import androidx.navigation.NavArgsLazy
import com.microsoft.clarity.xb.a
import com.microsoft.clarity.yd.b

class ErrorBusinessFragment : b<m8>(BindingInflater) {

    val viewModel: com.microsoft.clarity.kj.b by NavArgsLazy(com.microsoft.clarity.kj.b::class, ArgumentsSupplier(this))

    private fun onExitClick(view: View) {
        requireActivity().run {
            d(this).d(
                "select_content",
                "Upsell Negocio Error",
                "Upsell Negocio Error",
                "Upsell Negocio Error",
                "button_press",
                "upsell_error",
            )
            // Inside run, activity resolves to the fragment's own nullable activity, so finish is
            // skipped if that is null.
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the message parsed from the JSON argument, or a default one when it is missing or unreadable
        val message = if (viewModel.b().isNotEmpty()) {
            val response = try {
                // A parse failure, or a null result such as for the JSON text null, throws here
                // and falls back to the default message.
                Gson().fromJson(viewModel.b(), a::class.java).a()
            } catch (exception: Exception) {
                "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
            }
            response
        } else {
            "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
        }

        x().c.text = message

        x().b_3.setOnClickListener {
            onExitClick(it)
        }
    }
}
