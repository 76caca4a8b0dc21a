package com.microsoft.clarity.adjustments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the clarification's error screen, as AdjustmentsFormFragmentDirections
 * puts them: the title, message and button text, whether the optional view shows, the server's
 * code and the step that failed (flowType).
 */
class AdjustmentsErrorGeneralFragmentArgs(private val args: Bundle) : NavArgs {
    val title: String get() = args.getString("title").orEmpty()
    val message: String get() = args.getString("message").orEmpty()
    val buttonText: String get() = args.getString("buttonText").orEmpty()
    val showOptionalView: Boolean get() = args.getBoolean("showOptionalView")
    val code: String get() = args.getString("code").orEmpty()
    val flowType: String get() = args.getString("flowType").orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjustmentsErrorGeneralFragmentArgs = AdjustmentsErrorGeneralFragmentArgs(Bundle(bundle))
    }
}
