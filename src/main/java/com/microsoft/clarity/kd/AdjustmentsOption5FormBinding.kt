package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_5_form, the clarification form of type 5: the
 * payment's data (thirdInput, fourthInput)
 * and its documents (g in m: CPG, b in h: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption5FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val g: TextInputEditText,
    @JvmField val m: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val h: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(g, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption5FormBinding = AdjustmentsOption5FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_5_third),
            root.findViewById(R.id.et_adjustments_5_fourth),
            root.findViewById(R.id.et_adjustments_5_cpg),
            root.findViewById(R.id.til_adjustments_5_cpg),
            root.findViewById(R.id.et_adjustments_5_ecb),
            root.findViewById(R.id.til_adjustments_5_ecb)
        )
    }
}
