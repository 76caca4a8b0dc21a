/*
 * Displays scheduling result values read from the fragment's navigation arguments. onViewCreated
 * copies the email, folio, cellphone, date and times values into the binding's text views. It
 * keeps folio in a field so the J calls in onResume can use it. The block handed to d on b_3 calls
 * J and then finishes the host activity.
 */
package com.brisarix.telmex.ui.fiberOptic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.microsoft.clarity.kd.q5
import com.microsoft.clarity.tj.d
import androidx.navigation.NavArgsLazy

class FiberOpticSchedulerSuccessFragment : com.microsoft.clarity.yd.a() {
    /**
     * Despite its name, this holds the navigation arguments object, which NavArgsLazy builds from
     * the arguments Bundle on first access; null arguments make ArgumentsProvider throw
     * IllegalStateException.
     */
    private val viewModel: com.microsoft.clarity.af.g by NavArgsLazy(com.microsoft.clarity.af.g::class, ArgumentsProvider(this))
    private val successArgs: com.microsoft.clarity.af.g get() = viewModel

    private lateinit var binding: q5

    /**
     * Empty until onViewCreated sets it, and the lifecycle runs that before onResume, so folio 123
     * gives the label btn_folio_123.
     */
    private var folio = ""

    override fun H() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = q5.c(inflater, container, false)
        return binding.g()
    }

    override fun onResume() {
        super.onResume()
        J("screen_view", "", "", "inicio_agendador_fibra_optica_exito", "", "")
        J("select_content", "inicio_agendador_fibra_optica_exito",
            "inicio_agendador_fibra_optica_exito", "inicio_agendador_fibra_optica_exito",
            "button_press", "btn_folio_$folio")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folio = successArgs.d()
        val email = successArgs.c()
        val cellphone = successArgs.a()
        val dateSchedule = successArgs.b()
        val times = successArgs.f()
        val prefix = successArgs.e()

        with(binding) {
            e.text = email
            f.text = folio
            k.text = cellphone
            d.text = dateSchedule
            l.text = times
        }

        binding.b_3.run {
            d {
                J("select_content", "inicio_agendador_fibra_optica_exito",
                    "inicio_agendador_fibra_optica_exito", "inicio_agendador_fibra_optica_exito",
                    "button_press", "btn_finalizar")
                requireActivity().finish()
            }
        }
    }
}
