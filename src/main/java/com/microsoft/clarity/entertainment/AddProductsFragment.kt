/*
 * Lists the catalog keys passed in as the fragment's argument. Each row gets its logo and name
 * from StreamingCatalog and a hire button that hands the key to StreamingCatalog.openHire. The
 * keys are read once in onCreate and handed to a new adapter in onCreateView. The empty-state text
 * is visible only when there are no keys.
 */
package com.microsoft.clarity.entertainment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmex.mitelmex.R

/**
 * The entertainment screen's "add" page: the streaming services the user doesn't have yet (the
 * "unAcquiredProducts" argument, catalog keys such as "NETFLIX" or "F1TVPRO"), each with a button
 * that opens its hire screen.
 */
class AddProductsFragment : Fragment() {

    private var keys: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or list becomes an empty list, which makes onCreateView show the
        // empty text.
        keys = arguments?.getStringArrayList("unAcquiredProducts").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_entertainment_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rv_entertainment_services)
        val empty = root.findViewById<TextView>(R.id.tv_entertainment_list_empty)
        empty.setText(R.string.entertainment_no_products)
        // The list stays attached either way; with no keys it simply has zero rows.
        empty.visibility = if (keys.isEmpty()) View.VISIBLE else View.GONE
        list.layoutManager = LinearLayoutManager(requireContext())
        // The callback calls requireActivity when the button is clicked, not when the adapter is
        // built.
        list.adapter = ProductsAdapter(keys) { key -> StreamingCatalog.openHire(requireActivity(), key) }
        return root
    }

    private class ProductsAdapter(
        private val items: List<String>,
        private val onHire: (String) -> Unit
    ) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val logo: ImageView = view.findViewById(R.id.iv_entertainment_logo)
            val name: TextView = view.findViewById(R.id.tv_entertainment_name)
            val detail: TextView = view.findViewById(R.id.tv_entertainment_detail)
            val hire: Button = view.findViewById(R.id.btn_entertainment_hire)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_entertainment_service, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // An unknown key still binds: entry returns an Entry with the key as its name and logo
            // id 0.
            val entry = StreamingCatalog.entry(items[position])
            holder.logo.setImageResource(entry.logo)
            holder.name.text = entry.name
            // Both visibilities are set on every bind because this item layout is shared with the
            // services page, which shows the detail text and hides the button.
            holder.detail.visibility = View.GONE
            holder.hire.visibility = View.VISIBLE
            // entry.key equals the bound key for known and unknown keys alike, so openHire gets
            // the key from the list.
            holder.hire.setOnClickListener { onHire(entry.key) }
        }

        override fun getItemCount() = items.size
    }
}
