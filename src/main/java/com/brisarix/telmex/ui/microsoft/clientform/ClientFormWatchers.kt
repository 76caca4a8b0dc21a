package com.brisarix.telmex.ui.microsoft.clientform

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.microsoft.clarity.kd.m6

/*
 * The text watchers of the Microsoft 365 new-account form: each field hides its error line while
 * it is edited; the user name and password also tell the form's view model whether they are
 * acceptable.
 */

/** Runs [changed] with the text after every edit. */
open class FieldWatcher(private val changed: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = changed(s?.toString().orEmpty())
}

/** Hides [error] once its field is edited. */
open class ErrorClearWatcher(error: View) : FieldWatcher({ error.visibility = View.GONE })

class NameWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountNameError)
class FirstLastnameWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountFirstLastnameError)
class SecondLastnameWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountSecondLastnameError)
class MobilePhoneWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountMobilePhoneError)
class EmailWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountEmailError)
class ZipCodeWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountZipCodeError)
class UsernameClearWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountUsernameError)
class PasswordClearWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountPasswordError)
class ConfirmPasswordWatcher(binding: m6) : ErrorClearWatcher(binding.tvMs365NewAccountConfirmPasswordError)

private fun Fragment.form(): Microsoft365NewClientViewModel =
    ViewModelProvider(this, Microsoft365NewClientViewModel.getFactory())[Microsoft365NewClientViewModel::class.java]

/** A user name may be submitted once it has 3 to 30 letters, digits, dots or dashes. */
class UsernameWatcher(binding: m6, fragment: Fragment) : FieldWatcher({
    fragment.form().isSubmitEnabled = it.lowercase().matches(Regex("[a-z0-9._-]{3,30}"))
})

/** A password is acceptable with 8 characters or more, upper and lower case letters and digits. */
class PasswordWatcher(binding: m6, fragment: Fragment) : FieldWatcher({
    fragment.form().isPasswordValid = it.length >= 8 && it.any(Char::isUpperCase) && it.any(Char::isLowerCase) && it.any(Char::isDigit)
})
