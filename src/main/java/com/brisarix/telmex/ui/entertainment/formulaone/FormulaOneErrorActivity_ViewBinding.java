/*
 * Fills four view fields of the target error activity, among them the error description text and
 * the accept button, from a source view tree by resource id, and clears the same four fields in
 * unbind.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FormulaOneErrorActivity_ViewBinding implements Unbinder {
  private FormulaOneErrorActivity target;

  public FormulaOneErrorActivity_ViewBinding(FormulaOneErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when no view has
    // the id or the view found is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.tvDescriptionError = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'tvDescriptionError'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.b_accept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    FormulaOneErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any second unbind fail fast at the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.tvDescriptionError = null;
    target.btnAccept = null;
  }
}
