package com.microsoft.clarity.og

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments (shortened name) of the McAfee code screen, as McAfeeConfirmDirections puts
 * them: the cell phone ([a]) and e-mail ([b]) the code went to, the product ([c]) and where it was
 * sent ([d]: "EMAIL", "CELLPHONE" or "BOTH").
 */
class a(private val args: Bundle) : NavArgs {
    fun a(): String = args.getString("cellPhone").orEmpty()
    fun b(): String = args.getString("email").orEmpty()
    fun c(): String = args.getString("selectedProduct").orEmpty()
    fun d(): String = args.getString("sendedTo").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): a = a(Bundle(bundle))
    }
}
