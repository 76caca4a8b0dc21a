/*
 * Shows a cart bottom sheet with a summary text and two buttons that report to the q listener.
 * Continuar closes the sheet and then calls a; Quitar calls b and leaves the sheet open.
 */
package com.microsoft.clarity.ij

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.hd.b
import com.microsoft.clarity.hd.c

/** The cart of the business upsell (shortened name): the offer, the streaming service, the services and the price; [A] closes it. */
class p(
    private val offer: c?,
    private val code: String,
    private val services: List<b>,
    private val price: String?,
    private val listener: q?,
) : BottomSheetDialogFragment() {

    constructor() : this(null, "", emptyList(), null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework rebuilds the fragment through the empty constructor, which leaves no
        // listener, so a rebuilt sheet closes at once.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply {
                // Null parts and an empty code are left out. For example, offer null, code "",
                // three services and price "$599" give "3 servicios" and "$599" on two lines.
                text = listOfNotNull(offer?.title, code.ifEmpty { null }, "${services.size} servicios", price).joinToString("\n")
            })
            addView(Button(context).apply { text = "Continuar"; setOnClickListener { A(); listener?.a() } })
            addView(Button(context).apply { text = "Quitar"; setOnClickListener { listener?.b() } })
        }

    /**
     * Allowing state loss lets the sheet close even after the host has saved its state.
     */
    fun A() = dismissAllowingStateLoss()
}
