package com.microsoft.clarity.yg

import android.content.Context
import com.telmex.mitelmex.R

/** The Microsoft 365 plans as the lists show them: each plan code's name and monthly price per license. */
object Plans {

    fun name(context: Context, key: String): String = when (key) {
        "M365_NB" -> context.getString(R.string.ms_365_plan_M365_NB)
        "M365_NE" -> context.getString(R.string.ms_365_plan_M365_NE)
        "M365_NP" -> context.getString(R.string.ms_365_plan_M365_NP)
        else -> key
    }

    fun price(key: String): Int = when (key) {
        "M365_NB" -> 129
        "M365_NE" -> 259
        "M365_NP" -> 449
        else -> 0
    }
}

/** A list of plans, each shown as its name and license count; [key] and [licenses] read an item. */
open class PlanLines<T : Any>(private val key: (T) -> String, private val licenses: (T) -> Int) :
    androidx.recyclerview.widget.ListAdapter<T, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
        object : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(old: T, new: T) = key(old) == key(new)
            override fun areContentsTheSame(old: T, new: T) = old == new
        }) {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        object : androidx.recyclerview.widget.RecyclerView.ViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_ms_365_text, parent, false)) {}

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        (holder.itemView as android.widget.TextView).text =
            Plans.name(context, key(item)) + " · " + context.getString(R.string.ms_365_licenses, licenses(item))
    }
}
