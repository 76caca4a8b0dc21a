/*
 * Shows a notice before a two-factor code request during sign-up, and picks its icon, texts and
 * request channel by which of the navigation values h() and c() are non-empty. onCreate starts a
 * collector on the view model's signInState. onCreateView inflates the layout and wires the texts
 * and two buttons, and pressing b_3 calls request2FA. The collector then toggles e_3 by the flag
 * b; once b is false it opens a phone, email or call screen on success, or an error screen on
 * failure. The same four-way split on h() and c() appears in the views, the button and the
 * navigation, so change all three together.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.informative2FA

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA.TwoFactorAuthViewModel
import com.microsoft.clarity.kd.q7
import com.microsoft.clarity.tj.b
import com.microsoft.clarity.tj.d
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class NoticeSend2FAFragment : com.microsoft.clarity.yd.a(){

    private lateinit var binding: q7

    /**
     * Every branch below tests only whether h() and c() are empty; i() goes into every request2FA
     * call and every navigation action.
     */
    private val args: com.microsoft.clarity.gh.a by navArgs()
    /**
     * The factory-built view model is scoped to this fragment, so the button handler and the
     * collector share one instance and its signInState.
     */
    private val viewModel: TwoFactorAuthViewModel by viewModels { TwoFactorAuthViewModel.provideFactory() }

    override fun H() {}

    /**
     * Needs binding assigned first. The else-if order gives h() priority: with h = "x" and c =
     * "y", only the first branch runs and h().b() is shown. The third condition always holds when
     * reached, so it works as a final else, and only that case makes c visible and replaces the
     * texts of b_3 and e.
     */
    private fun setupViews(){
        if (args.h().isNotEmpty()){
            binding.d.setImageResource(R.drawable.ic_phone_signin)
            binding.f.text = args.h().b()
        }else if (args.c().isNotEmpty()){
            // In this branch g gets new text, but in the h() branch g keeps whatever the layout
            // gave it.
            binding.d.setImageResource(R.drawable.email_2fa_ic)
            binding.g.text = "Te enviaremos un código de verificación para validar tu cuenta a tu correo electrónico:"
            binding.f.text = args.c().b()
        }else if (args.c().isEmpty() && args.h().isEmpty()){
            binding.c.visibility = View.VISIBLE
            binding.d.setImageResource(R.drawable.ic_call_2fa)
            binding.g.text = "Es necesario hacerte una llamada a tu número Ejemplofon para brindarte tu código de verificación."
            binding.b_3.text = "llámenme ahora"
            binding.e.text = "Ingresar otro número"
            binding.f.text = args.i().b()
        }
    }

    private fun setupButtons() = with(binding){
        // Each non-empty/empty combination of h() and c() selects one channel string and the value
        // sent with it; exactly one branch runs per press.
        b_3.d {
            val phoneNotEmpty = args.h().length > 0
            val emailNotEmpty = args.c().length > 0
            // When both are set, the request matches the h()-only case (REGISTRO-CEL with h()),
            // but here the J event is sent before the request instead of after it.
            if (phoneNotEmpty && emailNotEmpty){
                J(
                    "select_content",
                    "Registro nuevo",
                    "Registro nuevo",
                    "Registro nuevo",
                    "button_press",
                    "btn_enviar_codigo_sms",
                )
                viewModel.request2FA(
                    args.i(),
                    "REGISTRO-CEL",
                    args.h()
                )
            } else if (args.c().length > 0 && args.h().length == 0){
                viewModel.request2FA(
                    args.i(),
                    "REGISTRO-CORREO",
                    args.c()
                )
            }else if (args.h().length > 0 && args.c().length == 0){
                viewModel.request2FA(
                    args.i(),
                    "REGISTRO-CEL",
                    args.h()
                )
                J(
                    "select_content",
                    "Registro nuevo",
                    "Registro nuevo",
                    "Registro nuevo",
                    "button_press",
                    "btn_enviar_codigo_sms",
                )
            }else if (args.c().isEmpty() && args.h().isEmpty()){
                // Neither is set: the channel is REGISTRO-IVR and the third argument is empty,
                // since there is no h() or c() value to send.
                viewModel.request2FA(
                    args.i(),
                    "REGISTRO-IVR",
                    ""
                )
            }
        }

        // Sends the btn_regresar event and then leaves this screen by popping the back stack; no
        // request is made.
        binding.e.d {
            J(
                "select_content",
                "Registro nuevo",
                "Registro nuevo",
                "Registro nuevo",
                "button_press",
                "btn_regresar",
            )
            findNavController().popBackStack()
        }
    }

    private fun setUpObservers(){
        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // at STOPPED, so navigation happens only while the fragment is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signInState
                    .collect{ resource ->
                        if (!resource.a) {
                            if (resource.b) e_3.show()
                            else {
                                e_3.hide()
                                // c marks success; the target is chosen by the same h()/c() split
                                // as the button. The trailing flags differ: both set gives (true,
                                // true, ""), h() only gives (true, false, ""), c() only opens the
                                // email screen with (true, ""), and none opens the call screen
                                // with no extra flags.
                                if (resource.c){
                                    if (args.h().length > 0 && args.c().length > 0){
                                        val action = PhoneNotice2FAFragmentDirections
                                            .actionToNewSignInPhone2FAFragment(
                                                args.d(),
                                                args.a(),
                                                args.j(),
                                                args.i(),
                                                args.f(),
                                                args.g(),
                                                args.e(),
                                                args.b(),
                                                args.h(),
                                                args.c(),
                                                true,
                                                true,
                                                ""
                                            )
                                        findNavController().navigate(action)
                                    } else if (args.c().length > 0 && args.h().length == 0){
                                        val action = PhoneNotice2FAFragmentDirections
                                            .actionToNewSignInEmail2FAFragment(
                                                args.d(),
                                                args.a(),
                                                args.j(),
                                                args.i(),
                                                args.f(),
                                                args.g(),
                                                args.e(),
                                                args.b(),
                                                args.h(),
                                                args.c(),
                                                true,
                                                ""
                                            )
                                        findNavController().navigate(action)
                                    }else if (args.h().length > 0 && args.c().length == 0){
                                        val action = PhoneNotice2FAFragmentDirections
                                            .actionToNewSignInPhone2FAFragment(
                                                args.d(),
                                                args.a(),
                                                args.j(),
                                                args.i(),
                                                args.f(),
                                                args.g(),
                                                args.e(),
                                                args.b(),
                                                args.h(),
                                                args.c(),
                                                true,
                                                false,
                                                ""
                                            )
                                        findNavController().navigate(action)
                                    }else if (args.c().isEmpty() && args.h().isEmpty()){
                                        val action = PhoneNotice2FAFragmentDirections
                                            .actionToNewSignUpCall2FAFragment2(
                                                args.d(),
                                                args.a(),
                                                args.j(),
                                                args.i(),
                                                args.f(),
                                                args.g(),
                                                args.e(),
                                                args.b(),
                                                args.h(),
                                                args.c()
                                            )
                                        findNavController().navigate(action)
                                    }
                                }else{
                                    // Any finished state with c false ends here. The message is
                                    // resource.e, or an empty string when it is null, and
                                    // "TERMINAR" is passed as the button label.
                                    val action = PhoneNotice2FAFragmentDirections
                                        .actionToErrorSignInFragment(
                                            true,
                                            "",
                                            resource.e ?: "",
                                            "TERMINAR",
                                            false
                                        )
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // binding must be assigned before setupViews and setupButtons, because both read it;
        // binding.g() supplies the root view returned to the framework.
        binding = q7.c(inflater, container, false)
        setupViews()
        setupButtons()
        return binding.g()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is registered here, before any view exists. It only starts collecting at
        // STARTED, which comes after onCreateView has assigned binding.
        setUpObservers()
    }
}
