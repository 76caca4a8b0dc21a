package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_3_form, the clarification form of type 3: the
 * payment's data (secondInput, thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (h in o: CPG, f in m: IDO, b in i: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption3FormBinding private constructor(
    private val rootView: View,
    @JvmField val secondInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val h: TextInputEditText,
    @JvmField val o: TextInputLayout,
    @JvmField val f: TextInputEditText,
    @JvmField val m: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val i: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(secondInput, thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(h, f, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption3FormBinding = AdjustmentsOption3FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_3_second),
            root.findViewById(R.id.et_adjustments_3_third),
            root.findViewById(R.id.et_adjustments_3_fourth),
            root.findViewById(R.id.et_adjustments_3_seventh),
            root.findViewById(R.id.et_adjustments_3_eighth),
            root.findViewById(R.id.et_adjustments_3_cpg),
            root.findViewById(R.id.til_adjustments_3_cpg),
            root.findViewById(R.id.et_adjustments_3_ido),
            root.findViewById(R.id.til_adjustments_3_ido),
            root.findViewById(R.id.et_adjustments_3_ecb),
            root.findViewById(R.id.til_adjustments_3_ecb)
        )
    }
}
