package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_7_form, the clarification form of type 7: the
 * payment's data (thirdInput, fourthInput)
 * and its documents (e in i: CPG), each a field
 * that opens the file picker.
 */
class AdjustmentsOption7FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val e: TextInputEditText,
    @JvmField val i: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(e)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption7FormBinding = AdjustmentsOption7FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_7_third),
            root.findViewById(R.id.et_adjustments_7_fourth),
            root.findViewById(R.id.et_adjustments_7_cpg),
            root.findViewById(R.id.til_adjustments_7_cpg)
        )
    }
}
