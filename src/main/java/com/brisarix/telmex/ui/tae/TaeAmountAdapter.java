/*
 * Keeps the picked amount as an adapter position and derives its look and its value from that
 * position. A tap stores the position, rebinds every row so only that button is filled, then
 * reports the amount.
 */
package com.brisarix.telmex.ui.tae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

import java.util.List;

/**
 * The amounts on sale as buttons; tapping one selects it (shown filled) and reports it to the
 * {@link AmountSelectionListener}. {@link #getSelectedAmount()} is null until one is picked.
 */
public class TaeAmountAdapter extends RecyclerView.Adapter<TaeAmountAdapter.ViewHolder> {

    /** Told of each amount picked. */
    public interface AmountSelectionListener {
        void onAmountSelected(TaeAmount taeAmount);
    }

    private final List<TaeAmount> amounts;
    private final AmountSelectionListener listener;
    /**
     * A position into amounts, not the amount itself, so the list must keep its order and size
     * after a pick. For example, position 2 of a list that shrinks to two items makes
     * getSelectedAmount throw.
     */
    private int selected = RecyclerView.NO_POSITION;

    public TaeAmountAdapter(List<TaeAmount> amounts, AmountSelectionListener listener) {
        this.amounts = amounts;
        this.listener = listener;
    }

    public TaeAmount getSelectedAmount() {
        return selected == RecyclerView.NO_POSITION ? null : amounts.get(selected);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tae_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isSelected = position == selected;
        holder.button.setText(holder.itemView.getContext().getString(R.string.template_currency, amounts.get(position).getAmount()));
        holder.button.setBackgroundResource(isSelected ? R.drawable.shape_balance_card_layer_1 : R.drawable.button_service_no_active);
        holder.button.setTextColor(holder.itemView.getResources().getColor(isSelected ? R.color.white : R.color.gray_text_strong));
        holder.button.setOnClickListener(v -> {
            // The position is read at tap time because the holder may since have been rebound to
            // another row. NO_POSITION here clears the selection and reports null.
            selected = holder.getAdapterPosition();
            // Rebinding all rows is what removes the fill from the previously selected button.
            notifyDataSetChanged();
            listener.onAmountSelected(getSelectedAmount());
        });
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        ViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.b_tae);
        }
    }
}
