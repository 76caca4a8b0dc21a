package com.microsoft.clarity.ph;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.ondemand.ConsultEvent;
import com.microsoft.clarity.yb.f;
import com.telmex.mitelmex.R;

import java.util.List;

/**
 * Adapter (shortened name) of the booked on-demand events: each row shows the speed (100, 150 or
 * 200 for IBD02, IBD03, IBD04), "Evento por N días" and the dates, and its delete icon reports
 * the row's position to the listener ({@link a#L(int)}); {@link #E(int)} then takes the row out.
 */
public class m extends RecyclerView.Adapter<m.ViewHolder> {

    private final List<ConsultEvent> events;
    private final a listener;

    public m(List<ConsultEvent> events, a listener) {
        this.events = events;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_on_demand_add_events, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events != null ? events.size() : 0;
    }

    /** Takes the event at {@code position} out of the list (the caller's list) and off the screen. */
    public void E(int position) {
        if (position < 0 || position >= events.size()) {
            return;
        }
        events.remove(position);
        notifyItemRemoved(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView speedText;
        private final TextView periodText;
        private final TextView datesText;
        private final ImageView deleteIcon;

        ViewHolder(View view) {
            super(view);
            speedText = view.findViewById(R.id.tv_product_event);
            periodText = view.findViewById(R.id.tv_period);
            datesText = view.findViewById(R.id.tv_date_events);
            deleteIcon = view.findViewById(R.id.iv_delete_event);
        }

        @SuppressLint("SetTextI18n")
        void bind(ConsultEvent event) {
            switch (f.c(event.getProduct())) {
                case "IBD02":
                    speedText.setText(R.string.on_demand_cien);
                    break;
                case "IBD03":
                    speedText.setText(R.string.on_demand_cien_cincuenta);
                    break;
                case "IBD04":
                    speedText.setText(R.string.on_demand_doscientos);
                    break;
                default:
                    speedText.setText("");
                    break;
            }
            periodText.setText("Evento por " + f.c(event.getPeriod()) + " días");
            datesText.setText(f.c(event.getStartDate()) + " al " + f.c(event.getEndDate()));
            deleteIcon.setOnClickListener(v -> listener.L(getAdapterPosition()));
        }
    }
}
