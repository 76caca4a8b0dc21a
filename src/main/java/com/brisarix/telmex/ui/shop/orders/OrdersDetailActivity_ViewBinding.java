/*
 * Wires an OrdersDetailActivity's toolbar, order list and assistance button to views found by id
 * under a given root view, and clears those fields again on unbind. The constructor does all three
 * lookups at once, so a layout missing any of these ids fails while the binding is being built
 * rather than on first use.
 */
package com.brisarix.telmex.ui.shop.orders;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class OrdersDetailActivity_ViewBinding implements Unbinder {
  private OrdersDetailActivity target;

  public OrdersDetailActivity_ViewBinding(OrdersDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'",
        AssistanceButton.class);
  }

  @Override
  public void unbind() {
    OrdersDetailActivity target = this.target;
    // A second unbind call throws here, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvOrders = null;
    target.bAssistance = null;
  }
}
