/*
 * Lists the user's products from the fragment's argument. Each product code is mapped to a catalog
 * entry for its logo and name, and a state line is written under it, followed by the linked mail
 * when there is one. Products are read once in onCreate and handed to the adapter in onCreateView.
 * Unlike the add page, it hides the hire button and sets no empty text, so an empty argument just
 * gives a list with no rows.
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
import com.brisarix.telmex.model.entertainment.Product
import com.microsoft.clarity.utils.toPlanId
import com.telmex.mitelmex.R

/**
 * The entertainment screen's "my services" page: the streaming services the user has (the
 * "userTenure" argument, a list of [Product]), each with its logo, name, state and the account
 * mail it is linked to. The screen itself shows its notice when the list is empty.
 */
class MyServicesFragment : Fragment() {

    private var services: List<Product> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        services = arguments?.getParcelableArrayList<Product>("userTenure").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_entertainment_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rv_entertainment_services)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ServicesAdapter(services)
        return root
    }

    private class ServicesAdapter(private val items: List<Product>) :
        RecyclerView.Adapter<ServicesAdapter.Holder>() {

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
            val product = items[position]
            // The product code and, below, the state both pass through toPlanId before use.
            val planId = product.product.toPlanId()
            // A plan id that keyOf doesn't match is used as the key itself, so entry shows that id
            // as the name with no logo. For example, "XYZ" shows as "XYZ", while "HBOMN" maps to
            // MAX and shows as "Max".
            val entry = StreamingCatalog.entry(StreamingCatalog.keyOf(planId) ?: planId)
            holder.logo.setImageResource(entry.logo)
            holder.name.text = entry.name
            val state = holder.itemView.context.getString(R.string.entertainment_state_template, product.state.toPlanId())
            // A null or blank mail leaves only the state line. Otherwise the mail goes on a second
            // line under the state.
            holder.detail.text = if (product.mail.isNullOrBlank()) state else "$state\n${product.mail}"
            // This is set on every bind because the shared row layout has a hire button, and this
            // page never offers hiring.
            holder.hire.visibility = View.GONE
        }

        override fun getItemCount() = items.size
    }
}
