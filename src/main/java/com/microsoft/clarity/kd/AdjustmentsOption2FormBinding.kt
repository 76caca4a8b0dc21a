package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_2_form, the clarification form of type 2: the
 * payment's data (thirdInput, fourthInput)
 * and its documents (f in k: CPG, d in i: IDO), each a field
 * that opens the file picker.
 */
class AdjustmentsOption2FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val f: TextInputEditText,
    @JvmField val k: TextInputLayout,
    @JvmField val d: TextInputEditText,
    @JvmField val i: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(f, d)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption2FormBinding = AdjustmentsOption2FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_2_third),
            root.findViewById(R.id.et_adjustments_2_fourth),
            root.findViewById(R.id.et_adjustments_2_cpg),
            root.findViewById(R.id.til_adjustments_2_cpg),
            root.findViewById(R.id.et_adjustments_2_ido),
            root.findViewById(R.id.til_adjustments_2_ido)
        )
    }
}
