/*
 * Lists consulted on-demand events. Each row shows a speed label chosen by product code, the
 * period in days, the start-to-end date range and a delete icon. Tapping the icon only reports the
 * row's adapter position to the listener; the entry is dropped only when the caller invokes
 * removeItem. Every displayed value goes through formatValue, which turns a formatting exception
 * into an empty string.
 */
package com.brisarix.telmex.ui.ondemand.events;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.ondemand.ConsultEvent;
import com.telmex.mitelmex.R;

import formatting.ValueFormatter;

import java.util.List;

public class OnDemandEventsAdapter extends RecyclerView.Adapter<OnDemandEventsAdapter.ViewHolder> {
    /**
     * Package-private, and passed to each holder as it is created, so holders made before a change
     * to this field keep the old listener.
     */
    OnEventDeleteListener listener;
    private List<ConsultEvent> events;

    public OnDemandEventsAdapter(List<ConsultEvent> eventList, OnEventDeleteListener listen) {
        events = eventList;
        listener = listen;
    }

    @Override
    public OnDemandEventsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The listener is given to the holder here, not read from the adapter at click time.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_on_demand_add_events, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(OnDemandEventsAdapter.ViewHolder holder, int position) {
        ConsultEvent event = events.get(position);
        holder.bindEvent(event);
    }

    /**
     * Removes the entry from the caller's list and animates only that row. The position must be
     * from 0 to size minus 1, or List.remove throws; for example, removing 1 from three events
     * shifts the last one up to position 1.
     */
    public void removeItem(int position) {
        events.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return events != null ? events.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_event)
        TextView tvNumberMegas;
        @BindView(R.id.tv_period)
        TextView tvPeriod;
        @BindView(R.id.tv_date_events)
        TextView tvDateEvents;
        @BindView(R.id.iv_delete_event)
        ImageView ivDeleteEvent;

        /**
         * The delete callback captured when this holder was created.
         */
        private OnEventDeleteListener listener;

        public ViewHolder(View view, OnEventDeleteListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        private void onDeleteClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's position
            // is not currently known, and that value is passed on unchanged.
            listener.onDeleteEvent(getAdapterPosition());
        }

        @SuppressLint("SetTextI18n")
        public void bindEvent(ConsultEvent event) {
            // Each check formats the product again. A code outside these three leaves
            // tvNumberMegas empty.
            tvNumberMegas.setText("");
            // Setting the text from a string resource id shows the resource's localized text, not
            // a literal.
            if (formatValue(event.getProduct()).equals("IBD02")) {
                tvNumberMegas.setText(R.string.on_demand_cien);
            }
            if (formatValue(event.getProduct()).equals("IBD03")) {
                tvNumberMegas.setText(R.string.on_demand_cien_cincuenta);
            }
            if (formatValue(event.getProduct()).equals("IBD04")) {
                tvNumberMegas.setText(R.string.on_demand_doscientos);
            }
            // For example, a period formatted as 7 shows "Evento por 7 días"; if formatting fails,
            // the text shows "Evento por  días".
            tvPeriod.setText("Evento por " + formatValue(event.getPeriod()) + " días");
            // The two formatted dates are joined with " al ", and a failed date appears as an
            // empty side of that join.
            tvDateEvents.setText(formatValue(event.getStartDate()) + " al " + formatValue(event.getEndDate()));
            // The click handler is set again on each bind, but onDeleteClick reads the position at
            // click time, so it follows later moves.
            ivDeleteEvent.setOnClickListener(view -> onDeleteClick(view));
        }

        /**
         * Catches any exception from ValueFormatter.format, prints its stack trace and returns an
         * empty string, so one bad value blanks its field instead of stopping the bind.
         */
        public final String formatValue(String value) {
            try {
                return ValueFormatter.format(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}
