package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_11_form, the clarification form of type 11: the
 * payment's data (firstInput, thirdInput, fourthInput)
 * and its documents (g in m: CPG), each a field
 * that opens the file picker.
 */
class AdjustmentsOption11FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val g: TextInputEditText,
    @JvmField val m: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(g)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption11FormBinding = AdjustmentsOption11FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_11_first),
            root.findViewById(R.id.et_adjustments_11_third),
            root.findViewById(R.id.et_adjustments_11_fourth),
            root.findViewById(R.id.et_adjustments_11_cpg),
            root.findViewById(R.id.til_adjustments_11_cpg)
        )
    }
}
