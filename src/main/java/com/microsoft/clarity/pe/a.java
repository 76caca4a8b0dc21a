package com.microsoft.clarity.pe;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.claro.OferAddOnsBean;
import com.microsoft.clarity.yb.f;
import com.telmex.mitelmex.R;

import java.util.List;

/**
 * Adapter (shortened name) of the Claro video add-ons list: one row per product, the ones the
 * line has (active: "hired", no button) then the ones on offer (an add button that hands the
 * add-on to the listener {@link a_2#h}). Tapping a row shows or hides its description.
 */
public class a extends RecyclerView.Adapter<a.b_2> {

    /** Told which add-on the user chose to hire. */
    public interface a_2 {
        void h(OferAddOnsBean oferAddOnsBean);
    }

    /** One row. */
    static class b_2 extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView description;
        final Button add;

        b_2(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_add_on_name);
            price = itemView.findViewById(R.id.tv_add_on_price);
            description = itemView.findViewById(R.id.tv_add_on_description);
            add = itemView.findViewById(R.id.btn_add_on);
        }
    }

    private final List<OferAddOnsBean> items;
    private final a_2 listener;

    public a(List<OferAddOnsBean> items, a_2 listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public b_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new b_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_on, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull b_2 holder, int position) {
        OferAddOnsBean item = items.get(position);
        holder.name.setText(f.c(item.getName()));
        String price = f.c(item.getPrice());
        String promo = f.c(item.getPromo());
        holder.price.setText(TextUtils.isEmpty(promo) ? price : price + " · " + promo);
        holder.description.setText(f.c(item.getDescriptionAddon()));
        holder.description.setVisibility(item.isDescriptionActive() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            item.setDescriptionActive(!item.isDescriptionActive());
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
        if (item.isActive()) {
            holder.add.setText(R.string.r3_add_on_active);
            holder.add.setEnabled(false);
            holder.add.setOnClickListener(null);
        } else {
            holder.add.setText(R.string.r3_add_on_add);
            holder.add.setEnabled(true);
            holder.add.setOnClickListener(v -> listener.h(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
