/*
 * Finds the product text, detail image and folio number text inside one order row's view and
 * assigns them to that row's ViewHolder fields. unbind clears them again. Lookups happen once, in
 * the constructor, and unbind is allowed only once per instance.
 */
package com.brisarix.telmex.ui.shop.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public final class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder target;

  public OrdersAdapter$ViewHolder_ViewBinding(OrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Searching within source, the row's own view, means each holder gets the views of its own row
    // and not another row's.
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_order_product, "field 'tvProduct'", TextView.class);
    target.ivDetailOrder = Utils.findRequiredViewAsType(source, R.id.iv_Detail_orders, "field 'ivDetailOrder'", ImageView.class);
    target.tvFolioNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_folio_number, "field 'tvFolioNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProduct = null;
    target.ivDetailOrder = null;
    target.tvFolioNumber = null;
  }
}
