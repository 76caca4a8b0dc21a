/*
 * Keeps a list of recharge amounts and the amount marked as picked, and redraws a three-column
 * grid of amount buttons from them. R and Q may be called before the view exists or after it is
 * destroyed: both only change state and call show, which does nothing without a view and is run
 * again in onViewCreated. A tap on an amount is reported to a host implementing a. Only without
 * such a host does the tap mark the amount here directly. "Continuar" is enabled only while an
 * amount is marked. It opens TaeRechargeActivity with the TaeActivity host's recharge data.
 */
package com.microsoft.clarity.zi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.tae.TaeActivity;
import com.brisarix.telmex.ui.tae.recharge.TaeRechargeActivity;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The TAE screen's recharge page (shortened name): the recharge amounts that can be bought
 * ({@link #R(List)}). Tapping one reports it to the host ({@link a#z(String, boolean)} as a credit
 * recharge), which marks it here ({@link #Q(String)}); "Continuar" then opens the recharge flow
 * (TaeRechargeActivity, "RD" extra) with the host's recharge data.
 */
public class i extends Fragment {

    /**
     * Owned by the fragment and filled by copying, so later changes to the caller's list do not
     * reach the grid.
     */
    private final List<String> amounts = new ArrayList<>();
    /**
     * Null means nothing is picked, which keeps "Continuar" disabled and leaves every button
     * unmarked.
     */
    private String selectedAmount;
    private RecyclerView list;
    private Button continueButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_recharge_page, container, false);
        list = root.findViewById(R.id.rv_recharge_amounts);
        continueButton = root.findViewById(R.id.b_tae_recharge_continue);
        // Three buttons per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        continueButton.setOnClickListener(this::onContinueClicked);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows amounts that R delivered before the view existed.
        show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released; amounts and selectedAmount survive, so a recreated view
        // shows the same list and selection.
        list = null;
        continueButton = null;
    }

    /** The amounts that can be bought. */
    public void R(List<String> amounts) {
        this.amounts.clear();
        if (amounts != null) {
            this.amounts.addAll(amounts);
        }
        // Drops a selection that is no longer offered. For example, "100" picked and a new list
        // ["50", "200"] clears it, which disables "Continuar".
        if (selectedAmount != null && !this.amounts.contains(selectedAmount)) {
            selectedAmount = null;
        }
        show();
    }

    /** Marks {@code amount} as the one picked. */
    public void Q(String amount) {
        selectedAmount = amount;
        show();
    }

    private void show() {
        if (list == null) {
            return;
        }
        // A fresh adapter over a copy of the list is built on every change, so the marked button
        // is redrawn without notifying the old adapter.
        list.setAdapter(new AmountsAdapter(new ArrayList<>(amounts)));
        continueButton.setEnabled(selectedAmount != null);
    }

    /**
     * With a host implementing a, the tap is only reported as a credit recharge and this page's
     * mark is not changed here. Otherwise Q marks the amount directly.
     */
    private void onAmountClicked(String amount) {
        if (getActivity() instanceof a) {
            ((a) getActivity()).z(amount, true);
        } else {
            Q(amount);
        }
    }

    private void onContinueClicked(View view) {
        // Nothing opens without a selection or when the host is not a TaeActivity. The extra
        // carries the host's recharge data, not selectedAmount itself.
        if (selectedAmount == null || !(getActivity() instanceof TaeActivity)) {
            return;
        }
        Intent intent = new Intent(getContext(), TaeRechargeActivity.class);
        intent.putExtra("RD", ((TaeActivity) getActivity()).getRechargeData());
        startActivity(intent);
    }

    private class AmountsAdapter extends RecyclerView.Adapter<AmountsAdapter.Holder> {

        private final List<String> items;

        AmountsAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tae_amount, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String amount = items.get(position);
            // Compared as strings; a null selectedAmount marks no button.
            boolean selected = amount.equals(selectedAmount);
            holder.button.setText(holder.itemView.getContext().getString(R.string.template_currency, amount));
            holder.button.setBackgroundResource(selected
                    ? R.drawable.shape_balance_card_layer_1 : R.drawable.button_service_no_active);
            holder.button.setTextColor(holder.itemView.getResources()
                    .getColor(selected ? R.color.white : R.color.gray_text_strong));
            // The listener is set again on each bind, so a recycled holder reports its current
            // row's amount.
            holder.button.setOnClickListener(v -> onAmountClicked(amount));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final Button button;

            Holder(View view) {
                super(view);
                button = view.findViewById(R.id.b_tae);
            }
        }
    }
}
