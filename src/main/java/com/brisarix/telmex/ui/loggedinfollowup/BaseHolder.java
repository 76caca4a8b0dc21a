package com.brisarix.telmex.ui.loggedinfollowup;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list holder of the logged-in follow-up: a card that the holder fills with its content, and the
 * context that content is inflated and formatted with.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    protected final Context context;
    protected final CardView container;

    protected BaseHolder(CardView view) {
        super(view);
        context = view.getContext();
        container = view;
    }
}
