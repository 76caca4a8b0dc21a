package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_15_form, the clarification form of type 15: the
 * payment's data (thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (d in g: CPG), each a field
 * that opens the file picker.
 */
class AdjustmentsOption15FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val d: TextInputEditText,
    @JvmField val g: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(d)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption15FormBinding = AdjustmentsOption15FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_15_third),
            root.findViewById(R.id.et_adjustments_15_fourth),
            root.findViewById(R.id.et_adjustments_15_seventh),
            root.findViewById(R.id.et_adjustments_15_eighth),
            root.findViewById(R.id.et_adjustments_15_cpg),
            root.findViewById(R.id.til_adjustments_15_cpg)
        )
    }
}
