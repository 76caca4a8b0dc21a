package com.microsoft.clarity.yi;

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

import com.brisarix.telmex.ui.tae.history.Movement;
import com.brisarix.telmex.ui.tae.history.MovementAdapter;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The TAE screen's history page (shortened name): the movements of the line's TAE credit (number,
 * kind, date and amount), or a notice when there are none. The screen hands the movements in with
 * {@link #Q(List)}, before or after the page's view exists.
 */
public class e extends Fragment {

    private final List<Movement> movements = new ArrayList<>();
    private boolean loaded;
    private RecyclerView list;
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_history_page, container, false);
        list = root.findViewById(R.id.rv_history);
        emptyText = root.findViewById(R.id.tv_tae_label_no_movements);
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
        list = null;
        emptyText = null;
    }

    /** The credit's movements. */
    public void Q(List<Movement> movements) {
        this.movements.clear();
        if (movements != null) {
            this.movements.addAll(movements);
        }
        loaded = true;
        show();
    }

    private void show() {
        if (list == null || !loaded) {
            return;
        }
        emptyText.setVisibility(movements.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new MovementAdapter(new ArrayList<>(movements)));
    }
}
