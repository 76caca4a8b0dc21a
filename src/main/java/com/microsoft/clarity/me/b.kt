package com.microsoft.clarity.me

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the direct debit's cancellation success, as
 * ManageDirectDebitFragmentDirections puts them: the card that was on file ([card]).
 */
class b(private val args: Bundle) : NavArgs {
    val card: String get() = args.getString("card").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): b = b(Bundle(bundle))
    }
}
