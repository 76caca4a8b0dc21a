/*
 * Shows a list of retailers in a RecyclerView, each row with the retailer's name and a pluralized
 * processing-days line, and reports taps to a listener with the retailer's name as the id. The
 * list is kept as passed in, so each bind and click reads its current contents.
 */
package com.brisarix.telmex.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.payments.RetailerBean;
import com.microsoft.clarity.kd.z8;
import com.telmex.mitelmex.R;

import java.util.List;

public class RetailerAdapter
    extends RecyclerView.Adapter<RetailerAdapter.RetailerViewHolder> {

    private List<RetailerBean> retailers;
    private OnRetailerClickListener listener;

    public RetailerAdapter(List<RetailerBean> retailers,
                           OnRetailerClickListener listener) {
        this.retailers = retailers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RetailerViewHolder holder, int position) {
        RetailerViewHolder.bindRetailer(holder, retailers.get(position));
    }

    @Override
    public RetailerViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        z8 binding = z8.c(LayoutInflater.from(parent.getContext()),
            parent, false);
        return new RetailerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return retailers.size();
    }

    interface OnRetailerClickListener {
        void onRetailerSelected(String id);
    }

    class RetailerViewHolder extends RecyclerView.ViewHolder {

        private final z8 binding;

        public RetailerViewHolder(z8 binding) {
            super(binding.g());
            // The click listener is set once per holder. onItemClicked looks up the holder's
            // adapter position at tap time, so a recycled holder reports whichever retailer it
            // currently shows.
            binding.g().setOnClickListener(this::onItemClicked);
            this.binding = binding;
        }

        static void bindRetailer(RetailerViewHolder holder,
                                 RetailerBean retailer) {
            holder.bindData(retailer);
        }

        private void bindData(RetailerBean retailer) {
            binding.b_3.setText(retailer.getName());
            // The day count both picks the plural form and fills its placeholder, so in a locale
            // with one/other forms, 1 uses the singular string and 3 the plural with 3 in it.
            binding.c.setText(itemView.getResources()
                .getQuantityString(R.plurals.cash_payment_place_payment_days,
                    retailer.getProcessingDays(),
                    retailer.getProcessingDays()));
        }

        private void onItemClicked(View itemView) {
            listener.onRetailerSelected(retailers.get(getAdapterPosition()).getName());
        }
    }
}
