/*
 * Lists a service's options, each row a bare TextView labelled from its option, and hands the
 * tapped option to the listener.
 */
package com.microsoft.clarity.pe;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oe.i0;
import com.telmex.mitelmex.R;

import java.util.List;

/** Adapter (shortened name) of a service's options sheet: a tap on an option hands it to the listener. */
public class j extends RecyclerView.Adapter<j.b> {

    public interface a {
        void o(i0 option);
    }

    private final List<i0> options;
    private final a listener;

    public j(List<i0> options, a listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only if item_entertainment_option's root is a TextView; otherwise this
        // throws ClassCastException.
        return new b((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertainment_option, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        i0 option = options.get(position);
        holder.label.setText(option.a());
        // The click goes on the label, which is the whole row view, and captures this position's
        // option.
        holder.label.setOnClickListener(v -> listener.o(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class b extends RecyclerView.ViewHolder {
        final TextView label;

        /**
         * The row is itself the label, so no findViewById lookup is needed.
         */
        b(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
