package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_12_form, the clarification form of type 12: the
 * payment's data (firstInput, thirdInput, fourthInput)
 * and its documents (f in k: CPG, b in g: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption12FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val f: TextInputEditText,
    @JvmField val k: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val g: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(f, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption12FormBinding = AdjustmentsOption12FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_12_first),
            root.findViewById(R.id.et_adjustments_12_third),
            root.findViewById(R.id.et_adjustments_12_fourth),
            root.findViewById(R.id.et_adjustments_12_cpg),
            root.findViewById(R.id.til_adjustments_12_cpg),
            root.findViewById(R.id.et_adjustments_12_ecb),
            root.findViewById(R.id.til_adjustments_12_ecb)
        )
    }
}
