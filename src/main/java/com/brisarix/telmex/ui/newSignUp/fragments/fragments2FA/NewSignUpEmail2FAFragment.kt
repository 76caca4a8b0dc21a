/*
 * Runs the email verification step of sign-up. It sends the entered code to a two-factor view
 * model, lets the user request a new code, and reacts to three state flows by showing or hiding
 * `e`, showing an inline error, or navigating. The observers start once per fragment instance in
 * `onCreate`. Listeners, the binding and the first resend timer are rebuilt in each
 * `onCreateView`. `resendCount` and `resendTimer` link resend success to the resend link: a
 * one-minute lock when the view is created, a two-minute lock after the first successful resend,
 * and the link is hidden after the second.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.fragments2FA

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments.SignUpPersonalInfoViewModel
import com.microsoft.clarity.fh.i
import com.microsoft.clarity.kd.y6
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class NewSignUpEmail2FAFragment : com.microsoft.clarity.yd.a() {
    private lateinit var binding: y6
    private val args: i by navArgs()

    /**
     * Starts as "POP_BACK_STACK" and changes only in `onCreateView`, when `args.d()` is true.
     * Other code can read it, but only this class can set it.
     */
    var backAction: String = "POP_BACK_STACK"
        private set

    /**
     * Scoped to this fragment, so the state flows collected in `setUpObservers` outlive each view.
     */
    private val emailViewModel by viewModels<TwoFactorAuthViewModel> { TwoFactorAuthViewModel
        .createFactory() }

    private val personalInfoViewModel by viewModels<SignUpPersonalInfoViewModel> {
        SignUpPersonalInfoViewModel
            .createFactory()
    }

    private var resendTimer: CountDownTimer? = null
    private var resendCount = 0

    private fun setUpListeners() {
        // The `otp` value passed in is not used; verification reads `binding.c.code` when the
        // button is pressed.
        binding.c.setOnOtpCompleted { otp ->
            G(context, binding.c)
            binding.btnVerify.isEnabled = true
        }

        // Together with the completed callback, this keeps `btnVerify` enabled only while
        // `binding.c` reports a complete code.
        binding.c.setOnOtpUncompleted {
            binding.btnVerify.isEnabled = false
        }

        x.d(binding.btnVerify) {
            J(
                "select_content",
                "Registro nuevo",
                "Registro nuevo",
                "Registro nuevo",
                "button_press",
                "btn_verificar_codigo_email"
            )
            // The result comes back through `signUpState`, where success either moves on or starts
            // the registration.
            emailViewModel.validate2FaCode(args.telmexPhone, binding.c.code, "REGISTRO-CORREO")
        }

        x.d(binding.tvResendCode) {
            J(
                "select_content",
                "Registro nuevo",
                "Registro nuevo",
                "Registro nuevo",
                "button_press",
                "btn_no_recibi_codigo_mail"
            )
            // Only the "RESEND_CODE" action triggers a new request, and its result arrives on
            // `signInState`. Any other action from the modal is ignored.
            val modal = com.microsoft.clarity.fh.n { action ->
                if (action == "RESEND_CODE") {
                    emailViewModel.request2FA(args.telmexPhone, "REGISTRO-CORREO", args.email)
                }
            }
            modal.P(childFragmentManager, "ModalBottomSheet")
        }
    }

    private fun setUpObservers() {
        // The collection restarts each time the fragment reaches STARTED and pauses below it.
        // Because it runs on the fragment's `lifecycleScope`, it keeps working across view
        // recreation and always uses the current `binding`.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                emailViewModel.signUpState.collect { res ->
                    if (res.a) return@collect

                    if (res.b) {
                        e.show()
                    }
                    else {
                        e.hide()

                        if (res.c) {
                            // The same flag that sets `backAction` chooses the path. When true,
                            // the collected data goes forward to the personal data screen. When
                            // false, the account is submitted from here.
                            if (args.d()) {
                                findNavController().navigate(
                                    Fragments2FADirections
                                        .actionToSignUpPersonalDataFragment(
                                        args.e(),
                                        args.activationType,
                                        args.tokenValidator,
                                        args.telmexPhone,
                                        args.g(),
                                        args.name,
                                        args.lastName,
                                        args.b(),
                                        args.phone,
                                        args.email
                                    )
                                )
                            }
                            else {
                                // The ninth argument is `args.b()` only when `args.e()` is true.
                                // Otherwise it is `""`, and a null `args.b()` also becomes `""`.
                                // The outcome arrives on `personalInfoViewModel.state`.
                                personalInfoViewModel.signUp(
                                    args.telmexPhone,
                                    args.email,
                                    args.password,
                                    args.name,
                                    args.lastName,
                                    args.phone,
                                    "TRUE",
                                    (if (args.e()) args.b() else null) ?: "",
                                    args.activationType,
                                    args.tokenValidator
                                )
                            }
                        }
                        else {
                            // A null code becomes `""`, which fails the check below, so it leads
                            // to the generic error screen.
                            val errorCode = res.g ?: ""

                            // Only this code keeps the user on the screen to retype. Every other
                            // failure leaves through navigation.
                            if (errorCode == "INCORRECT_CODE") {
                                binding.c.setError(
                                    "Código incorrecto, verifícalo y vuelve a intentarlo."
                                )
                            }
                            else {
                                findNavController().navigate(
                                    Fragments2FADirections.actionToErrorSignInFragment(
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

        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This flow carries the result of the resend request made from the modal.
                emailViewModel.signInState.collect { res ->
                    if (res.a) return@collect

                    if (res.b) {
                        e.show()
                    }
                    else {
                        e.hide()

                        if (res.c) {
                            // Only a successful resend advances the lock cycle, so failed requests
                            // do not use up attempts.
                            updateResendState()
                        }
                        else {
                            findNavController().navigate(
                                Fragments2FADirections.actionToErrorSignInFragment(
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

        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This flow carries the result of the `signUp` call made when `args.d()` is false.
                personalInfoViewModel.state.collect { res ->
                    if (res.a) return@collect

                    if (res.b) {
                        e.show()
                    }
                    else {
                        e.hide()

                        if (res.c) {
                            findNavController().navigate(
                                Fragments2FADirections.actionToRegisterSuccessFragment(
                                    args.e(),
                                    args.telmexPhone
                                )
                            )
                        }
                        else {
                            val errorCode = res.g ?: ""

                            // These three codes get the "iniciar sesión" label and a final
                            // argument of true. Any other code, including an empty one, gets
                            // "TERMINAR" and false.
                            when (errorCode) {
                                "42", "43", "44" -> {
                                    findNavController().navigate(
                                        Fragments2FADirections.actionToErrorSignInFragment(
                                            true,
                                            "",
                                            res.e ?: "",
                                            "iniciar sesión",
                                            true
                                        )
                                    )
                                }

                                else -> {
                                    findNavController().navigate(
                                        Fragments2FADirections.actionToErrorSignInFragment(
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
    }

    private fun startResendTimer(minutes: Int) {
        // The count lives on the fragment rather than the view, so onCreateView resets it before
        // starting the first timer of each new view.
        resendCount++

        binding.tvResendCode.isEnabled = false
        // The link stays disabled and greyed out until `onFinish` restores it.
        binding.tvResendCode.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.gray_no_active))

        // For minutes = 2, this is 2 × 60 × 1000 = 120,000 ms, ticking each second. `onTick` does
        // nothing, so only the end of the timer matters.
        resendTimer = object : CountDownTimer(minutes * 60 * 1_000L, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // This uses `requireActivity`, which throws if the fragment is no longer attached to
            // an activity. `onDestroyView` cancels the stored timer to keep this from running
            // after the view is gone.
            override fun onFinish() {

                binding.tvResendCode.isEnabled = true
                binding.tvResendCode.setTextColor(ContextCompat.getColor(requireActivity(),
                    R.color.colorPrimary))
            }
        }.start()
    }

    private fun updateResendState() {
        // After the first view timer `resendCount` is 1, so the first resend sets a two-minute
        // lock and raises the count to 2. The second resend hides the link for good. Any other
        // count does nothing.
        when (resendCount) {
            1 -> {
                binding.c.clear()
                startResendTimer(minutes = 2)
            }
            2 -> {
                binding.c.clear()
                // Ocultar tv
                binding.tvResendCode.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and not in `onCreateView`, so each flow gets exactly one collector per
        // fragment instance.
        setUpObservers()
    }

    override fun H() {
        binding.d.text = v.b(args.email)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = y6.inflate(inflater, container, false)

        if (args.d()) backAction = "FINISH_ACTIVITY"

        setUpListeners()
        resendCount = 0
        // Sets `resendCount` to 1 and locks the link for 60,000 ms.
        startResendTimer(minutes = 1)

        return binding.g()
    }

    override fun onDestroyView() {
        // Only the most recently stored timer is cancelled.
        resendTimer?.cancel()
        super.onDestroyView()
    }
}
