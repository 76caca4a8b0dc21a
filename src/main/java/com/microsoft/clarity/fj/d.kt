package com.microsoft.clarity.fj

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.hd.c

/**
 * The business packages on offer (shortened name), one row each: its name, megabytes, price and
 * how many services it includes, then the streaming services that may be added to it. A tap on
 * the row picks the offer or drops it; a tap on a service picks it or drops it. [N] and [M] mark
 * the offer picked or none; [L] and [K] the service picked or none.
 */
class d(
    private val offers: List<c>,
    selectedIndex: Int?,
    selectedPriceCode: String,
    selectedEntertainment: String,
    private val fragmentManager: FragmentManager,
    private val listener: a,
) : RecyclerView.Adapter<d.Row>() {

    private var selectedOffer: String? = null
    private var selectedService = selectedEntertainment

    class Row(val box: LinearLayout) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 16, 0, 16)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val offer = offers[position]
        val picked = offer.f() == selectedOffer
        holder.box.removeAllViews()
        holder.box.setBackgroundColor(if (picked) Color.rgb(0xD6, 0xE8, 0xFF) else Color.TRANSPARENT)
        holder.box.addView(LinearLayout(holder.box.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = offer.title })
            addView(TextView(context).apply { text = "${offer.d()} Megas · ${offer.e()} · ${offer.servicesCount} servicios" })
            setOnClickListener { if (picked) listener.c() else listener.b(offer) }
        })
        for (service in offer.b()) {
            holder.box.addView(TextView(holder.box.context).apply {
                val on = service.c() == selectedService
                text = (if (on) "✓ " else "+ ") + service.b() + " " + service.price
                setOnClickListener { listener.a(if (on) "" else service.c()) }
            })
        }
    }

    override fun getItemCount() = offers.size

    fun K(code: String) {
        selectedService = code
        notifyDataSetChanged()
    }

    fun L(code: String) = K(code)

    fun M() {
        selectedOffer = null
        notifyDataSetChanged()
    }

    fun N(code: String) {
        selectedOffer = code
        notifyDataSetChanged()
    }
}
