package com.microsoft.clarity.af

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the fiber-optic scheduling's success screen, as
 * FiberOpticSchedulerFragmentDirections puts them: the contact line ([a]), the day ([b]) and e-mail
 * ([c]) of the installation, its order ([d]) and reservation ([e]), and its time ([f]).
 */
class g(private val args: Bundle) : NavArgs {
    fun a(): String = args.getString("cellphone").orEmpty()
    fun b(): String = args.getString("dateSchedule").orEmpty()
    fun c(): String = args.getString("email").orEmpty()
    fun d(): String = args.getString("idGuide").orEmpty()
    fun e(): String = args.getString("idReservation").orEmpty()
    fun f(): String = args.getString("times").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): g = g(Bundle(bundle))
    }
}
