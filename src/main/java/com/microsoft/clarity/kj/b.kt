package com.microsoft.clarity.kj

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the business upsell error screen (shortened name): the refusal's code ([a]) and message ([b]). */
class b(private val code: String, private val message: String) : NavArgs {
    fun a() = code
    fun b() = message

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = b(bundle.getString("code").orEmpty(), bundle.getString("message").orEmpty())
    }
}
