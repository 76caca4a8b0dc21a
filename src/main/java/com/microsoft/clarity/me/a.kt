package com.microsoft.clarity.me

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the direct debit's error screen, as
 * ManageDirectDebitFragmentDirections puts them: the message to show ([a]).
 */
class a(private val args: Bundle) : NavArgs {
    fun a(): String = args.getString("description").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): a = a(Bundle(bundle))
    }
}
