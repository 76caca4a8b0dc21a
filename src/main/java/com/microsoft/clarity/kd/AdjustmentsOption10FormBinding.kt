package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_10_form, the clarification form of type 10: the
 * payment's data (firstInput, thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (f in k: CPG, d in i: IDO, b in g: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption10FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val f: TextInputEditText,
    @JvmField val k: TextInputLayout,
    @JvmField val d: TextInputEditText,
    @JvmField val i: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val g: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(f, d, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption10FormBinding = AdjustmentsOption10FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_10_first),
            root.findViewById(R.id.et_adjustments_10_third),
            root.findViewById(R.id.et_adjustments_10_fourth),
            root.findViewById(R.id.et_adjustments_10_seventh),
            root.findViewById(R.id.et_adjustments_10_eighth),
            root.findViewById(R.id.et_adjustments_10_cpg),
            root.findViewById(R.id.til_adjustments_10_cpg),
            root.findViewById(R.id.et_adjustments_10_ido),
            root.findViewById(R.id.til_adjustments_10_ido),
            root.findViewById(R.id.et_adjustments_10_ecb),
            root.findViewById(R.id.til_adjustments_10_ecb)
        )
    }
}
