/*
 * Drives the phone step of a two-factor sign-up: the user enters a code, validateCode checks it
 * under "REGISTRO-CEL", and the result picks the next step. Three state flows are collected while
 * the fragment is started: code validation, code sending and sign-up. Each flow shows e_3 while
 * its b flag is set and hides it otherwise. A good code either requests an email code (when
 * navArgs.d() holds and navArgs.c() is not empty), signs up directly, or opens the personal-data
 * screen, depending on navArgs.e(). A countdown locks the resend control e, and emailPending tells
 * an SMS resend apart from the email request.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments.SignUpPersonalInfoViewModel
import com.microsoft.clarity.kd.z6
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class NewSignInPhone2FAFragment : com.microsoft.clarity.yd.a() {

    private lateinit var binding: z6
    /**
     * Navigation arguments read throughout; l() is the first argument of every validateCode,
     * sendCode and signUp call, and c() is the email whose emptiness decides whether an email code
     * is requested.
     */
    private val navArgs by navArgs<com.microsoft.clarity.fh.a>()
    private val viewModel by viewModels<TwoFactorAuthViewModel> { TwoFactorAuthViewModel.provideFactory() }
    /**
     * Readable from outside but set only here: it starts as "POP_BACK_STACK" and becomes
     * "FINISH_ACTIVITY" in onCreateView when navArgs.e() is true; this fragment never reads it
     * itself.
     */
    var backStackAction: String = "POP_BACK_STACK"
        private set
    private val personalInfoViewModel by viewModels<SignUpPersonalInfoViewModel> {
        SignUpPersonalInfoViewModel.provideFactory()
    }

    /** true hasta que se solicita el código por correo; mientras tanto, un envío exitoso es un reenvío por SMS */
    private var emailPending = true
    /**
     * Counts countdowns started since the view was last created: 1 right after onCreateView, 2
     * after the first successful resend; handleResendState branches on exactly these two values.
     */
    private var resendAttempts = 0
    /**
     * Kept so onDestroyView can cancel the latest countdown; each startResendTimer call replaces
     * the reference.
     */
    private var resendTimer: CountDownTimer? = null

    private fun setUpClickListeners() {
        with(binding) {
            // The verify button b_3 follows code completeness: it is enabled once the input
            // reports the code is complete and disabled again as soon as it is not.
            c.setOnOtpCompleted {
                G(context, c)
                b_3.isEnabled = true
            }
            c.setOnOtpUncompleted { b_3.isEnabled = false }

            x.d(b_3) {
                J(
                    "select_content",
                    "Registro nuevo",
                    "Registro nuevo",
                    "Registro nuevo",
                    "button_press",
                    "btn_verificar_codigo_sms"
                )
                // The result does not come back from this call; it arrives through
                // validateCodeState and is handled in setUpObservers.
                viewModel.validateCode(
                    navArgs.l(),
                    c.getCode(),
                    "REGISTRO-CEL"
                )
            }

            // The modal reports the chosen option as a string. "RESEND_CODE" sends a new SMS code
            // to navArgs.k(), and its success reaches handleResendState only while emailPending is
            // true. "CALL_SUPPORT" opens the dialer. Any other string does nothing.
            x.d(e) {
                J(
                    "select_content",
                    "Registro nuevo",
                    "Registro nuevo",
                    "Registro nuevo",
                    "button_press",
                    "btn_no_recibi_codigo_sms"
                )
                // Opciones del modal: reenviar el código o llamar a soporte
                com.microsoft.clarity.fh.m { option ->
                    when (option) {
                        "RESEND_CODE" -> viewModel.sendCode(
                            navArgs.l(),
                            "REGISTRO-CEL",
                            navArgs.k()
                        )
                        "CALL_SUPPORT" -> {
                            // ACTION_DIAL only prefills the dialer and does not place the call, so
                            // no call permission is needed.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:5550100123")
                            g().context.startActivity(intent)
                        }
                    }
                }.P(
                    childFragmentManager,
                    "ModalBottomSheet"
                )
            }
        }
    }

    private fun setUpObservers() {
        // Collectors are launched in onCreate but run only while the fragment is STARTED, which
        // comes after onCreateView, so the lateinit binding is set before binding.c is used; they
        // stop on STOP and restart on START.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.validateCodeState.collect { res ->
                    when {
                        // Order matters: a state with a set is skipped before b is checked; b
                        // shows e_3, and every other state hides it and then branches on c,
                        // choosing between the next step and an error.
                        res.a     -> Unit
                        res.b -> e_3.show()
                        else -> {
                            e_3.hide()
                            if (res.c) {
                                // With navArgs.e() false the fragment finishes the sign-up itself;
                                // with it true it hands over to the personal-data screen. Both
                                // sides try the email step first.
                                if (!navArgs.e()) {
                                    val email = navArgs.c()
                                    // The email step needs navArgs.d() and a non-empty
                                    // navArgs.c(). emailPending is cleared before sendCode, so its
                                    // success opens the email screen instead of counting as a
                                    // resend. Otherwise signUp runs with "TRUE", and with
                                    // navArgs.b() only when navArgs.f() holds, else an empty
                                    // string.
                                    if (navArgs.d() && email.isNotEmpty()) {
                                        emailPending = false
                                        viewModel.sendCode(
                                            navArgs.l(), "REGISTRO-CORREO", email
                                        )
                                    } else {
                                        // ── Registro directo con los datos personales ──
                                        personalInfoViewModel
                                            .signUp(
                                                navArgs.l(),
                                                navArgs.c(),
                                                navArgs.j(),
                                                navArgs.i(),
                                                navArgs.g(),
                                                navArgs.k(),
                                                "TRUE",
                                                (if (navArgs.f()) navArgs.b() else null) ?: "",
                                                navArgs.a(),
                                                navArgs.m()
                                            )
                                    }
                                } else {
                                    val email = navArgs.c()
                                    if (navArgs.d() && email.isNotEmpty()) {
                                        emailPending = false
                                        viewModel.sendCode(
                                            navArgs.l(),
                                            "REGISTRO-CORREO",
                                            email
                                        )
                                    } else {
                                        // Forwards ten navigation values to the personal-data
                                        // screen; navArgs.e() and navArgs.j() are not passed on
                                        // this route.
                                        findNavController().navigate(
                                            NewSignInPhone2FAFragmentDirections.toSignUpPersonalDataFragment(
                                                navArgs.f(),
                                                navArgs.a(),
                                                navArgs.m(),
                                                navArgs.l(),
                                                navArgs.h(),
                                                navArgs.i(),
                                                navArgs.g(),
                                                navArgs.b(),
                                                navArgs.k(),
                                                navArgs.c()
                                            )
                                        )
                                    }
                                }
                            } else {
                                // A null error code becomes an empty string and falls to the else
                                // branch; only "INCORRECT_CODE" keeps the user on this screen.
                                when (res.g ?: "") {
                                    "INCORRECT_CODE" -> {
                                        binding.c.k("C\u00f3digo incorrecto, verif\u00edcalo y vuelve a intentarlo.")
                                        // return@collect ends handling of this one state only;
                                        // collection goes on, so the user can retry with a new
                                        // code.
                                        return@collect
                                    }
                                    else -> findNavController().navigate(
                                        NewSignInPhone2FAFragmentDirections.toErrorSignInFragment(
                                            true,
                                            "",
                                            res.e ?: "",
                                            "TERMINAR",
                                            false
                                        )
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendCodeState.collect { res ->
                    when {
                        res.a     -> Unit
                        res.b -> e_3.show()
                        else -> {
                            e_3.hide()
                            if (res.c) {
                                // emailPending decides what a successful send means: true is the
                                // SMS resend from the modal, false is the email code requested
                                // after validation.
                                if (emailPending) {
                                    handleResendState()

                                } else {
                                    // The email test from the validation branch is checked again;
                                    // if it does not hold here, no navigation happens.
                                    val email = navArgs.c()
                                    // ── FASE CORREO ──
                                    if (navArgs.d() && email.isNotEmpty()) {
                                        // Passes all twelve navigation values on, including e()
                                        // and j(), which the personal-data route leaves out.
                                        findNavController().navigate(
                                            NewSignInPhone2FAFragmentDirections.toNewSignInEmail2FAFragment(
                                                navArgs.f(),
                                                navArgs.a(),
                                                navArgs.m(),
                                                navArgs.l(),
                                                navArgs.h(),
                                                navArgs.i(),
                                                navArgs.g(),
                                                navArgs.b(),
                                                navArgs.k(),
                                                navArgs.c(),
                                                navArgs.e(),
                                                navArgs.j()
                                            )
                                        )
                                    }
                                }
                            }
                            else{
                                // A failed send, whether SMS resend or email request, opens the
                                // error screen with "TERMINAR" and a false last flag.
                                findNavController().navigate(
                                    NewSignInPhone2FAFragmentDirections.toErrorSignInFragment(
                                        true,
                                        "",
                                        res.e ?: "",
                                        "TERMINAR",
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                personalInfoViewModel.signUpState.collect { response ->
                    when {
                        response.a      -> Unit
                        response.b     -> e_3.show()
                        else -> {
                            e_3.hide()

                            when {
                                response.c -> {
                                    // Success opens the register-success screen with only
                                    // navArgs.f() and navArgs.l().
                                    findNavController().navigate(
                                        NewSignInPhone2FAFragmentDirections
                                            .toRegisterSuccessFragment(navArgs.f(), navArgs.l())
                                    )
                                }

                                else -> {
                                    // Codes "42", "43" and "44" get the error screen with the
                                    // "iniciar sesión" label and a true last flag. Any other code,
                                    // including null through the empty string, gets "TERMINAR" and
                                    // false.
                                    when (response.g ?: "") {
                                        "42", "43", "44" -> findNavController().navigate(
                                            NewSignInPhone2FAFragmentDirections
                                                .toErrorSignInFragment(
                                                    true,
                                                    "",
                                                    response.e ?: "",
                                                    "iniciar sesi\u00f3n",
                                                    true
                                                )
                                        )
                                        else -> findNavController().navigate(
                                            NewSignInPhone2FAFragmentDirections
                                                .toErrorSignInFragment(
                                                    true,
                                                    "",
                                                    response.e ?: "",
                                                    "TERMINAR",
                                                    false
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks the resend control e, greys it and counts an attempt, then unlocks it after minutes ×
     * 60,000 ms; for example, 2 gives 120,000 ms. Ticks every 1,000 ms do nothing, so no remaining
     * time is shown.
     */
    private fun startResendTimer(minutes: Int) {
        with(binding) {
            // The counter lives on the fragment, not the view. Each onCreateView therefore resets
            // it before the first countdown.
            resendAttempts++
            e.isEnabled = false
            e.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_no_active
                )
            )

            resendTimer = object : CountDownTimer(minutes * 60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) = Unit
                // onFinish touches the binding and requireActivity(), which is why onDestroyView
                // cancels the timer.
                override fun onFinish() {
                    e.isEnabled = true
                    e.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPrimary
                        )
                    )
                }
            }.start()
        }
    }

    private fun handleResendState() {
        with(binding) {
            // Runs after a successful SMS resend. At count 1 (first resend) it calls c.g() and
            // starts a two-minute lock, which raises the count to 2. At count 2 (second resend) it
            // calls c.g() and hides e. Any other count does nothing.
            when (resendAttempts) {
                1 -> {
                    c.g()
                    startResendTimer(2)
                }

                2 -> {
                    c.g()
                    e.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Overrides the base hook H() to fill text d from navArgs.k(), the same value used as the SMS
     * resend target.
     */
    override fun H() {
        with(binding) {
            d.text = v.b(navArgs.k())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are set up once per fragment instance here, not per view, so recreating the
        // view does not add duplicate collectors.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = z6.c(inflater, container, false)
        // Runs on every view creation, so each new view gets a one-minute lock on e, and the
        // attempt count starts over at 1.
        if (navArgs.e()) backStackAction = "FINISH_ACTIVITY"
        setUpClickListeners()
        resendAttempts = 0
        startResendTimer(1)
        return binding.g()
    }

    override fun onDestroyView() {
        // Cancelling stops a pending onFinish from running against a view that no longer exists.
        resendTimer?.cancel()
        super.onDestroyView()
    }
}
