package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_13_form, the clarification form of type 13: the
 * payment's data (firstInput, thirdInput, fourthInput)
 * and its documents (b in h: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption13FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val b: TextInputEditText,
    @JvmField val h: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption13FormBinding = AdjustmentsOption13FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_13_first),
            root.findViewById(R.id.et_adjustments_13_third),
            root.findViewById(R.id.et_adjustments_13_fourth),
            root.findViewById(R.id.et_adjustments_13_ecb),
            root.findViewById(R.id.til_adjustments_13_ecb)
        )
    }
}
