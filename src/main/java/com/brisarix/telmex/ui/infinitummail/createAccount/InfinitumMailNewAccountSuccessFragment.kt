/*
 * Shows the summary screen after an account is created. Text views are filled from navigation
 * arguments and from the device clock when the view is built. Click handlers show or hide a
 * details view, return to InfinitumMailManagementActivity, mask or reveal the password, and open
 * the terms document in an external viewer. The only state the fragment keeps is
 * isPasswordVisible, which the password toggle reads and flips.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity
import com.microsoft.clarity.kd.y5
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.xf.e
import com.microsoft.clarity.yd.a
import com.telmex.mitelmex.R
import java.util.Calendar

class InfinitumMailNewAccountSuccessFragment : a() {

    /**
     * Despite its name, this holds the navigation arguments read through navArgs. d() fills two
     * views.
     */
    private val viewModel by navArgs<e>()
    private lateinit var binding: y5
    /**
     * Starts as false, so the first tap on binding.c shows the password from e() and switches to
     * the closed-eye icon.
     */
    private var isPasswordVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = y5.c(inflater, container, false)
        bindData()
        setupClickListeners()
        return binding.g()
    }

    private fun bindData() {
        // Replaces the "Regresar" title that the host activity set during toolbar setup.
        requireActivity().title = "Terminar"
        binding.n.text = viewModel.d()
        binding.k.text = viewModel.d()
        binding.f.text = viewModel.a()
        binding.g.text = viewModel.b()
        binding.h.text = viewModel.c()

        // Both values come from the device clock when the view is created, so rebuilding the view
        // refreshes them.
        binding.i.text = currentDate()
        binding.j.text = currentTime()

    }

    private fun currentDate(): CharSequence {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from zero, hence the +1. Day and month are not padded, so day 5
        // with MONTH 2 gives "5/3/" followed by the year.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return "$day/$month/$year"
    }

    private fun currentTime(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Gives a zero-padded 24-hour time, so hour 9 and minute 5 become "09:05".
        return String.format("%02d:%02d", hour, minute)
    }

    private fun setupClickListeners() {
        binding.e.d {
            // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so a tap makes
            // the view VISIBLE.
            binding.d.visibility =
                if (binding.d.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.b_3.d {
            val intent = Intent(requireActivity(), InfinitumMailManagementActivity::class.java)
            // Uses the same flags as the activity's back arrow on this screen, so both paths end
            // on the management activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.c.d {
            if (isPasswordVisible) {
                isPasswordVisible = false
                binding.c.setImageResource(R.drawable.infmail_eye)
                // The mask is always eight asterisks, whatever the password's length.
                binding.l.text = "********"
            } else {
                isPasswordVisible = true
                binding.c.setImageResource(R.drawable.infmail_eye_closed)
                binding.l.text = viewModel.e()
            }
        }

        binding.m.d {
            // Passes the document address to whichever app handles ACTION_VIEW for it.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://downloads.example/pdf/TyCCorreoElectronico2014MSFTv-1.pdf")
            )
            startActivity(intent)
        }

    }

    override fun H() {}

}
