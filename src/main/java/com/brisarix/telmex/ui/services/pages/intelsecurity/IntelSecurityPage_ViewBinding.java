/*
 * Connects IntelSecurityPage's ten view fields to an inflated layout and releases them again. The
 * constructor resolves each id in the source view and assigns the view to the page's field. unbind
 * clears all ten fields and the page reference, and only one unbind is allowed per binding.
 */
package com.brisarix.telmex.ui.services.pages.intelsecurity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class IntelSecurityPage_ViewBinding implements Unbinder {
    private IntelSecurityPage target;

    public IntelSecurityPage_ViewBinding(IntelSecurityPage target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.tvSubtitle1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_1, "field 'tvSubtitle1'", TextView.class);
        target.tvSubtitle2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_2, "field 'tvSubtitle2'", TextView.class);
        target.tvSubtitle3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_3, "field 'tvSubtitle3'", TextView.class);
        target.tvSubtitle4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_4, "field 'tvSubtitle4'", TextView.class);
        target.tvSubtitle5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_5, "field 'tvSubtitle5'", TextView.class);
        target.tvSubtitle6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_subtitle_6, "field 'tvSubtitle6'", TextView.class);
        target.cbTermsConditions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_intel_terms_conditions, "field 'cbTermsConditions'", CheckBox.class);
        target.tvTermsConditions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_intel_terms_conditions, "field 'tvTermsConditions'", TextView.class);
        target.bIntelSecurity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.b_intel_security, "field 'bIntelSecurity'", Button.class);
        // The shader is held as a plain View, so it is looked up without a type check.
        target.shader = butterknife.internal.Utils.findRequiredView(source, R.id.v_intel_shader, "field 'shader'");
    }

    @Override
    public void unbind() {
        IntelSecurityPage target = this.target;
        // Throws on a second unbind because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the page drop its references to views from a layout that has been
        // torn down.
        target.tvSubtitle1 = null;
        target.tvSubtitle2 = null;
        target.tvSubtitle3 = null;
        target.tvSubtitle4 = null;
        target.tvSubtitle5 = null;
        target.tvSubtitle6 = null;
        target.cbTermsConditions = null;
        target.tvTermsConditions = null;
        target.bIntelSecurity = null;
        target.shader = null;
    }
}
