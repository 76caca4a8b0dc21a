package com.microsoft.clarity.ug

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the McAfee success screen, as Code2FADirections puts
 * them: the hired product ([a]) and the page where its licences are managed ([b]).
 */
class a(private val args: Bundle) : NavArgs {
    fun a(): String = args.getString("selectedProduct").orEmpty()
    fun b(): String = args.getString("urlManagement").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): a = a(Bundle(bundle))
    }
}
