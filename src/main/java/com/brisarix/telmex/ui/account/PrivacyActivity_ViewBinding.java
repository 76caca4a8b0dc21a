/*
 * Finds PrivacyActivity's toolbar, assistance button and privacy card by resource ID and assigns
 * them to its fields; unbind nulls them so the activity no longer holds the views.
 */
package com.brisarix.telmex.ui.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.cvPrivacy = Utils.findRequiredViewAsType(source, R.id.cvPrivacy, "field 'cvPrivacy'", CardView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.cvPrivacy = null;
  }
}
