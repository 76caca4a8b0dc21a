/*
 * Shows a list of recurrences, one item_recurrence row per entry, with amount, number and type
 * text and a delete button. The adapter keeps the list reference it was given, so removeAt changes
 * that same list. A delete tap only reports the recurrence and its position to the listener;
 * removal happens through removeAt.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import java.util.List;

public class RecurrencesAdapter extends RecyclerView.Adapter<RecurrencesAdapter.ViewHolder> {
    private List<Recurrence> recurrences;

    public boolean isEmpty() {
        return recurrences.isEmpty();
    }

    public interface RecurrenceDeleteListener {
        void onRecurrenceDeleted(Recurrence recurrence, int position);
    }

    private RecurrenceDeleteListener listener;

    public RecurrencesAdapter(List<Recurrence> recurrences, RecurrenceDeleteListener listener) {
        this.recurrences = recurrences;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        holder.bind(recurrences.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recurrence, parent, false));
    }

    /**
     * Removes from the backing list, then notifies that exact position so the row animates out; a
     * position outside the list throws from List.remove.
     */
    public void removeAt(int position) {
        recurrences.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return recurrences.size();
    }

    /**
     * Non-static so each holder can read the adapter's list and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movement_number)
        TextView txtMovementNumber;

        @BindView(R.id.tv_movement_amount)
        TextView txtMovementAmount;

        @BindView(R.id.tv_movement_type)
        TextView txtMovementType;

        @BindView(R.id.b_delete)
        ImageButton btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnDelete.setOnClickListener(this::onDeleteClicked);
        }

        private void onDeleteClicked(View view) {
            // NO_POSITION means the row has no current adapter position, for example while being
            // removed, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onRecurrenceDeleted(recurrences.get(position), position);
        }

        public void bind(Recurrence recurrence){
            // The amount is formatted through the template_currency string resource.
            txtMovementAmount.setText(itemView.getContext().getString(R.string.template_currency, recurrence.getAmount()));
            txtMovementNumber.setText(recurrence.getNumber());
            txtMovementType.setText(recurrence.getType());
        }
    }
}
