/*
 * Bottom sheet that stacks a picture, a description and a subtitle above two buttons: the first
 * carries the title as its label and calls the listener's onConfirm, the second, labelled
 * Cancelar, calls onCancel. Only the full constructor supplies a listener.
 */
package com.microsoft.clarity.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Tells that a service can only be hired by phone: its picture, title, description and subtitle, and two buttons. */
class BlockedBottomSheet(
    private val drawableId: Int,
    private val title: String,
    private val description: String,
    private val subtitle: String,
    private val showPhoneNumber: Boolean,
    private val listener: Listener?,
) : BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through this no-argument constructor, and such a copy has
     * no listener.
     */
    constructor() : this(0, "", "", "", false, null)

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissing at once keeps a recreated sheet, whose buttons would answer nobody, off the
        // screen.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are pixels, not dp.
            setPadding(32, 32, 32, 32)
            addView(ImageView(context).apply { setImageResource(drawableId) })
            addView(TextView(context).apply { text = description })
            addView(TextView(context).apply { text = subtitle })
            addView(Button(context).apply { text = title; setOnClickListener { listener?.onConfirm() } })
            addView(Button(context).apply { text = "Cancelar"; setOnClickListener { listener?.onCancel() } })
        }
}
