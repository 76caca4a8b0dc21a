/*
 * Binds the shop fragment's toolbar, header image, credit legend and orders button from the
 * fragment's view into its fields, and nulls those fields on unbind so the fragment keeps no views
 * afterward.
 */
package com.brisarix.telmex.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // The toolbar field is looked up by the appbar id, so that id must resolve to a Toolbar or the
    // binding fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_shop_header, "field 'ivHeader'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_shop_available_legend, "field 'tvCredit'", TextView.class);
    target.bOrdersStatus = Utils.findRequiredViewAsType(source, R.id.b_shop_orders_consult, "field 'bOrdersStatus'", Button.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind fails the null check.
    this.target = null;

    target.toolbar = null;
    target.ivHeader = null;
    target.tvCredit = null;
    target.bOrdersStatus = null;
  }
}
