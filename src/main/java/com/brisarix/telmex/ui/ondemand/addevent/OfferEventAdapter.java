/*
 * Shows OfferEventIBD items in a RecyclerView, one button per offer, and tracks which product is
 * selected through each offer's selected flag. Binding sets the button label from the product code
 * and its colors from that flag. A tap runs selectOffer, which sets the flag on every offer with
 * the tapped product and clears it on the rest, redraws all rows, and then reports the tapped
 * offer to the listener. The adapter keeps the caller's list by reference, so the flag changes
 * land in the objects the caller holds.
 */
package com.brisarix.telmex.ui.ondemand.addevent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.ondemand.OfferEventIBD;
import com.microsoft.clarity.kd.n9;
import com.telmex.mitelmex.R;

import java.util.List;

public class OfferEventAdapter
        extends RecyclerView.Adapter<OfferEventAdapter.OfferEventViewHolder> {


    /**
     * Called after a tap, once the selection flags are already updated. OnDemandAddEventsActivity
     * implements it.
     */
    interface OnOfferSelectedListener {

        void onOfferSelected(OfferEventIBD offer);

    }

    private OnOfferSelectedListener listener;
    private List<OfferEventIBD> offers;
    public OfferEventAdapter(List<OfferEventIBD> offers,  OnOfferSelectedListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OfferEventViewHolder holder, int position) {
        holder.bindOffer(this.offers.get(position));
    }


    @Override
    public OfferEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferEventViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer_event_activity, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads from it.
        return this.offers != null ? this.offers.size() : 0;
    }


    /**
     * Not static, so selectOffer can reach the adapter's offers, listener and
     * notifyDataSetChanged.
     */
    public class OfferEventViewHolder
            extends RecyclerView.ViewHolder {

        n9 binding;

        public OfferEventViewHolder(View itemView) {
            super(itemView);
            binding = n9.a(itemView);
        }

        private void bindOffer(OfferEventIBD offer) {

            // The label follows the product code; an unknown code leaves it empty.
            binding.b_3.setText("");
            if(offer.getProduct().equals("IBD02"))
                binding.b_3.setText("100 Megas");
            if(offer.getProduct().equals("IBD03"))
                binding.b_3.setText("150 Megas");
            if(offer.getProduct().equals("IBD04"))
                binding.b_3.setText("200 Megas");



            // A null selected flag is treated as not selected.
            if(offer.getSelected()!=null && offer.getSelected()) {
                binding.b_3.setBackground(itemView.getResources().getDrawable( R.drawable.shape_balance_card_layer_1));
                binding.b_3.setTextColor(itemView.getResources().getColor( R.color.white));
            }
            else {
                binding.b_3.setBackground(itemView.getResources().getDrawable( R.drawable.button_service_no_active));
                binding.b_3.setTextColor(itemView.getResources().getColor( R.color.gray_text_strong));

            }


            // The click listener is set again on every bind, so a recycled row reports the offer
            // it now shows.
            binding.b_3.setOnClickListener(v -> selectOffer(offer,v));

        }

        /**
         * Matches by product code. Tapping an IBD03 offer sets true on every IBD03 item and false
         * on all others. notifyDataSetChanged then rebinds every row so the colors follow.
         */
        private void selectOffer(OfferEventIBD offer, View v) {
            for (OfferEventIBD ibd: offers) {
                ibd.setSelected(false);

                if(ibd.getProduct().contentEquals(offer.getProduct()))
                    ibd.setSelected(true);
            }
            notifyDataSetChanged();
            listener.onOfferSelected(offer);

        }
    }
}
