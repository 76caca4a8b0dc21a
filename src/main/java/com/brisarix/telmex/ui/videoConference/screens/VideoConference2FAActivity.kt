/*
 * Runs the two-factor confirmation step for hiring a video conference. It shows where the code was
 * sent, collects the OTP and submits it with the customer data carried in the launching intent.
 * Two view-model flows drive the screen: one for resend requests and one for the hire request, and
 * both share the same progress dialog. A countdown gates the resend link, and resendCount ties the
 * countdown and the resend handling together, so the first wait is one minute, the second is two
 * minutes, and after that resending is removed. On a successful hire the intent extras are
 * forwarded to VCSuccessActivity.
 */
package com.brisarix.telmex.ui.videoConference.screens

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.videoConference.VideoConferenceViewModel
import com.microsoft.clarity.kd.ActivityVideoConference2faBinding
import com.microsoft.clarity.tj.decode
import com.microsoft.clarity.tj.format
import com.microsoft.clarity.tj.setOnSafeClick
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class VideoConference2FAActivity : BaseActivity() {

    /**
     * Created through the view model's own factory; both flows observed in setUpObservers come
     * from this instance.
     */
    private val viewModel: VideoConferenceViewModel by viewModels {
        VideoConferenceViewModel.viewModelFactory
    }

    private lateinit var binding: ActivityVideoConference2faBinding
    /**
     * Held so onDestroy can cancel the running timer; each startCountdown call overwrites it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts countdowns started, not taps: it is 1 after onCreate and 2 after the first successful
     * resend, and updateResendState branches on it.
     */
    private var resendCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoConference2faBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        setUpContactInfo()
        setUpListeners()
        setUpObservers()

        // Starts the first wait, which also takes resendCount from 0 to 1.
        startCountdown(1) // 1 minute for the first try
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        supportActionBar?.apply {
            title = "Regresar"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Chooses which contact rows to show from the email2FA and cellphone2FA extras, passing each
     * through the format extension.
     */
    private fun setUpContactInfo() {
        binding.tvResendCode.setOnClickListener {
            trackEvent("select_content", "Videoconferencia_Telmex_confirmación", "Videoconferencia_Telmex_confirmación", "Videoconferencia_Telmex_confirmación", "button_press", "btn_reenviar_2fa")
            updateResendState()
        }

        // Only an email was given, so the phone row is hidden and the email-specific description
        // is used.
        if (intent.getStringExtra("cellphone2FA").isNullOrEmpty() && !intent.getStringExtra("email2FA").isNullOrEmpty()) {
            binding.tvEmail.text = intent.getStringExtra("email2FA")?.format() ?: ""
            binding.phoneContainer.visibility = View.GONE
            binding.tvDescription.text = getString(R.string.video_conference_2fa_description_email)
        } else if (intent.getStringExtra("email2FA").isNullOrEmpty() && !intent.getStringExtra("cellphone2FA").isNullOrEmpty()) {
            binding.tvPhone.text = intent.getStringExtra("cellphone2FA")?.format() ?: ""
            binding.emailContainer.visibility = View.GONE
            binding.tvDescription.text = getString(R.string.video_conference_2fa_description_phone)
        } else {
            binding.tvEmail.text = intent.getStringExtra("email2FA")?.format() ?: ""
            binding.tvPhone.text = intent.getStringExtra("cellphone2FA")?.format() ?: ""
        }
    }

    override fun onInitLayout() {
    }

    override fun setUpListeners() {

        binding.btnContinue.setOnSafeClick {
            trackEvent(
                "select_content", "Videoconferencia_Telmex_confirmación",
                "Videoconferencia_Telmex_confirmación",
                "Videoconferencia_Telmex_confirmación",
                "button_press",
                "btn_continuar_2fa")

            // Missing extras are sent as empty strings rather than null.
            val product = intent.getStringExtra("product") ?: ""
            val name = intent.getStringExtra("name") ?: ""
            val lastName = intent.getStringExtra("lastName") ?: ""
            val email = intent.getStringExtra("email") ?: ""
            val cellphone = intent.getStringExtra("cellphone") ?: ""
            val twoFACode = binding.otpView.code
            viewModel.hireVideoConference(product, name, lastName, email, cellphone, twoFACode)
        }

        // The continue button follows OTP completeness: it is enabled when the code is complete
        // and disabled again by the uncompleted callback below.
        binding.otpView.setOnOtpCompleted {
            binding.btnContinue.isEnabled = true
            hideSoftKeyboard(binding.otpView)
        }

        binding.otpView.setOnOtpUncompleted {
            binding.btnContinue.isEnabled = false
        }

        // Only sends the request; the countdown and OTP reset happen later, when code2FAFlow
        // reports success.
        binding.tvResendCode.setOnSafeClick {
            trackEvent("select_content", "Videoconferencia_Telmex_confirmación", "Videoconferencia_Telmex_confirmación", "Videoconferencia_Telmex_confirmación", "button_press", "btn_reenviar_2fa")
            viewModel.request2FA(intent.getStringExtra("product") ?: "")
        }

        binding.btnTrack.setOnClickListener {
            trackScreenView()
        }
    }

    /**
     * Each collector restarts when the activity reaches STARTED and is cancelled below it, so no
     * dialog or navigation is driven while the screen is stopped.
     */
    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.code2FAFlow.collect { state ->
                    if (state.isIdle) return@collect
                    if (state.isLoading) {
                        progressDialog.show()
                    } else {
                        progressDialog.hide()
                        if (state.isSuccess) {
                            // A successful resend advances the resend stage, which resets the OTP
                            // view and the countdown.
                            updateResendState()
                        } else {
                            state.errorMessage?.let { showMessage(it, true, "") }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productFlow.collect { state ->
                    if (state.isIdle) return@collect
                    if (state.isLoading) {
                        progressDialog.show()
                    } else {
                        progressDialog.hide()
                        if (state.isSuccess) {
                            // Builds the next screen's intent from the original extras plus the
                            // decoded contract folio; telmexPhone is decoded and falls back to an
                            // empty string.
                            val intent = Intent(this@VideoConference2FAActivity, VCSuccessActivity::class.java).apply {
                                putExtra("product", this@VideoConference2FAActivity.intent.getStringExtra("product"))
                                putExtra("name", this@VideoConference2FAActivity.intent.getStringExtra("name"))
                                putExtra("lastName", this@VideoConference2FAActivity.intent.getStringExtra("lastName"))
                                putExtra("email", this@VideoConference2FAActivity.intent.getStringExtra("email"))
                                putExtra("cellphone", this@VideoConference2FAActivity.intent.getStringExtra("cellphone"))
                                putExtra("folio", state.data?.contractFolio?.decode())
                                putExtra("telmexPhone", this@VideoConference2FAActivity.intent.getStringExtra("telmexPhone")?.decode() ?: "")
                                putExtra("participants", this@VideoConference2FAActivity.intent.getStringExtra("participants"))
                            }
                            startActivity(intent)
                        } else {
                            // The status code is decoded before the comparison. For "119" the
                            // message is shown on the OTP view itself; any other failure goes to
                            // the generic message dialog.
                            if (state.code.decode() == "119") {
                                binding.otpView.setError("Código incorrecto, verifícalo y vuelve a intentarlo.")
                            } else {
                                state.errorMessage?.let { showMessage(it, true, "") }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the countdown and keeps the resend link disabled until the timer finishes.
     */
    private fun startCountdown(minutes: Int) {
        resendCount++
        binding.countdownGroup.visibility = View.VISIBLE
        binding.tvResendCode.isEnabled = false

        // Converts the duration to milliseconds with a one-second tick; for example, minutes = 2
        // gives 120000 ms.
        countDownTimer = object : CountDownTimer((minutes * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // This minutes shadows the parameter and is recomputed from the remaining time:
                // 95000 ms becomes 95 s, which is 1 minute and 35 seconds, shown as "1:35".
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.countdownText.text = String.format("%d:%02d", minutes, seconds)
            }

            // Re-enables the resend link and gives it the primary color once the wait ends.
            override fun onFinish() {
                binding.tvResendCode.isEnabled = true
                binding.tvResendCode.setTextColor(ContextCompat.getColor(this@VideoConference2FAActivity, R.color.colorPrimary))
            }
        }.start()
    }

    /**
     * Called after a successful resend; resendGroup is made visible on every call.
     */
    private fun updateResendState() {
        binding.resendGroup.visibility = View.VISIBLE
        when (resendCount) {
            // First resend: clears the old code and starts the two-minute wait, which moves
            // resendCount to 2.
            1 -> {
                binding.otpView.clear()
                startCountdown(2) // 2 minutes for the second try
            }
            // Second resend: hides the link and the countdown, so no further resend is offered.
            // Any other count changes only the visibility of resendGroup.
            2 -> {
                binding.otpView.clear()
                binding.tvResendCode.visibility = View.GONE
                binding.countdownGroup.visibility = View.GONE
            }
        }
    }

    override fun trackScreenView() {
        trackScreen("app_atn_videoconferencia")
    }

    /**
     * Cancels the timer before teardown so its callbacks don't write to the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
