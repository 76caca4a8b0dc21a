package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_8_form, the clarification form of type 8: the
 * payment's data (firstInput, secondInput, thirdInput, fourthInput, seventhInput, eighthInput)
 * and its documents (h in o: CPG, b in i: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption8FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val secondInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val seventhInput: TextInputEditText,
    @JvmField val eighthInput: TextInputEditText,
    @JvmField val h: TextInputEditText,
    @JvmField val o: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val i: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, secondInput, thirdInput, fourthInput, seventhInput, eighthInput)

    override fun files(): List<EditText> = listOf(h, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption8FormBinding = AdjustmentsOption8FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_8_first),
            root.findViewById(R.id.et_adjustments_8_second),
            root.findViewById(R.id.et_adjustments_8_third),
            root.findViewById(R.id.et_adjustments_8_fourth),
            root.findViewById(R.id.et_adjustments_8_seventh),
            root.findViewById(R.id.et_adjustments_8_eighth),
            root.findViewById(R.id.et_adjustments_8_cpg),
            root.findViewById(R.id.til_adjustments_8_cpg),
            root.findViewById(R.id.et_adjustments_8_ecb),
            root.findViewById(R.id.til_adjustments_8_ecb)
        )
    }
}
