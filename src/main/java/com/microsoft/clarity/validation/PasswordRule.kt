package com.microsoft.clarity.validation

import android.widget.TextView

/**
 * One rule a new password must meet, as [FieldValidator.validatePasswordField] checks it on every
 * edit. A rule may have a label on screen ([label]) that shows whether it is met; a rule without
 * one explains itself with [message] when it fails.
 */
interface PasswordRule {

    /** The label of the rule under the password field, or null when it has none. */
    val label: TextView?

    /** What to tell the user when the rule fails. */
    val message: String

    /**
     * Whether [password] meets the rule. [specialChars] are the symbols a password may (and must)
     * use; [repeatThreshold] is the number of times one character may appear in a row.
     */
    fun isMet(password: String, specialChars: String, repeatThreshold: Int): Boolean
}
