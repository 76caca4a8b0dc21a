package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_6_form, the clarification form of type 6: the
 * payment's data (thirdInput, fourthInput)
 * and its documents (f in k: CPG, d in i: IDO, b in g: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption6FormBinding private constructor(
    private val rootView: View,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val f: TextInputEditText,
    @JvmField val k: TextInputLayout,
    @JvmField val d: TextInputEditText,
    @JvmField val i: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val g: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(f, d, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption6FormBinding = AdjustmentsOption6FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_6_third),
            root.findViewById(R.id.et_adjustments_6_fourth),
            root.findViewById(R.id.et_adjustments_6_cpg),
            root.findViewById(R.id.til_adjustments_6_cpg),
            root.findViewById(R.id.et_adjustments_6_ido),
            root.findViewById(R.id.til_adjustments_6_ido),
            root.findViewById(R.id.et_adjustments_6_ecb),
            root.findViewById(R.id.til_adjustments_6_ecb)
        )
    }
}
