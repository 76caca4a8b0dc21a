/*
 * Binds the toolbar, assistance button, error title, error description and accept button of an
 * EntertainmentErrorActivity to views under a source view, and nulls them on unbind. It resolves
 * the same appbar and btn_assistance ids as the main entertainment binding, so both layouts must
 * hold views of these types under those ids.
 */
package com.brisarix.telmex.ui.entertainment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class EntertainmentErrorActivity_ViewBinding implements Unbinder {
  private EntertainmentErrorActivity target;

  public EntertainmentErrorActivity_ViewBinding(EntertainmentErrorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    // The description is bound before the title, which affects only which missing id is reported
    // first.
    target.tvDescriptionError = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'tvDescriptionError'", TextView.class);
    target.tvTitleError = Utils.findRequiredViewAsType(source, R.id.tv_title_error, "field 'tvTitleError'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.b_accept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    EntertainmentErrorActivity target = this.target;
    // A second call throws because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.tvDescriptionError = null;
    target.tvTitleError = null;
    target.btnAccept = null;
  }
}
