/*
 * Shows the end screen of a new registration and leads the user on to the login screen. On
 * creation the navigation arguments choose the hit text passed to J, J is called again on every
 * resume and on the accept button press, and that button starts LogInActivity.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.successFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.login.LogInActivity

class RegisterSuccessFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: com.microsoft.clarity.kd.z7

    /**
     * Read lazily from the fragment arguments by navArgs, which throws if the fragment has no
     * arguments when first read.
     */
    private val viewModel: com.microsoft.clarity.jh.a by navArgs()

    override fun H() {
        com.microsoft.clarity.tj.x.d(binding.btnAcceptSuccess) {
            J("select_content",
                "Registro nuevo exito",
                "Registro nuevo exito",
                "Registro nuevo exito",
                "button_press",
                "btn_iniciar_sesion")
            val intent = Intent(requireActivity(), LogInActivity::class.java)
            // With CLEAR_TOP, an existing LogInActivity in the task is brought forward and the
            // activities above it are finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hit = if (viewModel.a()) {
            "negocio_${com.microsoft.clarity.tj.f.b(viewModel.telmexPhone)}"
        } else {
            "residencial_${com.microsoft.clarity.tj.f.b(viewModel.telmexPhone)}"
        }
        J("select_content",
            "Registro nuevo exito",
            "Registro nuevo exito",
            "Registro nuevo exito",
            "button_press",
            hit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so reading it earlier, for example in onCreate, throws
        // UninitializedPropertyAccessException.
        binding = com.microsoft.clarity.kd.z7.inflate(inflater, container, false)
        return binding.g()
    }

    override fun onResume() {
        super.onResume()
        J("screen_view",
            "",
            "",
            "Registro nuevo exito",
            "",
            "")
    }
}
