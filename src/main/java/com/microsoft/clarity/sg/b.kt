package com.microsoft.clarity.sg

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the McAfee error screen, as McAfeeConfirmDirections
 * puts them: the error code ([a]) and the server's message ([b]).
 */
class b(private val args: Bundle) : NavArgs {
    fun a(): Int = args.getInt("errorCode")
    fun b(): String = args.getString("errorMessage").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): b = b(Bundle(bundle))
    }
}
