package com.microsoft.clarity.vd

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the clarification's success screen, as
 * AdjustmentsFormFragmentDirections puts them: the request's folio ([a]) and line ([b]).
 */
class a(private val args: Bundle) : NavArgs {
    fun a(): String = args.getString("folio").orEmpty()
    fun b(): String = args.getString("phone").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): a = a(Bundle(bundle))
    }
}
