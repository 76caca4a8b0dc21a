/*
 * Binds StatusApplexActivity's four view fields to views found by id under a root view, and nulls
 * them on unbind. The lookups throw when an id is missing or its view has another type.
 */
package com.brisarix.telmex.ui.applex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class StatusApplexActivity_ViewBinding implements Unbinder {
  private StatusApplexActivity target;

  public StatusApplexActivity_ViewBinding(StatusApplexActivity target, View source) {
    this.target = target;

    // The bAssistance field is bound to R.id.btn_chat, so this screen's layout must hold an
    // AssistanceButton under that id.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'bAssistance'", AssistanceButton.class);
    target.rvStatusInstallation = Utils.findRequiredViewAsType(source, R.id.rv_status_installation, "field 'rvStatusInstallation'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatusApplexActivity target = this.target;
    // Guards against a second unbind, which throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bAssistance = null;
    target.rvStatusInstallation = null;
    target.tv_title = null;
    target.ivCar = null;
  }
}
