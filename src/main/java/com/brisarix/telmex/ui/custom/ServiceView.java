/*
 * Compound view that shows a logo and a short text from a bound layout. The layout attaches to
 * this view when it is built. Layout attributes can supply both values, and the setters replace
 * them later and refresh the bound views at once.
 */
package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.microsoft.clarity.kd.fb;
import com.microsoft.clarity.ub.a;
import com.telmex.mitelmex.R;

/**
 * A view that displays a service logo and description
 */

public class ServiceView extends LinearLayout {
    // UI
    private fb binding;

    // Properties

    private int logoRes;
    /**
     * Shown when the layout gives no description attribute.
     */
    private String description = "Sin costo";

    public ServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout directly to this LinearLayout, so no extra addView is
        // needed.
        binding = fb.c(inflater, this, true);

        // Without attributes neither update method runs; logoRes stays 0 and the inflated views
        // keep whatever the layout file defines.
        if(attrs == null) return;

        // Index 0 of a.d is read as the description and index 1 as the logo; recycle in the
        // finally block runs even if an update throws.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, a.d);

        try {
            logoRes = attributes.getResourceId(1, R.drawable.ic_claro_paramount);
            updateLogo();

            // getString returns null when the attribute is absent, so the default text is kept
            // in that case.
            String text = attributes.getString(0);
            if (text != null) description = text;
            updateDescription();
        } finally {
            attributes.recycle();
        }
    }

    private void updateDescription() {
        binding.c.setText(description);
    }

    private void updateLogo() {
        binding.b_3.setImageResource(logoRes);
    }

    /**
     * Takes the text as given, with no fallback to the default, and pushes it to the label right
     * away.
     */
    public void setServiceDescription(String text) {
        description = text;
        updateDescription();
    }

    public void setServiceLogo(int logoId) {
        logoRes = logoId;
        updateLogo();
    }
}
