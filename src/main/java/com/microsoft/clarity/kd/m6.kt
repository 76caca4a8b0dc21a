/*
 * Binds the new-client form layout. The companion's c inflates fragment_ms_365_new_client, adds it
 * to parent when asked, and builds m6 around the root. The property initializers then look up
 * every input and error view by id, in declaration order. The class implements no interface and
 * exposes root directly as a Java field.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_ms_365_new_client: each field of the holder and the
 * account with its error line, the password hint [E] and continue [b].
 */
class m6 private constructor(@JvmField val root: View) {
    /**
     * Each initializer runs at construction. A non-null Kotlin type that receives findViewById's
     * platform-typed result gets a null check, so an id missing from the layout throws
     * NullPointerException here instead of leaving a null field.
     */
    @JvmField val E: TextView = root.findViewById(R.id.tv_ms_365_new_account_password_hint)
    @JvmField val b: Button = root.findViewById(R.id.b_ms_365_new_account_continue)
    /**
     * Each TextInputEditText has a matching error TextView below it, paired by the shared id stem:
     * for example, tiet_..._email goes with tv_..._email_error. When adding a field, add both
     * halves of the pair.
     */
    @JvmField val tietMs365NewAccountName: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_name)
    @JvmField val tietMs365NewAccountFirstLastname: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_first_lastname)
    @JvmField val tietMs365NewAccountSecondLastname: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_second_lastname)
    @JvmField val tietMs365NewAccountMobilePhone: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_mobile_phone)
    @JvmField val tietMs365NewAccountEmail: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_email)
    @JvmField val tietMs365NewAccountZipCode: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_zip_code)
    @JvmField val tietMs365NewAccountUsername: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_username)
    @JvmField val tietMs365NewAccountPassword: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_password)
    @JvmField val tietMs365NewAccountConfirmPassword: TextInputEditText = root.findViewById(R.id.tiet_ms_365_new_account_confirm_password)
    @JvmField val tvMs365NewAccountNameError: TextView = root.findViewById(R.id.tv_ms_365_new_account_name_error)
    @JvmField val tvMs365NewAccountFirstLastnameError: TextView = root.findViewById(R.id.tv_ms_365_new_account_first_lastname_error)
    @JvmField val tvMs365NewAccountSecondLastnameError: TextView = root.findViewById(R.id.tv_ms_365_new_account_second_lastname_error)
    @JvmField val tvMs365NewAccountMobilePhoneError: TextView = root.findViewById(R.id.tv_ms_365_new_account_mobile_phone_error)
    @JvmField val tvMs365NewAccountEmailError: TextView = root.findViewById(R.id.tv_ms_365_new_account_email_error)
    @JvmField val tvMs365NewAccountZipCodeError: TextView = root.findViewById(R.id.tv_ms_365_new_account_zip_code_error)
    @JvmField val tvMs365NewAccountUsernameError: TextView = root.findViewById(R.id.tv_ms_365_new_account_username_error)
    @JvmField val tvMs365NewAccountPasswordError: TextView = root.findViewById(R.id.tv_ms_365_new_account_password_error)
    @JvmField val tvMs365NewAccountConfirmPasswordError: TextView = root.findViewById(R.id.tv_ms_365_new_account_confirm_password_error)

    companion object {
        // @JvmStatic lets Java callers write m6.c(...) instead of going through the Companion
        // instance.
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): m6 {
            val view = inflater.inflate(R.layout.fragment_ms_365_new_client, parent, false)
            // If attachToParent is true but parent is null, the safe call skips the add silently
            // instead of throwing. inflate always gets false, so the view is added at most once.
            if (attachToParent) parent?.addView(view)
            return m6(view)
        }
    }
}
