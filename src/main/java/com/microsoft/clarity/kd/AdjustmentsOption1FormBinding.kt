package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_1_form, the clarification form of type 1: the
 * payment's data (secondInput, thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (i in q: CPG, b in j: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption1FormBinding private constructor(
    private val rootView: View,
    @JvmField val secondInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val i: TextInputEditText,
    @JvmField val q: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val j: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(secondInput, thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(i, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption1FormBinding = AdjustmentsOption1FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_1_second),
            root.findViewById(R.id.et_adjustments_1_third),
            root.findViewById(R.id.et_adjustments_1_fourth),
            root.findViewById(R.id.et_adjustments_1_seventh),
            root.findViewById(R.id.et_adjustments_1_eighth),
            root.findViewById(R.id.et_adjustments_1_cpg),
            root.findViewById(R.id.til_adjustments_1_cpg),
            root.findViewById(R.id.et_adjustments_1_ecb),
            root.findViewById(R.id.til_adjustments_1_ecb)
        )
    }
}
