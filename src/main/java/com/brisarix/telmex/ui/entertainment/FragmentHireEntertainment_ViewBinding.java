/*
 * Binds the single RecyclerView of a FragmentHireEntertainment from its source view, and nulls it
 * in unbind, which throws if called a second time.
 */
package com.brisarix.telmex.ui.entertainment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FragmentHireEntertainment_ViewBinding implements Unbinder {
  private FragmentHireEntertainment target;

  public FragmentHireEntertainment_ViewBinding(FragmentHireEntertainment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.rvHireService = Utils.findRequiredViewAsType(source, R.id.rv_hire_entertainment, "field 'rvHireService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentHireEntertainment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHireService = null;
  }
}
