/*
 * Shows the chosen Microsoft 365 plans as rows with a license counter and keeps the screen told of
 * the choice. Rows are filled by the shared bind helper, which j also uses. A tap changes the
 * product's license count in place, redraws that row, then reports validity and the monthly total
 * over the whole current list. The same report is made whenever a new list is submitted.
 */
package com.microsoft.clarity.yg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.microsoft.clarity.tj.v
import com.telmex.mitelmex.R

/**
 * The chosen Microsoft 365 plans on the summary (shortened name), each with its license counter:
 * [onLicenses] is told the plan whose count changed, [onValid] whether any license is chosen, and
 * [onTotal] the monthly total as text.
 */
class h(
    private val onLicenses: (String) -> Unit,
    private val onValid: (Boolean) -> Unit,
    private val onTotal: (String) -> Unit
) : ListAdapter<MicrosoftProduct, RecyclerView.ViewHolder>(SAME_KEY) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ms_365_product, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder.itemView, getItem(position)) { product, change ->
            product.licenses = (product.licenses + change).coerceIn(0, j.MAX_LICENSES - product.hiredLicenses)
            onLicenses(product.key)
            notifyItemChanged(position)
            report(holder.itemView)
        }
    }

    override fun onCurrentListChanged(previousList: List<MicrosoftProduct>, currentList: List<MicrosoftProduct>) {
        onValid(currentList.any { it.licenses > 0 })
        // The total is each license count times its plan's monthly price: 2 of M365_NE and 1 of
        // M365_NB give 2*259 + 129 = 647, and a plan code that Plans does not know adds 0.
        onTotal(v.a(currentList.sumOf { it.licenses * Plans.price(it.key) }.toString(), null))
    }

    private fun report(view: View) {
        onValid(currentList.any { it.licenses > 0 })
        onTotal(v.a(currentList.sumOf { it.licenses * Plans.price(it.key) }.toString(), view.context))
    }

    companion object {
        /**
         * Rows are matched by plan code, so a resubmitted list with the same codes updates the
         * existing rows instead of replacing them.
         */
        private val SAME_KEY = object : DiffUtil.ItemCallback<MicrosoftProduct>() {
            override fun areItemsTheSame(old: MicrosoftProduct, new: MicrosoftProduct) = old.key == new.key
            override fun areContentsTheSame(old: MicrosoftProduct, new: MicrosoftProduct) = old == new
        }

        /** Shows [product] in an item_ms_365_product row; its buttons call [change] with -1 or +1. */
        fun bind(view: View, product: MicrosoftProduct, change: (MicrosoftProduct, Int) -> Unit) {
            val name = Plans.name(view.context, product.key)
            view.findViewById<TextView>(R.id.tv_ms_365_product_name).text = name
            view.findViewById<TextView>(R.id.tv_ms_365_product_price).text =
                view.context.getString(R.string.ms_365_plan_price, v.a(Plans.price(product.key).toString(), view.context))
            view.findViewById<TextView>(R.id.tv_ms_365_product_licenses).text = product.licenses.toString()
            // The listeners are set again on every bind, so each one acts on the product the row
            // shows now.
            view.findViewById<View>(R.id.b_ms_365_add).apply {
                contentDescription = view.context.getString(R.string.ms_365_add_license, name)
                setOnClickListener { change(product, 1) }
            }
            view.findViewById<View>(R.id.b_ms_365_remove).apply {
                contentDescription = view.context.getString(R.string.ms_365_remove_license, name)
                setOnClickListener { change(product, -1) }
            }
        }
    }
}
