package com.microsoft.clarity.fj

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.clarity.hd.b

/** The services a business package includes (shortened name), one row each: its name and detail. */
class g(private val services: List<b>) : RecyclerView.Adapter<g.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply { setPadding(0, 8, 0, 8) })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val service = services[position]
        holder.text.text = listOf(service.title, service.detail).filter { it.isNotBlank() }.joinToString(": ")
    }

    override fun getItemCount() = services.size
}
