package com.microsoft.clarity.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of ManageDirectDebitFragment (manage_direct_debit_nav_graph): whether the
 * receipt is paid automatically already ([hasAutoBill], false when absent).
 */
class ManageDirectDebitFragmentArgs(private val args: Bundle) : NavArgs {
    val hasAutoBill: Boolean get() = args.getBoolean("hasAutoBill", false)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageDirectDebitFragmentArgs = ManageDirectDebitFragmentArgs(Bundle(bundle))
    }
}
