/*
 * Runs the phone-number check of a sign-up flow, where each step is started by the observer of the
 * step before it. A tap on continue gets a reCAPTCHA token and has the view model evaluate it. The
 * number is then validated, account info is fetched and more account data is fetched. Four view
 * model flows are collected while the view is at least started, and every emission is read the
 * same way: skipped when its a is true, then b and c pick between e.show, an error navigation and
 * the success branch. Fields filled in the validation success branch are read by the final
 * navigation, so the steps must run in that order.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.numberTelmexValidation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.microsoft.clarity.dh.f
import com.microsoft.clarity.kd.o8
import com.microsoft.clarity.tj.b
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class ValidateTelmexPhoneFragment : a() {

    private lateinit var binding: o8
    /**
     * These four fields keep their defaults until the validation success branch fills them. The
     * final navigation to the 2FA notice reads them, and serviceType is also read by the ML check
     * on the account data result.
     */
    private var connectionType: String = ""
    private var serviceType: String = ""
    /**
     * Filled from the phone validation result, not from reCAPTCHA; the reCAPTCHA token only
     * travels through requestPhoneValidation's parameter.
     */
    private var token: String = ""
    private var isRegimeC: Boolean = false
    /**
     * Scoped to this fragment and built by the factory on first access, which happens inside the
     * observer coroutines.
     */
    private val viewModel by viewModels<ValidateTelmexPhoneViewModel>(factoryProducer = {
        ValidateTelmexPhoneViewModel.factory()
    })
    private var warningSheet: BottomSheetDialog? = null

    /**
     * Null until the asynchronous client request in initRecaptchaClient succeeds.
     */
    private var recaptchaClient: RecaptchaTasksClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Observers are registered before super.onCreate. repeatOnLifecycle collects only once the
        // fragment reaches STARTED, stops below it and restarts each time STARTED is reached
        // again.
        setUpObservers()
        // The client request starts at creation so that it can be ready by the first tap;
        // requireActivity works here because the fragment is already attached.
        initRecaptchaClient()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = o8.c(inflater, container, false)
        setUpPlaceholder()
        setUpClickListeners()
        return binding.g()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens this fragment navigated to.
        J("screen_view", "", "", "Registro nuevo", "", "")
    }

    override fun H() {}

    private fun setUpPlaceholder() {
    }

    private fun setUpClickListeners() {
        // Two callbacks switch b's enabled state on and off; when each one runs is decided inside
        // f, which also receives d and 10.
        binding.c.f(binding.d, 10, {
            binding.b.isEnabled = true
        }, {
            binding.b.isEnabled = false
        })
        binding.b.apply {
            d {
                J("select_content", "Registro nuevo", "Registro nuevo","Registro nuevo", "button_press", "btn_continuar")
                // Starts the whole chain; everything after the token evaluation is driven by the
                // collectors in setUpObservers.
                executeRecaptcha()
            }
        }
        binding.e.d {
            J("select_content", "Registro nuevo", "Registro nuevo","Registro nuevo", "button_press", "btn_olvidaste_numero")
            A("consulta_naked")
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.validatePhoneResult.collect {
                    if (it.a) {
                        return@collect
                    }
                    when {
                        it.b -> e.show()
                        !it.c -> {
                            Log.i(TAG, "setUpObservers: ${it.g}")
                            e.hide()
                            // Example: code "02" passes false as the first argument, while any
                            // other code, including null or "04", passes true. The message falls
                            // back to an empty string when e is null.
                            when (it.g) {
                                "1", "01", "2", "02", "3", "03" -> findNavController().navigate(
                                    NumberTelmexValidationDirections.actionToErrorSignIn(
                                        false,
                                        "",
                                        it.e ?: "",
                                        "TERMINAR", false
                                    )
                                )
                                else -> findNavController().navigate(
                                    NumberTelmexValidationDirections.actionToErrorSignIn(
                                        true,
                                        "",
                                        it.e ?: "",
                                        "TERMINAR", false
                                    )
                                )
                            }
                        }
                        else -> {
                            e.hide()
                            // An empty or null regime counts as failure even on a successful
                            // result, and it is checked before the service type.
                            if (it.f.regime.isNullOrEmpty()){
                                findNavController().navigate(
                                    NumberTelmexValidationDirections.actionToErrorSignIn(
                                        true,
                                        "",
                                        "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.",
                                        "TERMINAR", false
                                    )
                                )
                            } else if (isServiceTypeSupported(it.f.serviceType)) {
                                serviceType = it.f.serviceType
                                token = it.f.token
                                // Only the exact value "C" counts; "c" or "CX" give false.
                                isRegimeC = it.f.regime == "C"
                                // Example: "19" maps to IVR and "1I" maps to IP; both are
                                // supported types, while a type such as "30" never reaches this
                                // line.
                                connectionType = getConnectionTypeFor(it.f.serviceType)
                                // Starts the next step, whose result arrives in the accountInfo
                                // collector.
                                sendValidationCode()
                            } else {
                                findNavController().navigate(
                                    NumberTelmexValidationDirections.actionToErrorSignIn(
                                        true,
                                        "",
                                        "El telefono ingresado no pasó las validaciones Mi Telmex",
                                        "TERMINAR", false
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
                viewModel.accountInfo.collect {
                    if (it.a) {
                        return@collect
                    }
                    when {
                        it.b -> e.show()
                        !it.c -> {
                            e.hide()
                            findNavController().navigate(
                                NumberTelmexValidationDirections.actionToErrorSignIn(
                                    true,
                                    "",
                                    it.e ?: "",
                                    "TERMINAR", false
                                )
                            )
                        }
                        else -> {
                            e.hide()
                            Log.i(TAG, "setUpObservers: ${it.f}")
                            // Only the codes 0, 00, 1 and 01 lead anywhere; any other code hides e
                            // and stays on this screen. For 0 or 00, "Tu CAMPO_DINAMICO ya
                            // existe/nEntra" becomes "Tu teléfono ya existe", a real line break,
                            // then "Entra".
                            when (it.f.code) {
                                "0","00" -> findNavController().navigate(
                                    NumberTelmexValidationDirections.actionToErrorSignIn(
                                        true,
                                        "",
                                        it.f.description.b().replace("CAMPO_DINAMICO", "teléfono")
                                            .replace("/n", "\n"),
                                        "INICIAR SESIÓN", true
                                    )
                                )
                                "1","01" -> requestVerificationCall()
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountCuc.collect {
                    if (it.a) {
                        return@collect
                    }
                    when {
                        it.b -> e.show()
                        !it.c -> {
                            e.hide()
                            // Same placeholder substitution as the account info error, but with
                            // correo. The button label switches to INICIAR SESIÓN only when g
                            // equals ACCOUNT_ALREADY_REGISTERED.
                            findNavController().navigate(
                                NumberTelmexValidationDirections.actionToErrorSignIn(
                                    true,
                                    "",
                                    it.e.b().replace("CAMPO_DINAMICO", "correo")
                                        .replace("/n", "\n"),
                                    if (it.g=="ACCOUNT_ALREADY_REGISTERED") "INICIAR SESIÓN" else "TERMINAR", false
                                )
                            )
                        }
                        // Reached only on success. Service type ML with both email and mobile
                        // empty gets the call-us message instead of the 2FA notice, while other
                        // types go on with empty contact data.
                        it.f.email.b().isEmpty() && it.f.mobile.b().isEmpty() && serviceType=="ML"-> {
                            e.hide()
                            findNavController().navigate(
                                NumberTelmexValidationDirections.actionToErrorSignIn(
                                    true,
                                    "",
                                    "Para crear tu cuenta Mi Telmex llámanos al \n800 123 2222",
                                    "ACEPTAR", false
                                )
                            )
                        }
                        else -> {
                            e.hide()
                            // Reads the fields stored by the validation success branch plus the
                            // current input text. The full name joins name and lastname with one
                            // space, so "A" and "B" give "A B", and two empty values give a single
                            // space.
                            findNavController().navigate(
                                NumberTelmexValidationDirections.actionToPhoneNotice2FA(
                                    isRegimeC,
                                    connectionType,
                                    token,
                                    binding.c.text.toString(),
                                    it.f.name.b() + " " + it.f.lastname.b(),
                                    it.f.name.b(),
                                    it.f.lastname.b(),
                                    it.f.legalname.b(),
                                    it.f.mobile.b(),
                                    it.f.email.b()
                                )
                            )
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // First result in the chain; a failed evaluation shows the bottom sheet instead of
                // navigating.
                viewModel.evaluateTokenResult.collect {
                    if (it.a) {
                        return@collect
                    }
                    when {
                        it.b -> e.show()
                        !it.c -> {
                            e.hide()
                            showRecaptchaError()
                        }
                        else -> {
                            e.hide()
                            submitPhoneNumber()
                        }
                    }
                }
            }
        }
    }

    private fun submitPhoneNumber() {
        // Each request reads the current input text rather than a stored copy, so an edit between
        // steps changes the number later steps send.
        viewModel.validatePhone(binding.c.text.toString())

    }

    private fun sendValidationCode() {
        viewModel.fetchAccountInfo(binding.c.text.toString(), "")
    }

    private fun requestVerificationCall(){
        viewModel.fetchDataCuc(binding.c.text.toString())
    }

    /**
     * Thirteen codes are accepted, matched exactly and case-sensitively.
     */
    private fun isServiceTypeSupported(serviceType: String): Boolean =
        when (serviceType) {
            "10", "1I", "1S", "1L", "9L", "PI", "19", "I9", "1C", "20", "2I", "2L", "ML" -> true
            else -> false
        }
    /**
     * Only 10, 19 and 20 give IVR; every other string, supported or not, gives IP.
     */
    private fun getConnectionTypeFor(serviceType: String): String =
        when (serviceType) {
            "10", "19", "20" -> "IVR"
            else -> "IP"
        }

    private fun initRecaptchaClient() {
        val recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY"
        // The last argument is a timeout in milliseconds, 10 seconds here. Success stores the
        // client for executeRecaptcha, and failure hands the exception message to D.
        val task = Recaptcha.getTasksClient(requireActivity().application, recaptchaSiteKey, 10000L)
        task.addOnSuccessListener {
            recaptchaClient = it
        }
        task.addOnFailureListener {
            Log.i("Recaptcha", "Failed to initialize Recaptcha: $it")
            D(it.message)
        }
    }

    private fun executeRecaptcha() {
        // With no client yet, a tap on continue requests the client again.
        if (recaptchaClient == null) {
            initRecaptchaClient()
            // The tap that lands here produces no token; only a later tap, after the client
            // arrives, runs the action.
            return
        }
        recaptchaClient?.let {
            // Times out after 5 seconds. The inner it is the token string that is passed on, and a
            // failure goes to D as at initialization.
            val task = it.executeTask(RecaptchaAction.custom("R3gist3r_us3r"), 5000L)
            task.addOnSuccessListener {
                requestPhoneValidation(it)
            }
            task.addOnFailureListener {
                D(it.message)
            }
        }
    }

    private fun requestPhoneValidation(token: String) {
        val recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY"
        // The token parameter shadows the field of the same name; the action name matches the one
        // executed in executeRecaptcha.
        viewModel.evaluateTokenRecaptcha(token, recaptchaSiteKey, "R3gist3r_us3r")
    }

    private fun showRecaptchaError() {
        // A new sheet is built on each failed evaluation and replaces the reference held in
        // warningSheet.
        val sheet = BottomSheetDialog(requireActivity(), R.style.ErrorDialogTheme).apply {
            setContentView(R.layout.content_bottom_sheet_recaptcha_alert)
        }
        // findViewById on the dialog can return null, so each use of these views below is
        // null-safe.
        val buttonAccept = sheet.findViewById<Button>(R.id.btn_continue)
        val closeButton = sheet.findViewById<ImageView>(R.id.iv_close_bottom)
        val txtTitle = sheet.findViewById<TextView>(R.id.tv_title_warning)
        val txtMessage = sheet.findViewById<TextView>(R.id.tv_detail_warning)

        txtTitle?.text = "¡Lo sentimos, algo salió mal!"
        txtMessage?.text =
            "Hemos detectado actividad sospechosa en tu dispositivo. Por motivos de seguridad, hemos bloqueado el acceso temporalmente." +
                    " Si crees que esto es un error, por favor, contacta con nuestro soporte."

        // Cancelable, so the back key closes the sheet as well as the two buttons.
        sheet.setCancelable(true)
        buttonAccept?.setOnClickListener {
            J(
                "select_content",
                "Registro nuevo exito",
                "Registro nuevo exito",
                "Registro nuevo error capcha",
                "button_press",
                "btn_continuar"
            )
            // A back press on a cancelable dialog cancels it, and dismiss then runs on the same
            // sheet.
            sheet!!.onBackPressed()
            sheet?.dismiss()
        }
        closeButton?.setOnClickListener {
            sheet?.dismiss()
        }

        warningSheet = sheet
        warningSheet!!.show()
    }

    companion object {
        /**
         * Tag for the Log.i calls in the validation and account info observers.
         */
        private const val TAG = "ValidateTelmexPhoneFragment"
    }
}
