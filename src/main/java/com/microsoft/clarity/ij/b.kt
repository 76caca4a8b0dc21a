/*
 * Shows the current business plan as a bottom sheet of plain text rows built from the constructor
 * values, and runs the block set through V when the sheet goes away. The rows are megabytes,
 * lines, price, entertainment, bonus and one "title: detail" row per service; blank rows are
 * dropped.
 */
package com.microsoft.clarity.ij

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The current business plan's sheet (shortened name): megabytes, lines, price, entertainment and services; [V] runs when it closes. */
class b(
    private val megas: String,
    private val lines: String,
    private val price: String,
    private val planType: String,
    private val entertainment: String,
    private val entertainmentName: String,
    private val hasBonus: String,
    private val bonus: String,
    private val services: List<com.microsoft.clarity.hd.b>,
) : BottomSheetDialogFragment() {

    private var onClosed: () -> Unit = {}

    constructor() : this("", "", "", "", "", "", "", "", emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the framework rebuilt the sheet through the empty constructor, so
        // its values are gone; the sheet closes itself instead of showing empty rows.
        if (savedInstanceState != null) dismiss()
    }

    fun V(onClosed: () -> Unit) {
        this.onClosed = onClosed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            val rows = listOf("$megas Megas", lines, price, entertainment, bonus) + services.map { "${it.title}: ${it.detail}" }
            // Example: megas "50", lines "2 líneas", other texts empty and one service
            // Wifi/Extensor give three rows: "50 Megas", "2 líneas" and "Wifi: Extensor".
            rows.filter { it.isNotBlank() }.forEach { row -> addView(TextView(context).apply { text = row }) }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet is dismissed; when V was never called, the default block does
        // nothing.
        onClosed()
    }
}
