/*
 * Fragment for the two-factor step of updating account data. It shows a phone value from the
 * navigation args and runs a resend countdown. The user can ask for a resend through send2FA or
 * submit the entered code through updateAccountData. Observers are registered in onCreate and the
 * views are bound in onCreateView. resendCount links startCountdown and updateOtpState: the first
 * countdown lasts one minute, the second lasts two, and after that the resend views are hidden.
 */
package com.brisarix.telmex.ui.infinitummail.updateData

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
import com.microsoft.clarity.kd.m7
import com.microsoft.clarity.tj.v
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class PersonalData2FAFragment : com.microsoft.clarity.yd.a() {

    private lateinit var binding: m7

    private val args by navArgs<com.microsoft.clarity.cg.c>()
    private val viewModel by viewModels<InfinitumMailUpdateDataViewModel> {
        InfinitumMailUpdateDataViewModel.factory
    }

    /**
     * Kept so onDestroyView can cancel the timer; startCountdown replaces it on each run.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * onCreateView's countdown sets this to 1. Only values 1 and 2 change what updateOtpState
     * does.
     */
    private var resendCount: Int = 0

    /**
     * Configura las interacciones del usuario.
     */
    private fun setUpListeners() {
        with(binding) {
            // b_3 is enabled only between a completed callback and an uncompleted one.
            f.setOnOtpCompleted { _ ->
                b_3.isEnabled = true
                G(context, f)
            }

            f.setOnOtpUncompleted { b_3.isEnabled = false }

            x.d(h) {
                with(args) {
                    // Passes a(), c() and b() from the args plus two "N" literals; the result
                    // comes back through twoFactorState.
                    viewModel.send2FA(a(), c(), b(), "N", "N")
                }
            }

            x.d(b_3) {
                with(args) {
                    val oneTimeCode = f.code.trim().toString()
                    // The fifth and sixth arguments are empty strings; the result comes back
                    // through updateAccountState.
                    viewModel.updateAccountData(
                        a(), d(), f(), e(),
                        "", "", oneTimeCode
                    )
                }
            }
        }
    }

    /**
     * Configura los observadores.
     */
    private fun setUpObservers() {
        // Started in onCreate, this collects only while the fragment is at least STARTED.
        // onCreateView runs before that, so binding is set by the time collection begins.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.twoFactorState.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b)
                        e_3.show()
                    else {
                        e_3.hide()
                        if (resource.c)
                            updateOtpState()
                        else
                            resource.e?.let { this@PersonalData2FAFragment.D(it) }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateAccountState.collect { resource ->
                    if (resource.a) return@collect
                    if (resource.b)
                        e_3.show()
                    else {
                        e_3.hide()
                        if (resource.c) {
                            // Passes args.d(), the same value sent as the second argument of
                            // updateAccountData.
                            val navigation = PersonalData2FADirections
                                .toPersonalDataSuccess(args.d())
                            findNavController().navigate(navigation)
                        } else {
                            resource.e?.let { this@PersonalData2FAFragment.D(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before the calls below, since each one reads the lateinit binding.
        binding = m7.c(inflater, container, false)
        showCellPhone()
        setUpListeners()
        // This raises resendCount from 0 to 1.
        startCountdown(minutes = 1)
        return binding.g()
    }

    inner class ResendTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops partial seconds: 95,400 ms gives 95 s and shows "1:35".
            val totalSeconds = millisUntilFinished / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            binding.i.text = String.format("%d:%02d", minutes, seconds)
        }

        override fun onFinish() {
            // Undoes the disable from startCountdown once the time runs out.
            with(binding.h) {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            }
        }
    }

    /**
     * Muestra el teléfono celular.
     */
    private fun showCellPhone() {
        binding.g.text = v.b(args.c())
    }

    /**
     * Inicia la cuenta regresiva para reenviar el código.
     */
    private fun startCountdown(minutes: Int) {
        resendCount++

        binding.e.visibility = View.VISIBLE
        binding.h.isEnabled = false
        // For example, 2 minutes becomes 120,000 ms, ticking once per second.
        countDownTimer = ResendTimer(minutes * 60 * 1000L).apply { start() }
    }

    /**
     * Actualiza el estado del OTP.
     */
    private fun updateOtpState() {
        binding.d.visibility = View.VISIBLE

        // At count 1 the countdown restarts for two minutes, raising the count to 2. At count 2
        // the resend views are hidden. Any later count leaves only d shown.
        when (resendCount) {
            1 -> {
                binding.f.d()
                startCountdown(minutes = 2)
            }

            2 -> {
                binding.f.d()
                binding.h.visibility = View.GONE
                binding.e.visibility = View.GONE
            }
        }
    }

    override fun H() {}

    override fun onDestroyView() {
        // Stops onTick and onFinish from touching binding after the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

}
