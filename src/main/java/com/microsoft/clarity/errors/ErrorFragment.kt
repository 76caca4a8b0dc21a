package com.microsoft.clarity.errors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brisarix.telmex.ui.mainview.MainActivity
import com.telmex.mitelmex.R

/**
 * The entertainment screen's error, laid over the whole screen: the "errorMessage" argument and a
 * button that leaves the screen (back to the main screen when it was opened after a Netflix hire,
 * "IS_FROM_NETFLIX_SUCCESS").
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_entertainment_error, container, false)
        root.findViewById<TextView>(R.id.tv_entertainment_error_message).text =
            arguments?.getString("errorMessage").orEmpty()
        root.findViewById<Button>(R.id.btn_entertainment_error_accept).setOnClickListener { leave() }
        return root
    }

    private fun leave() {
        val activity = requireActivity()
        if (arguments?.getBoolean("IS_FROM_NETFLIX_SUCCESS", false) == true) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        activity.finish()
    }
}
