/*
 * Copies three views, found by resource id under a source view, into fields of the target activity
 * and keeps the target, so that unbind can later null those same fields and drop the reference; a
 * second unbind throws.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FormulaOneActivity_ViewBinding implements Unbinder {
  private FormulaOneActivity target;

  public FormulaOneActivity_ViewBinding(FormulaOneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    // The button stored as btnHire is looked up under the btn_continue id.
    target.btnHire = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnHire'", Button.class);
  }

  @Override
  public void unbind() {
    FormulaOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnHire = null;
  }
}
