package com.microsoft.clarity.kd

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of adjustments_option_9_form, the clarification form of type 9: the
 * payment's data (firstInput, thirdInput, fourthInput)
 * and its documents (e in i: CPG, b in f: ECB), each a field
 * that opens the file picker.
 */
class AdjustmentsOption9FormBinding private constructor(
    private val rootView: View,
    @JvmField val firstInput: TextInputEditText,
    @JvmField val thirdInput: TextInputEditText,
    @JvmField val fourthInput: TextInputEditText,
    @JvmField val e: TextInputEditText,
    @JvmField val i: TextInputLayout,
    @JvmField val b: TextInputEditText,
    @JvmField val f: TextInputLayout
) : AdjustmentsOptionForm {

    override fun g(): View = rootView

    override fun inputs(): List<EditText> = listOf(firstInput, thirdInput, fourthInput)

    override fun files(): List<EditText> = listOf(e, b)

    companion object {
        @JvmStatic
        fun a(root: View): AdjustmentsOption9FormBinding = AdjustmentsOption9FormBinding(
            root,
            root.findViewById(R.id.et_adjustments_9_first),
            root.findViewById(R.id.et_adjustments_9_third),
            root.findViewById(R.id.et_adjustments_9_fourth),
            root.findViewById(R.id.et_adjustments_9_cpg),
            root.findViewById(R.id.til_adjustments_9_cpg),
            root.findViewById(R.id.et_adjustments_9_ecb),
            root.findViewById(R.id.til_adjustments_9_ecb)
        )
    }
}
