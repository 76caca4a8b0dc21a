/*
 * Inflates fragment_adjustments_error_general and pairs its root with four views. Here inflate
 * runs the findViewById calls itself and passes the results into a constructor that only stores
 * them. The order of the lookups must therefore match the constructor's parameter order.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_adjustments_error_general, a clarification's error: the title, message,
 * the optional view and the accept button.
 */
public final class FragmentAdjustmentsErrorGeneralBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final View optionalView;
    public final Button btnAcceptErrorGeneral;

    /**
     * Stores what it is given without checks; any argument is null when the layout lacks that id.
     */
    private FragmentAdjustmentsErrorGeneralBinding(View rootView, TextView titleText, TextView messageText,
                                                   View optionalView, Button btnAcceptErrorGeneral) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.optionalView = optionalView;
        this.btnAcceptErrorGeneral = btnAcceptErrorGeneral;
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static FragmentAdjustmentsErrorGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_adjustments_error_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the new root only, after the optional addView, so a view with the
        // same id elsewhere in parent is never returned.
        return new FragmentAdjustmentsErrorGeneralBinding(root, root.findViewById(R.id.tv_adjustments_error_title),
                root.findViewById(R.id.tv_adjustments_error_message), root.findViewById(R.id.tv_adjustments_error_optional),
                root.findViewById(R.id.b_adjustments_error_accept));
    }
}
