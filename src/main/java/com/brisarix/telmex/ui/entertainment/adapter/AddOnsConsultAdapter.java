/*
 * Shows a list of add-on offers in a RecyclerView and reports the one the user chooses to add.
 * Each row is bound from the bean at its position: a product code picks a price and a logo, and
 * the bean's active flag puts the row in either a dimmed, locked state or a selectable one. The
 * list and its beans are shared with the caller. The expand arrow writes descriptionActive back
 * into the bean and then asks for a rebind, so the bean, not the view, records whether a
 * description is open.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.claro.OferAddOnsBean;
import com.telmex.mitelmex.R;

import java.util.List;

import data.PhoneFormatter;

public class AddOnsConsultAdapter extends RecyclerView.Adapter<AddOnsConsultAdapter.OfferAddOnsViewHolder>  {

    /**
     * Receives the bean of a row whose add button was tapped; the holder calls it with no null
     * check.
     */
    OnAddOnActionListener listener;
    public interface OnAddOnActionListener{
        void onAddOnSelected(OferAddOnsBean offerAddOn);
    }

    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so it must be
     * non-null.
     */
    private List<OferAddOnsBean> items;

    public AddOnsConsultAdapter(List<OferAddOnsBean> addOnsList,OnAddOnActionListener listener ){
        items = addOnsList;
        this.listener = listener;
    }

    /**
     * Changes the shared bean, so the next bind of that position reads the new state.
     */
    private void setItemDescriptionActive(int position, boolean descriptionActive) {
        items.get(position).setDescriptionActive(descriptionActive);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferAddOnsViewHolder offerAddOnsViewHolder, int position) {
        // The position is passed on so the arrow handler can later flag and refresh this row.
        offerAddOnsViewHolder.bind(items.get(position),position);
    }

    @NonNull
    @Override
    public OfferAddOnsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        return new OfferAddOnsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_ons, parent,false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OfferAddOnsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_add_ons)
        ImageView ivOptions;

        @BindView(R.id.tv_description_add_ons)
        TextView tvDescription;

        @BindView(R.id.tv_add_ons_price)
        TextView tvPrice;

        @BindView(R.id.tv_promotion)
        TextView tvPromotion;

        @BindView(R.id.btn_add_ons)
        CheckBox btnAddOns;

        @BindView(R.id.iv_arrow_down)
        ImageView ivArrowDown;

        public OfferAddOnsViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields from itemView; they are non-null from here on.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Flips the flag and rebinds the row. A closed description (false) becomes true, and the
         * rebound row shows tvDescription and turns the arrow to 180 degrees. A second tap returns
         * it to GONE and 0. The position used is the one captured at bind time.
         */
        private void onArrowClick(int position, OferAddOnsBean offerAddOnsBean, View v) {
            setItemDescriptionActive(position, !offerAddOnsBean.isDescriptionActive());
            AddOnsConsultAdapter.this.notifyItemChanged(position);
        }

        private void onAddClick(OferAddOnsBean offerAddOnsBean, View v) {
            // A CheckBox toggles itself before its click listener runs; resetting it here keeps
            // the row unchecked whatever the listener then does.
            btnAddOns.setChecked(false);
            listener.onAddOnSelected(offerAddOnsBean);
        }

        public void bind(OferAddOnsBean offerAddOnsBean, int position){
            //Precio y logo según el código de producto
            switch (PhoneFormatter.format(offerAddOnsBean.getProduct())) {
                // These fixed prices stay visible only for active items; the inactive branch
                // overwrites tvPrice with getPrice. An unlisted code shows getPrice and no logo.
                case "SRZ":
                    tvPrice.setText("$89");
                    ivOptions.setImageResource(R.drawable.ic_atres_player_roku);
                    break;
                case "QEL":
                    tvPrice.setText("$57");
                    ivOptions.setImageResource(R.drawable.ic_qello);
                    break;
                case "PCN":
                    tvPrice.setText("$46");
                    ivOptions.setImageResource(R.drawable.ic_pornochannel);
                    break;
                case "MGM":
                    tvPrice.setText("$59");
                    ivOptions.setImageResource(R.drawable.ic_mgm);
                    break;
                case "NOG":
                    tvPrice.setText("$49");
                    ivOptions.setImageResource(R.drawable.ic_nat_geographic);
                    break;
                case "FXS":
                    tvPrice.setText("$140");
                    ivOptions.setImageResource(R.drawable.ic_fox_logo);
                    break;
                case "EDY":
                    tvPrice.setText("$57");
                    ivOptions.setImageResource(R.drawable.ic_eliberty_roku);
                    break;
                case "TVE":
                    tvPrice.setText("$109");
                    ivOptions.setImageResource(R.drawable.ic_televisa_lamusica_roku);
                    break;
                case "A2T":
                    tvPrice.setText("$79");
                    ivOptions.setImageResource(R.drawable.ic_adts);
                    break;
                case "HBO":
                    tvPrice.setText("$179");
                    ivOptions.setImageResource(R.drawable.hbomax);
                    break;
                case "STI":
                    tvPrice.setText("$57");
                    ivOptions.setImageResource(R.drawable.ic_starzplay);
                    break;
                default:
                    tvPrice.setText(PhoneFormatter.format(offerAddOnsBean.getPrice()));
                    ivOptions.setImageDrawable(null);
                    break;
            }
            // Active offers are drawn at half opacity, with a checked box that has no text and no
            // description or promotion.
            if (offerAddOnsBean.isActive()){
                btnAddOns.setChecked(true);
                btnAddOns.setText("");
                itemView.setAlpha(0.5f);
                // A holder recycled from an inactive row still holds its earlier click listeners;
                // turning clickability off stops taps from reaching them.
                btnAddOns.setClickable(false);
                ivArrowDown.setClickable(false);
                tvPromotion.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
            }else{
                tvPrice.setText(PhoneFormatter.format(offerAddOnsBean.getPrice()));
                tvDescription.setText(PhoneFormatter.format(offerAddOnsBean.getDescriptionAddon()));
                tvPromotion.setText(PhoneFormatter.format(offerAddOnsBean.getPromo()));
                tvPromotion.setVisibility(View.VISIBLE);
                btnAddOns.setChecked(false);
                btnAddOns.setText("Agregar");
                itemView.setAlpha(1f);
                btnAddOns.setClickable(true);
                // Setting a click listener also makes the arrow clickable again after an active
                // row had turned that off.
                ivArrowDown.setOnClickListener(view -> {
                    onArrowClick(position, offerAddOnsBean,view);
                });
                // Visibility and rotation come from the bean, so an open description survives
                // scrolling and view recycling.
                if(offerAddOnsBean.isDescriptionActive()) {
                    tvDescription.setVisibility(View.VISIBLE);
                    ivArrowDown.setRotation(180);
                } else {
                    ivArrowDown.setRotation(0);
                    tvDescription.setVisibility(View.GONE);
                }
                // The listener is rebuilt on every bind, so it always refers to the bean now shown
                // in this row.
                btnAddOns.setOnClickListener(view -> {
                    onAddClick(offerAddOnsBean,view);
                });
            }
        }
    }
}
