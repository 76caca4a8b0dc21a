/*
 * Collects a ten-character phone number entered twice plus an email, and enables the continue
 * button only while isFormValid holds. Pressing it gets a reCAPTCHA token and hands it to the view
 * model. Two observed flows then drive the rest: a success on n() calls viewModel.l with the
 * phone, and a success on q() navigates with the phone, email and three balance values. The host
 * activity must implement OnActionsPaymentOutsideOptions before onCreate starts the client init
 * and the observers, and onCreateView must create binding before any field is read.
 */
package com.brisarix.telmex.ui.paymentsOutsideTelmex.fragments

import android.content.Context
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
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class CapturePaymentReferenceFragment : com.microsoft.clarity.yd.a() {

    //region Variables
    private lateinit var binding: com.microsoft.clarity.kd.f5

    private val viewModel: com.microsoft.clarity.wh.a by viewModels {
        com.microsoft.clarity.wh.a.k.a()
    }
    /**
     * This stays null until getTasksClient succeeds, so before that, or after an init failure,
     * verifyRecaptcha requests the client again on a button press.
     */
    private var recaptchaClient: RecaptchaTasksClient? = null

    /**
     * Replaced on every showRecaptchaAlert call, so it refers only to the most recently shown
     * sheet.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Taken from the host in onAttach and notified through onOptionsClosed just before navigating
     * away.
     */
    private var actionsListener: PaymentOutsideOptionsFragment.OnActionsPaymentOutsideOptions? = null

    //endregion

    private fun sendLoginToken(token: String) {

        // Passes the token with the same action label that verifyRecaptcha used to obtain it.
        viewModel.k(
            token,
            "YOUR_RECAPTCHA_SITE_KEY",
            "L0g1n_P4yM3nT"
        )
    }

    /**
     * If no client exists yet, the first press only starts initialization and returns without a
     * token, so the user must press again once getTasksClient has succeeded. Otherwise the task
     * gets a 5000 ms timeout and leads either to sendLoginToken or to onTokenFailure.
     */
    private fun verifyRecaptcha() {
        if (recaptchaClient == null) {
            initRecaptchaClient()
            return
        }
        recaptchaClient?.executeTask(RecaptchaAction.custom("L0g1n_P4yM3nT"), 5000L)
            ?.addOnSuccessListener { token -> sendLoginToken(token) }
            ?.addOnFailureListener { exception -> onTokenFailure(exception) }

    }

    /**
     * The failure is only reported through D; no retry is scheduled.
     */
    private fun onTokenFailure(exception: Exception) {
        D(exception.message)
    }

    /**
     * Runs from onCreate and again from verifyRecaptcha while no client exists; the timeout is 10L
     * * 1000 = 10000 ms, and any later success overwrites the stored client.
     */
    private fun initRecaptchaClient() {

        Recaptcha
            .getTasksClient(
                requireActivity().application,
                "YOUR_RECAPTCHA_SITE_KEY",
                10L * 1000
            )
            .addOnSuccessListener { client -> this.recaptchaClient = client }
            .addOnFailureListener { exception -> onClientInitFailure(exception) }
    }

    /**
     * Logs the exception and reports its message; recaptchaClient stays null, so the next press
     * retries.
     */
    private fun onClientInitFailure(exception: Exception) {
        Log.i("Recaptcha", "Failed to initialize Recaptcha: $exception")
        D(exception.message)

    }

    private fun isFormValid(): Boolean {

        // True only when both phone fields hold exactly 10 characters with equal text, the email
        // is non-empty and xh.a.a accepts it. For example, "5512345678" twice returns true if the
        // email passes, while a nine-character entry fails. The !! operators throw if a field's
        // text is null.
        return binding.e.text!!.length == 10
                && binding.c.text!!.length == 10
                && (binding.e.text.toString() == binding.c.text.toString())
                && binding.d.text!!.isNotEmpty()
                && com.microsoft.clarity.xh.a.a(binding.d.text.toString())
    }

    private fun showRecaptchaAlert() {
        val modalBottomSheet = BottomSheetDialog(requireActivity(), R.style.ErrorDialogTheme)
        modalBottomSheet.setContentView(R.layout.content_bottom_sheet_recaptcha_alert)
        val btnContinue = modalBottomSheet.findViewById<Button>(R.id.btn_continue)
        val btnClose = modalBottomSheet.findViewById<ImageView>(R.id.iv_close_bottom)
        val tvDetailAlert = modalBottomSheet.findViewById<TextView>(R.id.tv_detail_warning)
        val tvTitle = modalBottomSheet.findViewById<TextView>(R.id.tv_title_warning)

        tvTitle?.text = "Acceso temporalmente restringido"

        val txt =
            "Hemos identificado actividad inusual desde este dispositivo. Por motivos de seguridad, hemos limitado el acceso a esta sección." +
                    " \n\nPara realizar tu pago, por favor inicia sesión o crea una cuenta."

        tvDetailAlert?.text = txt

        // Lets the user dismiss the sheet by tapping outside it, in addition to the close icon.
        modalBottomSheet.setCancelable(true)

        // Logs the event, then finishes the whole activity rather than just closing the sheet.
        btnContinue?.setOnClickListener {

            J(
                "select_content",
                "Pago sin login error capcha",
                "Pago sin login error capcha",
                "Pago sin login error capcha",
                "button_press",
                "btn_terminar"
            )

            requireActivity().finish()
            modalBottomSheet.dismiss()
        }

        btnClose?.setOnClickListener {
            modalBottomSheet.dismiss()
        }

        bottomSheetDialog = modalBottomSheet
        modalBottomSheet.show()
    }

    private fun setUpInputValidation() {

        // Each callback recomputes the button state, and the first one also clears the error on h.
        com.microsoft.clarity.xh.a.d(
            binding.e,
            binding.h,
            10,
            {
                binding.h.error = null
                binding.b_3.isEnabled = isFormValid()

            }, { _ ->
                binding.b_3.isEnabled = isFormValid()
            })

        com.microsoft.clarity.xh.a.d(
            binding.c,
            binding.f,
            10,
            {
                // On a mismatch this branch sets the error text on f and leaves the button's
                // enabled state as it was.
                if (binding.e.text.toString() == binding.c.text.toString()) {
                    binding.f.error = null
                    binding.b_3.isEnabled = isFormValid()
                } else {
                    binding.f.error = "Los números de teléfono no coinciden"
                }
            },
            { _ ->
                binding.b_3.isEnabled = isFormValid()
            })

        // The second callback shows the email error and still recomputes, so an invalid email
        // leaves the button disabled.
        com.microsoft.clarity.xh.a.c(
            binding.d,
            {
                binding.g.error = null
                binding.b_3.isEnabled = isFormValid()
            },
            {
                binding.g.error = "El correo electrónico no es válido"
                binding.b_3.isEnabled = isFormValid()
            }
        )

        // Logs the press and then starts the token flow.
        com.microsoft.clarity.tj.x.d(binding.b_3) {
            J(
                "select_content",
                "Pago sin login",
                "Pago sin login",
                "Pago sin login",
                "button_press",
                "btn_continuar"
            )
            verifyRecaptcha()
        }
    }

    private fun setUpObservers() {

        // repeatOnLifecycle restarts collection on each start and suspends it when the fragment
        // stops. Because this runs in onCreate, one collector lasts across view recreation.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.q().collect {
                    // Nothing happens while a is true. When b is true, e_3 is shown; otherwise it
                    // is hidden and c picks between navigation and showing the message in e.
                    if (!it.a) {
                        if (it.b) {
                            e_3.show()
                        } else {
                            e_3.hide()

                            if (it.c) {
                                actionsListener?.onOptionsClosed()

                                val directions =
                                    CapturePaymentReferenceFragmentDirections.toPaymentOutsideOptions(
                                        binding.e.text.toString(),
                                        binding.d.text.toString(),
                                        com.microsoft.clarity.tj.f.b(it.f.currentBalance),
                                        com.microsoft.clarity.tj.f.b(it.f.lastBalance),
                                        com.microsoft.clarity.tj.f.b(it.f.expirationDate)
                                    )

                                findNavController().navigate(directions)
                            } else {
                                it.e?.let { message ->
                                    F(com.microsoft.clarity.tj.f.b(message).replace("/n", "\n"), false, "")
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A result with c true passes the typed phone on to viewModel.l, whose outcome
                // arrives through q(). When c is false, the restricted-access sheet is shown
                // instead.
                viewModel.n().collect {
                    if (!it.a) {

                        if (it.b) {
                            e_3.show()
                        } else {
                            e_3.hide()

                            if (it.c) {
                                viewModel.l(binding.e.text.toString())
                            } else {
                                showRecaptchaAlert()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface causes a RuntimeException while the
        // fragment is attaching.
        if (context is PaymentOutsideOptionsFragment.OnActionsPaymentOutsideOptions) {
            this.actionsListener = context
        } else {
            throw RuntimeException("$context must implement OnActionsPaymentOutsideOptions")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the client early makes it likely to be ready by the first press, and the
        // observers are registered once per fragment instance.
        initRecaptchaClient()
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container, wires validation only after binding exists, and
        // returns binding.g() as the view.
        binding = com.microsoft.clarity.kd.f5.c(inflater, container, false)
        setUpInputValidation()
        return binding.g()
    }

    companion object {}

    override fun H() {}

    override fun onResume() {
        super.onResume()

        // Logs a screen_view event each time the fragment resumes, not only on first display.
        J("screen_view","","","Pago sin login","","")
    }
}
