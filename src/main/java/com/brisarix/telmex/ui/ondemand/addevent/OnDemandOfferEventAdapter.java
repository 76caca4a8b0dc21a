/*
 * Shows offer events as one button per row, labels each button from its product code and styles it
 * by the item's selected flag. Clicking a button clears the flag on every offer in the shared list
 * and sets it on those whose product matches. The adapter then redraws all rows and reports the
 * clicked offer to the listener given at construction. The list is stored by reference, so these
 * flag changes are written into the caller's objects.
 */
package com.brisarix.telmex.ui.ondemand.addevent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.ondemand.OfferEventIBD;
import com.telmex.mitelmex.R;

import java.util.List;

public class OnDemandOfferEventAdapter extends RecyclerView.Adapter<OnDemandOfferEventAdapter.ViewHolder> {
    /**
     * The caller's list, read by position when binding and scanned in full when an offer is
     * clicked.
     */
    private List<OfferEventIBD> offers;
    private OnOfferSelectedListener listener;

    /**
     * Neither argument is checked here. A null listener fails only when a button is clicked.
     */
    public OnDemandOfferEventAdapter(List<OfferEventIBD> ofertas, OnOfferSelectedListener listen) {
        offers = ofertas;
        listener = listen;
    }

    @Override
    public OnDemandOfferEventAdapter.ViewHolder onCreateViewHolder(final ViewGroup
                                                                           parent, int viewType) {
        return new OnDemandOfferEventAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer_event_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(OnDemandOfferEventAdapter.ViewHolder holder,
                                 int position) {
        final OfferEventIBD oferta = offers.get(position);
        holder.bindOffer(oferta);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return offers != null ? offers.size() : 0;
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_product_offer)
        Button productOfferButton;

        public ViewHolder (View view) {
            super(view);
            // Fills productOfferButton from the inflated row, so the button exists before
            // bindOffer runs.
            ButterKnife.bind(this, view);
        }

        private void bindOffer(OfferEventIBD ofertaIBD) {
            // An unrecognized product code leaves the button's current text as it is.
            if (ofertaIBD.getProduct().equals("IBD02")) {
                productOfferButton.setText("100 Megas");
            } else if (ofertaIBD.getProduct().equals("IBD03")) {
                productOfferButton.setText("150 Megas");
            } else if (ofertaIBD.getProduct().equals("IBD04")) {
                productOfferButton.setText("200 Megas");
            }
            // getSelected returns a Boolean: the null check avoids unboxing null, and a null flag
            // is styled as unselected.
            if (ofertaIBD.getSelected() != null && ofertaIBD.getSelected()) {
                productOfferButton.setBackground(itemView.getResources().getDrawable(R.drawable.shape_balance_card_layer_1));
                productOfferButton.setTextColor(itemView.getResources().getColor(R.color.white));
            } else {
                productOfferButton.setBackground(itemView.getResources().getDrawable(R.drawable.button_service_no_active));
                productOfferButton.setTextColor(itemView.getResources().getColor(R.color.gray_text_strong));
            }
            // The click handler is set again on every bind, so a reused holder acts on the offer
            // it now shows.
            productOfferButton.setOnClickListener(view -> onOfferClick(ofertaIBD, view));
        }

        private void onOfferClick(OfferEventIBD selectedItem, View view) {
            for (OfferEventIBD item : offers) {
                item.setSelected(false);

                // Selection matches by product code, not by object, so each entry sharing the
                // clicked code ends up selected.
                if (item.getProduct().contentEquals(selectedItem.getProduct())) {
                    item.setSelected(true);
                }
            }
            // A full refresh is needed because the row that was selected before may be anywhere in
            // the list and must be restyled too.
            notifyDataSetChanged();
            // Runs after the flags are updated, so the listener already sees the new selection in
            // the list.
            listener.onOfferSelected(selectedItem);
        }
    }

    /**
     * Callback for a chosen offer. It is package-private, so only code in this package can
     * implement it.
     */
    interface OnOfferSelectedListener {
        void onOfferSelected(OfferEventIBD ofertaIBD);
    }
}
