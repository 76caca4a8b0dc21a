/*
 * Feeds a RecyclerView from a list of ServiceItem values, drawing each SingleServiceItem as a
 * one-card row and every other item as a two-card row backed by a DoubleServiceItem. A click on
 * any card is reported to the ServiceClickListener as the SingleServiceItem behind that card,
 * looked up in items when the click happens. The restricted flag given at construction matters
 * only in two-card rows, where it is combined with the session's own restriction to hide both
 * cards.
 */
package com.brisarix.telmex.ui.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import injection.Injection;

import java.util.List;

public class ServiceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ServiceItem> items;
    ServiceClickListener listener;
    /**
     * Hiding needs both this flag and Injection.provideSession().isRestricted(); with restricted
     * false, the cards always show.
     */
    boolean restricted;

    public ServiceAdapter2(
            List<ServiceItem> items,
            boolean restricted,
            ServiceClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.restricted = restricted;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the one-card row. Any other ServiceItem subtype gets type 1, which
        // onCreateViewHolder turns into the big row.
        if (items.get(position) instanceof SingleServiceItem) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        // Both the holder type and the item type are checked. An item that is neither single nor
        // double still gets a big holder, but it is left unbound.
        if (holder instanceof ServiceViewHolder && item instanceof SingleServiceItem) {
            ((ServiceViewHolder) holder).bind((SingleServiceItem) item);
        }
        if (holder instanceof BigServiceViewHolder && item instanceof DoubleServiceItem) {
            ((BigServiceViewHolder) holder).bind((DoubleServiceItem) item, restricted);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new ServiceViewHolder(inflater.inflate(
                    R.layout.item_service,
                    parent,
                    false)
            );
        } else {
            holder = new BigServiceViewHolder(inflater.inflate(
                    R.layout.item_service_big,
                    parent,
                    false)
            );
        }
        return holder;
    }

    interface ServiceClickListener {
        void onItemClick(SingleServiceItem item);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_service_title)
        TextView tvServiceTitle;
        @BindView(R.id.tv_service_description)
        TextView tvServiceDescription;
        @BindView(R.id.iv_service_image)
        ImageView ivServiceImage;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, and the item is read through getBindingAdapterPosition
            // at click time, so a row that moved since bind still reports its current item.
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // The cast holds because only type-0 rows, which come from a SingleServiceItem, get
            // this holder.
            listener
                    .onItemClick((SingleServiceItem) items.get(getBindingAdapterPosition()));
        }

        void bind(SingleServiceItem item) {
            tvServiceTitle.setText(item.title);
            tvServiceDescription.setText(item.description);
            ivServiceImage.setImageResource(item.imageRes);
        }
    }

    class BigServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_service_1_title)
        TextView tvService1Title;
        @BindView(R.id.tv_service_1_description)
        TextView tvService1Description;
        @BindView(R.id.cv_service_1)
        CardView cvService1;
        @BindView(R.id.cv_service_2)
        CardView cvService2;
        @BindView(R.id.tv_service_2_title)
        TextView tvService2Title;
        @BindView(R.id.tv_service_2_description)
        TextView tvService2Description;
        @BindView(R.id.iv_service_image)
        ImageView ivServiceImage;

        public BigServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each card reports its own half of the DoubleServiceItem: first or second.
            cvService1.setOnClickListener(this::onService1Click);
            cvService2.setOnClickListener(this::onService2Click);
        }

        private void onService1Click(View view) {
            listener
                    .onItemClick(((DoubleServiceItem) items.get(getBindingAdapterPosition())).first);
        }

        private void onService2Click(View view) {
            listener
                    .onItemClick(((DoubleServiceItem) items.get(getBindingAdapterPosition())).second);
        }

        void bind(DoubleServiceItem item, boolean restricted) {
            // The image is set in every case, even when both cards end up hidden.
            ivServiceImage.setImageResource(item.imageRes);

            // Both cards are hidden for restricted sessions
            if (restricted && Injection
                    .provideSession()
                    .isRestricted()
            ) {
                // INVISIBLE rather than GONE keeps the cards' space in the row. Their texts are
                // not touched, so whatever a recycled holder showed before stays behind the hidden
                // cards.
                cvService2.setVisibility(View.INVISIBLE);
                cvService1.setVisibility(View.INVISIBLE);
            } else {
                cvService1.setVisibility(View.VISIBLE);
                tvService1Title.setText(item.first.title);
                tvService1Description.setText(item.first.description);
                if (item.second == null) {
                    // When there is no second service, the card is both disabled and hidden, so it
                    // produces no click and onService2Click is not reached through it.
                    cvService2.setEnabled(false);
                    cvService2.setVisibility(View.INVISIBLE);
                } else {
                    // Re-enabled and shown explicitly because a recycled holder may still carry
                    // the disabled, invisible state from a row that had no second service.
                    cvService2.setEnabled(true);
                    cvService2.setVisibility(View.VISIBLE);
                    tvService2Title.setText(item.second.title);
                    tvService2Description.setText(item.second.description);
                }
            }
        }
    }
}
