/*
 * Binds the page's five text fields and its button to views in a given root view, and clears them
 * again on unbind.
 */
package com.brisarix.telmex.ui.services.pages.tae;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TaePage_ViewBinding implements Unbinder {
  private TaePage target;

  public TaePage_ViewBinding(TaePage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or names a view of another type, so a
    // layout mismatch fails at bind time.
    target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_tae_subtitle_1, "field 'tvSubtitle1'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_tae_subtitle_2, "field 'tvSubtitle2'", TextView.class);
    target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_tae_subtitle_3, "field 'tvSubtitle3'", TextView.class);
    target.tvSubtitle4 = Utils.findRequiredViewAsType(source, R.id.tv_tae_subtitle_4, "field 'tvSubtitle4'", TextView.class);
    target.tvSubtitle5 = Utils.findRequiredViewAsType(source, R.id.tv_tae_subtitle_5, "field 'tvSubtitle5'", TextView.class);
    target.bTae = Utils.findRequiredViewAsType(source, R.id.b_tae, "field 'bTae'", Button.class);
  }

  @Override
  public void unbind() {
    TaePage target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException. Nulling
    // the fields drops the page's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle1 = null;
    target.tvSubtitle2 = null;
    target.tvSubtitle3 = null;
    target.tvSubtitle4 = null;
    target.tvSubtitle5 = null;
    target.bTae = null;
  }
}
