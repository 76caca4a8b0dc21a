/*
 * Runs the code-confirmation step of creating a mail account. It shows the masked phone number,
 * starts a resend countdown and, on submit, sends the entered code to the view model together with
 * the account data from the navigation arguments. Observers registered in onCreate collect the
 * view model's two flows while the fragment is STARTED. A successful resend moves the countdown
 * schedule forward, and a successful account creation navigates to the success screen.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount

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
import com.brisarix.telmex.model.infinitummail.CreateAccountBean
import com.brisarix.telmex.model.infinitummail.TwoFactorBean
import com.microsoft.clarity.kd.x5
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class InfinitumMailNewAccount2FAFragment : com.microsoft.clarity.yd.a() {

    private lateinit var binding: x5
    private val viewModel: InfinitumMailNewAccountViewModel by viewModels {
        InfinitumMailNewAccountViewModel.FACTORY
    }

    private val args: com.microsoft.clarity.xf.a by navArgs()

    private var resendTimer: CountDownTimer? = null
    /**
     * Every startResendTimer call increments this, and updateResendState reads it to choose the
     * next step.
     */
    private var resendAttempts = 0


    override fun H() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors are registered once per fragment, not per view, and they pause below
        // STARTED.
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = x5.c(inflater, container, false)
        showMaskedPhone()
        setUpListeners()
        // This first countdown sets resendAttempts to 1.
        startResendTimer(1)

        return binding.g()
    }

    private fun setUpListeners() {
        binding.f.setOnOtpCompleted {
            // b_3 is the only path that calls createAccount, and it stays enabled only while the
            // code is complete.
            binding.b_3.isEnabled = true
            G(context,binding.f)
        }
        binding.f.setOnOtpUncompleted {
            binding.b_3.isEnabled = false
        }
        x.d(binding.h) {
            // The result comes back through twoFactorFlow, and its success branch advances the
            // resend schedule.
            viewModel.send2FA(
                args.a(),
                args.d(),
                args.b(),
                "N", "N"
            )
        }
        x.d(binding.b_3) {

            val nameRaw = x.e(args.e())
            val fullName = x.f(nameRaw)
            // Surrounding whitespace is removed before the code is sent.
            val code = binding.f.code.trim()

            viewModel.createAccount(
                phone = args.g(),
                fullName = fullName,
                cellPhone = args.d(),
                alternativeMail = args.b(),
                secretQuestion = args.i(),
                secretAnswer = args.h(),
                password = args.f(),
                user = args.j(),
                birthDate = args.c(),
                code2FA = code
            )
        }
    }

    private fun setUpObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.twoFactorFlow.collect { state ->
                    handleTwoFactorState(state)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.createAccountFlow.collect { state ->
                    handleCreateAccountState(state)
                }
            }
        }
    }


    private fun handleTwoFactorState(resource: com.microsoft.clarity.sj.a<TwoFactorBean>) {
        // A state with a set is ignored entirely, so e_3 keeps its current visibility.
        if (resource.a) return
        when {
            resource.b -> e_3.show()
            resource.c -> {
                e_3.hide()
                updateResendState()
            }
            else -> {
                e_3.hide()
                resource.e?.let { D(it) }
            }
        }
    }

    private fun handleCreateAccountState(resource: com.microsoft.clarity.sj.a<CreateAccountBean>) {
        if (resource.a) return
        when {
            resource.b -> e_3.show()
            resource.c -> {
                e_3.hide()
                // The name is derived the same way as in the submit listener, so the success
                // screen shows what was sent.
                val name = x.e(args.e()).let{ x.f(it) }
                val user = args.a()
                val phone = args.d()
                val pass = args.f()
                val mail = args.b()

                findNavController().navigate(
                    InfinitumMailNewAccount2FAFragmentDirections.actionInfinitumMailNewAccount2FAFragmentToInfinitumMailNewAccountSuccessFragment(
                        name,user,pass,mail,phone
                    )
                )
            }
            else -> {
                e_3.hide()
                resource.e?.let { D(it) }
            }
        }
    }

    private fun showMaskedPhone() {
        val masked = v.b(args.d())
        binding.g.text = masked
    }

    private fun startResendTimer(minutes: Int) {
        resendAttempts++
        binding.e.visibility = View.VISIBLE
        binding.h.isEnabled = false
        // The duration is minutes times 60,000 ms, ticking each second: 1 gives 60,000 ms and 2
        // gives 120,000 ms.
        resendTimer = object : CountDownTimer((minutes * 60_000).toLong(), 1_000L) {
            override fun onFinish() {
                // Resending becomes possible only once the countdown ends.
                binding.h.isEnabled = true
                binding.h.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
                )
            }
            override fun onTick(millisUntilFinished: Long) {
                // For example, 75,000 ms left gives sec 75, min 1 and remS 15, which is shown as
                // "1:15".
                val sec = millisUntilFinished / 1000
                val min = sec / 60
                val remS = sec % 60
                binding.i.text = "%d:%02d".format(min, remS)
            }
        }.start()
    }

    // After the first resend a longer wait is started; after the second, resending is no longer offered.
    private fun updateResendState() {
        binding.d.visibility = View.VISIBLE
        // The first successful resend finds 1 here and restarts the countdown, which makes the
        // count 2. The next success hides the controls. Any larger value only shows d.
        when (resendAttempts) {
            1 -> {
                binding.f.d()
                startResendTimer(2)
            }
            2 -> {
                binding.f.d()
                binding.h.visibility    = View.GONE
                binding.e.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from using the old binding and requireActivity
        // after the view is gone.
        resendTimer?.cancel()
        super.onDestroyView()
    }
}
