/*
 * Shows data bundles in a list inside a fragment. S keeps its own copy of the given list and marks
 * the data as loaded. show draws the list only once both the data and the view exist, so whichever
 * of S or onViewCreated runs last draws it. Each draw puts a new adapter over a snapshot copy and
 * shows the empty text when there are no bundles. Tapping a row starts the bundle activity with
 * that row's item.
 */
package com.microsoft.clarity.xi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.tae.bundles.BundleData;
import com.brisarix.telmex.ui.tae.bundles.BundlesSetNumberActivity;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The TAE screen's bundles page (shortened name): the data bundles on sale; tapping one opens the
 * bundle flow (BundlesSetNumberActivity, "bundle" extra) for it. The screen hands the bundles in
 * with {@link #S(List)}, before or after the page's view exists.
 */
public class x extends Fragment {

    /**
     * This list belongs to the fragment: S clears and refills it but never replaces it.
     */
    private final List<BundleData> bundles = new ArrayList<>();
    /**
     * Tells "S not called yet" apart from "S got an empty or null list"; only the second case
     * shows the empty text.
     */
    private boolean loaded;
    private RecyclerView list;
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_bundles_page, container, false);
        list = root.findViewById(R.id.rv_tae_bundles);
        emptyText = root.findViewById(R.id.tv_tae_no_bundles);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these null, show returns at once while the view is gone, so an S call at that time
        // only stores the data until the view is made again.
        list = null;
        emptyText = null;
    }

    /** The bundles on sale. */
    public void S(List<BundleData> bundles) {
        this.bundles.clear();
        // A null list counts as empty: loaded still becomes true and the empty text shows.
        if (bundles != null) {
            this.bundles.addAll(bundles);
        }
        loaded = true;
        show();
    }

    private void show() {
        // Before onCreateView there are no views; before S there is nothing to draw, so the empty
        // text keeps its layout's default visibility.
        if (list == null || !loaded) {
            return;
        }
        emptyText.setVisibility(bundles.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets its own copy, so a later S that clears this.bundles cannot change the
        // rows under a live adapter.
        list.setAdapter(new BundlesAdapter(new ArrayList<>(bundles)));
    }

    private void openBundle(BundleData bundle) {
        Intent intent = new Intent(getContext(), BundlesSetNumberActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private class BundlesAdapter extends RecyclerView.Adapter<BundlesAdapter.Holder> {

        private final List<BundleData> items;

        BundlesAdapter(List<BundleData> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tae_bundle, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BundleData bundle = items.get(position);
            // A bundle with no display name shows its product code instead.
            holder.name.setText(bundle.getDisplayName() != null ? bundle.getDisplayName() : bundle.getProductCode());
            holder.data.setText(bundle.getDescription());
            holder.validity.setText(bundle.getValidUntil());
            // A recycled holder gets a new listener on each bind, so a tap opens the item bound
            // now, not an earlier one.
            holder.itemView.setOnClickListener(v -> openBundle(bundle));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView data;
            final TextView validity;

            Holder(View view) {
                super(view);
                // The views are looked up once per holder and reused on every bind.
                name = view.findViewById(R.id.tv_bundle_name);
                data = view.findViewById(R.id.tv_bundle_data);
                validity = view.findViewById(R.id.tv_bundle_validity);
            }
        }
    }
}
