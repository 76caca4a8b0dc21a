/*
 * Generated ButterKnife binding for ServiceOptionAdapter.ViewHolder. The constructor looks up the
 * icon and label views by id and assigns them; unbind sets them back to null and throws if run
 * twice.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class ServiceOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOptionAdapter.ViewHolder target;

  public ServiceOptionAdapter$ViewHolder_ViewBinding(ServiceOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_logo_option = Utils.findRequiredViewAsType(source, R.id.iv_logo_option, "field 'iv_logo_option'", ImageView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the null check above.
    this.target = null;

    target.iv_logo_option = null;
    target.tv_option = null;
  }
}
