/*
 * Binds the used-amount label, the no-movements label, the history card and its RecyclerView of a
 * TaeHistoryFragment from its root view, and clears them on unbind. All four ids are required; a
 * missing one or one of another view type makes construction throw.
 */
package com.brisarix.telmex.ui.tae.history;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TaeHistoryFragment_ViewBinding implements Unbinder {
  private TaeHistoryFragment target;

  public TaeHistoryFragment_ViewBinding(TaeHistoryFragment target, View source) {
    this.target = target;

    target.txtUsedAmount = Utils.findRequiredViewAsType(source, R.id.tv_tae_used_amount, "field 'txtUsedAmount'", TextView.class);
    target.txtNoMovements = Utils.findRequiredViewAsType(source, R.id.tv_tae_label_no_movements, "field 'txtNoMovements'", TextView.class);
    target.cvHistory = Utils.findRequiredViewAsType(source, R.id.cv_history, "field 'cvHistory'", CardView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaeHistoryFragment target = this.target;
    // Unbind is allowed once; the fragment reference is released before its four fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsedAmount = null;
    target.txtNoMovements = null;
    target.cvHistory = null;
    target.rvHistory = null;
  }
}
