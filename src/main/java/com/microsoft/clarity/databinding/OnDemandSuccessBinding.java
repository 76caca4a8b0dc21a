/*
 * Holds the views of the on-demand success layout. The inflate overloads inflate the layout,
 * attach it only when asked and pass the root to bind. bind looks up the toolbar, the assistance
 * and accept buttons and the five detail texts by id, then gives them to the private constructor
 * with the FrameLayout root. The fields are final, so the screen fills the texts through these
 * references. getRoot and g return the same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding of activity_on_demand_success, the booked on-demand event: the line, speed, price,
 * validity and duration texts, the accept button, the toolbar and the assistance button.
 */
public final class OnDemandSuccessBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final AssistanceButton assistanceButton;
    public final Button acceptButton;
    public final TextView lineText;
    public final TextView speedText;
    public final TextView priceText;
    public final TextView validityText;
    public final TextView durationText;

    /**
     * The parameters follow the order of the findViewById calls in bind. A new view has to be
     * added in both places at the same position.
     */
    private OnDemandSuccessBinding(FrameLayout rootView, Toolbar toolbar, AssistanceButton assistanceButton,
                                   Button acceptButton, TextView lineText, TextView speedText,
                                   TextView priceText, TextView validityText, TextView durationText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.assistanceButton = assistanceButton;
        this.acceptButton = acceptButton;
        this.lineText = lineText;
        this.speedText = speedText;
        this.priceText = priceText;
        this.validityText = validityText;
        this.durationText = durationText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static OnDemandSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached so that the parent only supplies LayoutParams. A true
     * attachToParent then adds it, which requires a non-null parent.
     */
    public static OnDemandSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_demand_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to its parameter's type, so a view of another type throws
     * ClassCastException here, as does a root that is not a FrameLayout. A missing id leaves only
     * that field null.
     */
    public static OnDemandSuccessBinding bind(View root) {
        return new OnDemandSuccessBinding((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_accept_success),
                root.findViewById(R.id.tv_sevice_telmex),
                root.findViewById(R.id.tv_speed_megas),
                root.findViewById(R.id.tv_price),
                root.findViewById(R.id.tv_validity),
                root.findViewById(R.id.tv_duration_service));
    }
}
