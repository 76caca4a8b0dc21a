/*
 * Assigns PayAnotherLineCardFragment's single number field from the inflated card and clears it in
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

public class PayAnotherLineCardFragment_ViewBinding implements Unbinder {
  private PayAnotherLineCardFragment target;

  public PayAnotherLineCardFragment_ViewBinding(PayAnotherLineCardFragment target, View source) {
    this.target = target;

    target.tietTelephone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tiet_cv_pay_number, "field 'tietTelephone'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    PayAnotherLineCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tietTelephone = null;
  }
}
