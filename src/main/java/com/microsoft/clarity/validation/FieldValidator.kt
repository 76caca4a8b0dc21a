package com.microsoft.clarity.validation

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Live checks of the sign-up form fields: each validate*Field call attaches a watcher to the field
 * and reports every edit through the callbacks; [isValidEmail] and [isValidPassword] check a
 * value once.
 */
object FieldValidator {

    /** Shortest password accepted. */
    const val MIN_PASSWORD_LENGTH = 8

    /** The symbols a password may use (it must use one). */
    const val DEFAULT_SPECIAL_CHARS = "#%.+-_?"

    /** Times one character may appear in a row, unless a caller says otherwise. */
    const val DEFAULT_REPEAT_THRESHOLD = 3

    /** The password that a field's rules were last checked on, and whether it met them all. */
    private var lastChecked: Pair<String, Boolean>? = null

    /**
     * Checks the password in [field] against [rules] after every edit. For each edit, in this
     * order: [onValidationResult] with whether every rule is met; [onRuleChange] for each rule with
     * whether it is met; [onValidChange] when every rule is met; [onTextChange] with the text.
     */
    fun validatePasswordField(
        field: EditText,
        repeatThreshold: Int = DEFAULT_REPEAT_THRESHOLD,
        specialChars: String = DEFAULT_SPECIAL_CHARS,
        vararg rules: PasswordRule,
        onRuleChange: ((PasswordRule, Boolean) -> Unit)? = null,
        onValidationResult: (Boolean) -> Unit = {},
        onValidChange: () -> Unit = {},
        onTextChange: (String) -> Unit = {}
    ) {
        field.addTextChangedListener(afterChange { text ->
            val results = rules.map { it to it.isMet(text, specialChars, repeatThreshold) }
            val valid = results.all { it.second }
            if (rules.isNotEmpty()) lastChecked = text to valid
            onValidationResult(valid)
            results.forEach { (rule, met) -> onRuleChange?.invoke(rule, met) }
            if (valid) onValidChange()
            onTextChange(text)
        })
    }

    /**
     * Limits [field] to [length] characters; after every edit clears the error of [layout], calls
     * [onComplete] when exactly [length] characters are typed, then [onTextChange] with the text.
     */
    fun validatePhoneField(
        field: EditText,
        layout: TextInputLayout,
        length: Int,
        onComplete: () -> Unit = {},
        onTextChange: (String) -> Unit = {}
    ) {
        field.filters = arrayOf(InputFilter.LengthFilter(length))
        field.addTextChangedListener(afterChange { text ->
            layout.error = null
            if (text.length == length) onComplete()
            onTextChange(text)
        })
    }

    /**
     * Calls [onEmailChange] after every edit of [field], then [watcherInside] (which clears the
     * error the first may set, once the address is valid).
     */
    fun validateEmailField(
        field: EditText,
        watcherInside: TextWatcher? = null,
        onEmailChange: () -> Unit = {}
    ) {
        field.addTextChangedListener(afterChange { onEmailChange() })
        watcherInside?.let { field.addTextChangedListener(it) }
    }

    /** Whether [email] (blanks around it ignored) is an e-mail address. */
    fun isValidEmail(email: String): Boolean {
        val value = email.trim()
        return value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    /**
     * Whether [password] has at least [MIN_PASSWORD_LENGTH] characters, an upper and a lower case
     * letter, a digit and one of [DEFAULT_SPECIAL_CHARS], and only letters, digits and those
     * symbols; and, when it is the password that a field's rules were last checked on, whether it
     * met them all.
     */
    fun isValidPassword(password: String): Boolean =
        lastChecked?.takeIf { it.first == password }?.second != false &&
            password.length >= MIN_PASSWORD_LENGTH &&
            password.any { it.isUpperCase() } &&
            password.any { it.isLowerCase() } &&
            password.any { it.isDigit() } &&
            password.any { it in DEFAULT_SPECIAL_CHARS } &&
            password.all { it.isLetterOrDigit() || it in DEFAULT_SPECIAL_CHARS }

    private fun afterChange(onChange: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onChange(s?.toString().orEmpty())
    }
}
