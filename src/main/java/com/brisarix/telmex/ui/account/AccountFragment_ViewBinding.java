/*
 * Assigns AccountFragment's three view fields from views looked up by ID in the inflated layout
 * and nulls them again on unbind; ButterKnife.bind in the fragment returns this as its Unbinder.
 */
package com.brisarix.telmex.ui.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the expected class,
    // and the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.cvProfile = Utils.findRequiredViewAsType(source, R.id.cv_profile, "field 'cvProfile'", CardView.class);
    target.cvPrivacy = Utils.findRequiredViewAsType(source, R.id.cvPrivacy, "field 'cvPrivacy'", CardView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvProfile = null;
    target.cvPrivacy = null;
  }
}
