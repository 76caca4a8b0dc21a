/*
 * Shows a list of recharge movements in a RecyclerView, one inflated row per entry.
 * onCreateViewHolder inflates the row layout and the ViewHolder binds its four text views through
 * ButterKnife; onBindViewHolder then passes the movement at that position to ViewHolder.bind,
 * which writes amount, date, number and type into the row.
 */
package com.brisarix.telmex.ui.tae.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import java.util.List;

public class MovementAdapter extends RecyclerView.Adapter<MovementAdapter.ViewHolder> {

    /**
     * Held as the caller's list, not a copy; getItemCount and onBindViewHolder read it live, so a
     * later change to it reaches the screen only after a notify call.
     */
    private List<Movement> movements;

    public MovementAdapter(List<Movement> movements) {
        this.movements = movements;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movement_date)   TextView txtMovementDate;
        @BindView(R.id.tv_movement_number) TextView txtMovementNumber;
                @BindView(R.id.tv_movement_amount) TextView txtMovementAmount;
                @BindView(R.id.tv_movement_type)   TextView txtMovementType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; bind must not run before this, or the
            // fields are still null.
            ButterKnife.bind(this, itemView);
        }

        void bind(Movement movement) {
            // Only the amount goes through the currency template string, with getAmount as its
            // argument; the other three values are set as they come.
            txtMovementAmount.setText(itemView.getContext().getString(R.string.template_currency, movement.getAmount()));
            txtMovementDate.setText(movement.getDate());
            txtMovementNumber.setText(movement.getNumber());
                        txtMovementType.setText(movement.getType());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recharge_movement, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position always lies between 0 and getItemCount() - 1, so get never leaves the list's
        // bounds.
        holder.bind(movements.get(position));
    }

    @Override
    public int getItemCount() {
        return movements.size();
    }
}
