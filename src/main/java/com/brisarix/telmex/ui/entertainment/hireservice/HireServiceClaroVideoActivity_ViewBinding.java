/*
 * Binds the toolbar, assistance button, activation button and terms-and-conditions text of the
 * target hire activity from a source view by resource id. It keeps the target so that unbind can
 * null the four fields once.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HireServiceClaroVideoActivity_ViewBinding implements Unbinder {
  private HireServiceClaroVideoActivity target;

  public HireServiceClaroVideoActivity_ViewBinding(HireServiceClaroVideoActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.btnActivateClaro = Utils.findRequiredViewAsType(source, R.id.btn_activate_claro, "field 'btnActivateClaro'", Button.class);
    // The terms text view uses the terms_conditions id, which lacks the tv_ prefix of its field.
    // Each lookup throws IllegalStateException when its id is missing or the view found has
    // another type.
    target.tvTermsConditions = Utils.findRequiredViewAsType(source, R.id.terms_conditions, "field 'tvTermsConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    HireServiceClaroVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnActivateClaro = null;
    target.tvTermsConditions = null;
  }
}
