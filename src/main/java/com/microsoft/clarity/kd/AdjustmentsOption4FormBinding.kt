package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_4_form, the clarification form of type 4: the
 * payment's data (thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (e in i: CPG, c in g: IDO), each a field
 * that opens the file picker.
 */
class AdjustmentsOption4FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val e: TextInputEditText,
    @JvmField val i: TextInputLayout,
    @JvmField val c: TextInputEditText,
    @JvmField val g: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(e, c)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption4FormBinding = AdjustmentsOption4FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_4_third),
            root.findViewById(R.id.et_adjustments_4_fourth),
            root.findViewById(R.id.et_adjustments_4_seventh),
            root.findViewById(R.id.et_adjustments_4_eighth),
            root.findViewById(R.id.et_adjustments_4_cpg),
            root.findViewById(R.id.til_adjustments_4_cpg),
            root.findViewById(R.id.et_adjustments_4_ido),
            root.findViewById(R.id.til_adjustments_4_ido)
        )
    }
}
