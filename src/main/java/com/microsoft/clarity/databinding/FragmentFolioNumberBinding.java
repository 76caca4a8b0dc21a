/*
 * Turns a fragment_folio_number tree into typed fields. Both inflate overloads end in bind, which
 * is public, so a root inflated elsewhere can be wrapped too. bind casts the root to LinearLayout
 * and looks up five children by id, passing them to a constructor that only stores them.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_folio_number: the follow-up request form: folio number, zip code, their help buttons and the send button.
 */
public final class FragmentFolioNumberBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextInputEditText folioInput;
    public final ImageView folioInfoButton;
    public final TextInputEditText zipCodeInput;
    public final ImageView tooltipButton;
    public final Button submitButton;

    private FragmentFolioNumberBinding(LinearLayout rootView, TextInputEditText folioInput, ImageView folioInfoButton, TextInputEditText zipCodeInput, ImageView tooltipButton, Button submitButton) {
        this.rootView = rootView;
        this.folioInput = folioInput;
        this.folioInfoButton = folioInfoButton;
        this.zipCodeInput = zipCodeInput;
        this.tooltipButton = tooltipButton;
        this.submitButton = submitButton;
    }

    /**
     * Returns the root typed as LinearLayout; g returns the same object as a plain View.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Example: inflate(inflater) calls inflate(inflater, null, false), so the tree is built
     * without layout params from a parent and is not attached.
     */
    public static FragmentFolioNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFolioNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_folio_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if root is not a LinearLayout; each child field is null when its
     * id is missing.
     */
    public static FragmentFolioNumberBinding bind(View root) {
        return new FragmentFolioNumberBinding((LinearLayout) root,
                root.findViewById(R.id.tiet_folio_number),
                root.findViewById(R.id.btn_more_info_os),
                root.findViewById(R.id.tiet_zip_code),
                root.findViewById(R.id.btn_more_info_zip),
                root.findViewById(R.id.btn_send_folio_number));
    }
}
