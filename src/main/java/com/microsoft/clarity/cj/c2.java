/*
 * Fills one row per string in the type list: each known success type gets its logo and text, and
 * any other string gets a hidden row. The Netflix row switches to a pending text depending on the
 * pop-up action given at construction. Each bind resets the row's visibility, so a recycled view
 * keeps no state from an earlier type.
 */
package com.microsoft.clarity.cj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

import java.util.List;

/**
 * Adapter (shortened name) of the services listed on the Netflix success screen, one row per
 * success type (TYPE_NETFLIX_SUCCESS, TYPE_AMAZON_SUCCESS, TYPE_MAX_SUCCESS,
 * TYPE_DISNEY_STANDARD_SUCCESS, TYPE_FORMULA_SUCCESS, TYPE_MVS_HUB_SUCCESS). Netflix still waits
 * for direct debit when the pop-up action was TYPE_DIRECT_DEBIT or TYPE_UNDERSTOOD.
 */
public class c2 extends RecyclerView.Adapter<c2.ServiceHolder> {

    private final List<String> types;
    private final String actionType;

    public c2(List<String> types, String actionType) {
        this.types = types;
        // A null action becomes empty so the equals checks in onBindViewHolder need no null test;
        // it then matches neither pending action.
        this.actionType = actionType == null ? "" : actionType;
    }

    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upsell_success_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {
        switch (types.get(position)) {
            case "TYPE_NETFLIX_SUCCESS":
                // For example, action TYPE_DIRECT_DEBIT or TYPE_UNDERSTOOD gives the pending
                // Netflix text, while an empty action or any other value gives the plain one.
                boolean pending = actionType.equals("TYPE_DIRECT_DEBIT") || actionType.equals("TYPE_UNDERSTOOD");
                holder.bind(R.drawable.ic_netflix, pending ? R.string.upsell_success_netflix_pending : R.string.upsell_success_netflix);
                break;
            case "TYPE_AMAZON_SUCCESS":
                holder.bind(R.drawable.ic_amazon_upsell, R.string.upsell_success_amazon);
                break;
            case "TYPE_MAX_SUCCESS":
                holder.bind(R.drawable.ic_max, R.string.upsell_success_max);
                break;
            case "TYPE_DISNEY_STANDARD_SUCCESS":
                holder.bind(R.drawable.ic_disney_check, R.string.upsell_success_disney);
                break;
            case "TYPE_FORMULA_SUCCESS":
                holder.bind(R.drawable.ic_formula_small, R.string.upsell_success_formula);
                break;
            case "TYPE_MVS_HUB_SUCCESS":
                holder.bind(R.drawable.ic_mvs_hub, R.string.upsell_success_mvs_hub);
                break;
            default:
                // An unknown type still counts toward getItemCount but takes no space, as its view
                // is gone.
                holder.itemView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every type, hidden rows included.
        return types.size();
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {

        private final ImageView logo;
        private final TextView description;

        ServiceHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_service_logo);
            description = itemView.findViewById(R.id.tv_service_description);
        }

        void bind(int logoRes, int textRes) {
            // Visibility is set again because a recycled view may come from a row the default case
            // hid; without this a known type could stay invisible.
            itemView.setVisibility(View.VISIBLE);
            logo.setImageResource(logoRes);
            description.setText(textRes);
        }
    }
}
