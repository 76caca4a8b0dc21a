/*
 * Connects an ApplexActivity's view fields to views found by id under a given root view, and later
 * clears them. The constructor looks up each id with Butterknife's Utils and assigns the result to
 * the matching field on the activity. unbind then sets those same fields to null. The binding
 * holds the activity only until that first unbind.
 */
package com.brisarix.telmex.ui.applex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ApplexActivity_ViewBinding implements Unbinder {
  private ApplexActivity target;

  public ApplexActivity_ViewBinding(ApplexActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent under source or the view is not an AssistanceButton,
    // so a missing view fails here rather than later at use; the quoted string names the field in
    // that error.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.tilFolio = Utils.findRequiredViewAsType(source, R.id.til_folio, "field 'tilFolio'", TextInputLayout.class);
    target.tietFolio = Utils.findRequiredViewAsType(source, R.id.tiet_folio, "field 'tietFolio'", TextInputEditText.class);
    target.tilPostalcode = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'tilPostalcode'", TextInputLayout.class);
    target.tvWhereFolio = Utils.findRequiredViewAsType(source, R.id.tv_where_my_folio, "field 'tvWhereFolio'", TextView.class);
    target.tietPostalCode = Utils.findRequiredViewAsType(source, R.id.tiet_postal_code, "field 'tietPostalCode'", TextInputEditText.class);
    target.bApplicationOrder = Utils.findRequiredViewAsType(source, R.id.b_application_order, "field 'bApplicationOrder'", Button.class);
    target.lyCallHelp = Utils.findRequiredViewAsType(source, R.id.ly_call_help, "field 'lyCallHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets the check and the clearing use one reference; a second unbind
    // finds null and throws instead of passing quietly.
    ApplexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a new binding needs a line in both
    // places.
    target.bAssistance = null;
    target.tilFolio = null;
    target.tietFolio = null;
    target.tilPostalcode = null;
    target.tvWhereFolio = null;
    target.tietPostalCode = null;
    target.bApplicationOrder = null;
    target.lyCallHelp = null;
  }
}
