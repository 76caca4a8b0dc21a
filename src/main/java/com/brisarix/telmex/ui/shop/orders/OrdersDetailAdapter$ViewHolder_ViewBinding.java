/*
 * Looks up the six text views of one order-product row under the row's root view, stores them in
 * the adapter's ViewHolder, and nulls them out again on unbind. This construction must finish
 * before the holder's bind method touches any text view. Unbind may run only once, because it
 * clears its own target reference first and throws on a repeat call.
 */
package com.brisarix.telmex.ui.shop.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public final class OrdersDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrdersDetailAdapter.ViewHolder target;

  public OrdersDetailAdapter$ViewHolder_ViewBinding(OrdersDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view found is not a
    // TextView, construction fails with an error naming the field.
    target.tvOrderFolio = Utils.findRequiredViewAsType(source, R.id.tv_order_folio_number, "field 'tvOrderFolio'", TextView.class);
    target.tvDateOrder = Utils.findRequiredViewAsType(source, R.id.tv_date_order, "field 'tvDateOrder'", TextView.class);
    target.tvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'tvNameProduct'", TextView.class);
    target.tvPriceProduct = Utils.findRequiredViewAsType(source, R.id.tv_price_product, "field 'tvPriceProduct'", TextView.class);
    target.tvMethodPayment = Utils.findRequiredViewAsType(source, R.id.tv_Payment_method, "field 'tvMethodPayment'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersDetailAdapter.ViewHolder target = this.target;
    // Guards against double unbinding; the target reference is nulled before the fields so that a
    // repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderFolio = null;
    target.tvDateOrder = null;
    target.tvNameProduct = null;
    target.tvPriceProduct = null;
    target.tvMethodPayment = null;
    target.tvStatus = null;
  }
}
