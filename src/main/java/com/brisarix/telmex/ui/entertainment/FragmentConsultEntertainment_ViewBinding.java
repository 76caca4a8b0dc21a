/*
 * Binds the list and the call text of a FragmentConsultEntertainment from its source view, and
 * releases them in unbind, which may run only once.
 */
package com.brisarix.telmex.ui.entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FragmentConsultEntertainment_ViewBinding implements Unbinder {
  private FragmentConsultEntertainment target;

  public FragmentConsultEntertainment_ViewBinding(FragmentConsultEntertainment target, View source) {
    this.target = target;

    // Only the reference is stored here; no adapter or layout manager is set.
    target.rvConsultService = Utils.findRequiredViewAsType(source, R.id.rv_consult_entertainment, "field 'rvConsultService'", RecyclerView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentConsultEntertainment target = this.target;
    // Throws if an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConsultService = null;
    target.tvCall = null;
  }
}
