/*
 * A confirmation bottom sheet whose two buttons both close it. Only the confirm button then runs
 * the callback passed to the constructor.
 */
package com.microsoft.clarity.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmex.mitelmex.R

/** Asks to confirm cancelling the direct debit; confirming closes the sheet and runs [onConfirm]. */
class CancelDirectDebitBottomSheet(private val onConfirm: (() -> Unit)? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment manager recreates the sheet it uses the no-argument form, which leaves
        // onConfirm null. The sheet then closes at once instead of offering a confirm that does
        // nothing.
        if (onConfirm == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_cancel_direct_debit, container, false)
        view.findViewById<View>(R.id.b_cancel_direct_debit_confirm).setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        view.findViewById<View>(R.id.b_cancel_direct_debit_back).setOnClickListener { dismiss() }
        return view
    }
}
