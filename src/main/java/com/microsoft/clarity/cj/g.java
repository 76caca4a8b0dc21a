/*
 * Shows a bottom sheet of three Netflix plan options, hides the option whose type equals current,
 * and shows the promotion view only when promotion is set. A click on an option closes the sheet
 * and passes that option's type string to the listener. OPTIONS and TYPES are parallel arrays read
 * with the same index in onCreateView, so the view at position k sends the type at position k.
 */
package com.microsoft.clarity.cj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmex.mitelmex.R;

/**
 * Sheet (shortened name) where the user picks the Netflix plan to add (with ads, standard or
 * premium); the plan the line already has is not offered. The choice goes to the listener.
 */
public class g extends BottomSheetDialogFragment {
    /**
     * Must keep the same length and order as TYPES, because index k of one is paired with index k
     * of the other.
     */
    private static final int[] OPTIONS = {R.id.netflix_type_ads, R.id.netflix_type_standard, R.id.netflix_type_premium};
    private static final String[] TYPES = {"NETFLIX_TYPE_ADS", "NETFLIX_TYPE_STANDARD", "NETFLIX_TYPE_PREMIUM"};

    private final String current;
    private final boolean promotion;
    private final l listener;

    /**
     * The no-argument form leaves listener null, so onCreate dismisses the sheet. A sheet built
     * this way, as when the framework recreates the fragment, never offers its options.
     */
    public g() {
        this(null, false, null);
    }

    public g(String current, boolean promotion, l listener) {
        this.current = current;
        this.promotion = promotion;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_netflix_type, container, false);
        for (int k = 0; k < OPTIONS.length; k++) {
            String type = TYPES[k];
            View option = root.findViewById(OPTIONS[k]);
            // A null or unknown current matches no type, so all three options stay visible.
            option.setVisibility(type.equals(current) ? View.GONE : View.VISIBLE);
            option.setOnClickListener(v -> {
                dismiss();
                listener.C(type);
            });
        }
        root.findViewById(R.id.netflix_type_promotion).setVisibility(promotion ? View.VISIBLE : View.GONE);
        return root;
    }

    /** Shows the sheet. */
    public void P(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
