/*
 * Lays out the plan offer as one flat list: the title row, one row per product, then the continue
 * button. Each row's view type is the layout it inflates. K replaces the products wholesale.
 * License taps change the product itself and refresh both its row and the button, whose enabled
 * state depends on all the products.
 */
package com.microsoft.clarity.yg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisarix.telmex.model.microsoft.MicrosoftProduct
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.telmex.mitelmex.R

/**
 * The Microsoft 365 plans on offer (shortened name): a title ([L]), each plan ([K]) with its price
 * and a license counter, and "Continuar". [onLicenses] is told the plan whose count changed;
 * [onContinue] gets the plans with at least one license.
 */
class j(
    private val onLicenses: (String) -> Unit,
    private val onContinue: (List<MicrosoftProductSummary>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title = ""
    private val products = ArrayList<MicrosoftProduct>()

    fun K(list: List<MicrosoftProduct>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    fun L(text: String) {
        title = text
        notifyItemChanged(0)
    }

    /**
     * There are two rows beyond the products: with 3 products there are 5 rows, the title at 0,
     * plans at 1 to 3 and the button at 4, and product rows read products[position - 1].
     */
    override fun getItemCount(): Int = products.size + 2

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> R.layout.item_ms_365_text
        products.size + 1 -> R.layout.item_ms_365_button
        else -> R.layout.item_ms_365_product
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (getItemViewType(position)) {
            R.layout.item_ms_365_text -> (view as TextView).text = title
            R.layout.item_ms_365_button -> {
                view.isEnabled = products.any { it.licenses > 0 }
                view.setOnClickListener {
                    onContinue(products.filter { it.licenses > 0 }.map { MicrosoftProductSummary(it.key, it.licenses) })
                }
            }
            else -> h.bind(view, products[position - 1]) { product, change ->
                product.licenses = (product.licenses + change).coerceIn(0, MAX_LICENSES - product.hiredLicenses)
                onLicenses(product.key)
                notifyItemChanged(position)
                // The button row is redrawn too, so it becomes enabled once any plan has a license
                // and disabled again when the last one is removed.
                notifyItemChanged(products.size + 1)
            }
        }
    }

    companion object {
        /**
         * The cap on the licenses of one plan, counting those already hired; h uses it as well.
         */
        const val MAX_LICENSES = 300
    }
}
