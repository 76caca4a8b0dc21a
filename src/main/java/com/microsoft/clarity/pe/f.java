package com.microsoft.clarity.pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oe.g;
import com.microsoft.clarity.oe.i0;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter (shortened name) of the hire page: one row a service the line can add, with its hire
 * button; the button hands the row to the listener, and r() tells it there is nothing to add.
 */
public class f extends RecyclerView.Adapter<d.b> {

    public interface a {
        void l(g item, List<i0> actions);

        void r();
    }

    private final List<g> rows;
    private final a listener;

    public f(List<g> rows, a listener) {
        this.rows = rows;
        this.listener = listener;
        if (rows.isEmpty()) {
            listener.r();
        }
    }

    @Override
    public d.b onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d.b(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertainment_service, parent, false));
    }

    @Override
    public void onBindViewHolder(d.b holder, int position) {
        g row = rows.get(position);
        holder.bind(row);
        holder.hire.setVisibility(View.VISIBLE);
        holder.hire.setOnClickListener(v -> listener.l(row, new ArrayList<>()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
