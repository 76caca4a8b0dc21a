/*
 * Connects InfinitumMailPage's nine view fields to the views of an inflated layout and releases
 * them again. The constructor looks up each id in the source view, checks its type and assigns the
 * view directly to the page's package-visible field. unbind nulls each of those fields and forgets
 * the page, and it may be called only once per binding.
 */
package com.brisarix.telmex.ui.services.pages.infinitummail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class InfinitumMailPage_ViewBinding implements Unbinder {
    private InfinitumMailPage target;

    public InfinitumMailPage_ViewBinding(InfinitumMailPage target, View source) {
        // The page is kept so that unbind knows whose fields to clear.
        this.target = target;

        // If the id is missing or the view has another type, this throws with the quoted field
        // name in the message, so the layout must contain every listed id.
        target.tvServiceTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
        target.tvServiceLegend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_legend, "field 'tvServiceLegend'", TextView.class);
        target.tvServiceElement1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_1, "field 'tvServiceElement1'", TextView.class);
        target.tvServiceElement2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_2, "field 'tvServiceElement2'", TextView.class);
        target.tvServiceElement3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_3, "field 'tvServiceElement3'", TextView.class);
        target.tvServiceElement4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_4, "field 'tvServiceElement4'", TextView.class);
        target.tvServiceElement5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_5, "field 'tvServiceElement5'", TextView.class);
        target.tvServiceElement6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_service_element_6, "field 'tvServiceElement6'", TextView.class);
        target.bInfinitumMail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.b_service, "field 'bInfinitumMail'", Button.class);
    }

    @Override
    public void unbind() {
        InfinitumMailPage target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the page from holding on to views from a layout that has been
        // torn down.
        target.tvServiceTitle = null;
        target.tvServiceLegend = null;
        target.tvServiceElement1 = null;
        target.tvServiceElement2 = null;
        target.tvServiceElement3 = null;
        target.tvServiceElement4 = null;
        target.tvServiceElement5 = null;
        target.tvServiceElement6 = null;
        target.bInfinitumMail = null;
    }
}
