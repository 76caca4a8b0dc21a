/*
 * Shows the recharge history: the used amount and, when movements exist, a divided list of them.
 * onCreateView inflates the layout and binds the four views, onViewCreated prepares the
 * RecyclerView with a vertical layout and a custom divider, and showHistory fills everything from
 * a History object. The unbinder kept here is what releases the bound views later.
 */
package com.brisarix.telmex.ui.tae.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;

public class TaeHistoryFragment extends BaseFragment {

    @BindView(R.id.tv_tae_used_amount)     TextView txtUsedAmount;
        @BindView(R.id.tv_tae_label_no_movements) TextView txtNoMovements;
                @BindView(R.id.cv_history) CardView cvHistory;
                @BindView(R.id.rv_history) RecyclerView rvHistory;

    @Override
    protected void initListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_history, container, false);
        // The unbinder is stored so the views bound here can be released when the view goes;
        // showHistory needs them bound first.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with R.drawable.divider; a new decoration is
        // added each time the view is created.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.addItemDecoration(itemDecoration);
    }

    /**
     * Must run while the view exists, since it writes to the bound views; each non-empty call
     * installs a fresh MovementAdapter.
     */
    public void showHistory(History history) {
        txtUsedAmount.setText(getContext().getString(R.string.template_currency, history.getUsedAmount()));
        // An empty list hides the card and shows the no-movements label, leaving any earlier
        // adapter in place; a non-empty one does the reverse and replaces the adapter.
        if (history.getMovements().isEmpty()) {
            cvHistory.setVisibility(View.GONE);
            txtNoMovements.setVisibility(View.VISIBLE);
        } else {
            cvHistory.setVisibility(View.VISIBLE);
            txtNoMovements.setVisibility(View.GONE);
            rvHistory.setAdapter(new MovementAdapter(history.getMovements()));
        }
    }
}
