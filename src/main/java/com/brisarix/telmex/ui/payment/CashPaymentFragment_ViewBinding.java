/*
 * Resolves the cash-payment fragment's views from the fragment's root view into its fields, and
 * clears them on unbind. Lookups run in the order written and stop at the first missing or
 * mistyped view with an IllegalStateException. Unbind may be called once; a second call throws.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.PrefixTextInputEditText;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class CashPaymentFragment_ViewBinding implements Unbinder {
  private CashPaymentFragment target;

  public CashPaymentFragment_ViewBinding(CashPaymentFragment target, View source) {
    this.target = target;

    // The toolbar is read from the appbar id, so in this layout that id must carry a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // This amount field uses the same id as PaymentActivity's ptietAmount, so both layouts put a
    // PrefixTextInputEditText at that id.
    target.ptietHeaderAmount = Utils.findRequiredViewAsType(source, R.id.ptiet_payment_header_amount, "field 'ptietHeaderAmount'", PrefixTextInputEditText.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_cash_payment_code, "field 'tvBarcode'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcodeText = Utils.findRequiredViewAsType(source, R.id.tv_cash_payment_code_text, "field 'tvBarcodeText'", TextView.class);
    // Only the RecyclerView itself is bound here; the binding sets no adapter or layout manager on
    // it.
    target.rvRetailers = Utils.findRequiredViewAsType(source, R.id.rv_cash_payments_places, "field 'rvRetailers'", RecyclerView.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.cvCode = Utils.findRequiredViewAsType(source, R.id.cv_cash_payment_code, "field 'cvCode'", CardView.class);
  }

  @Override
  public void unbind() {
    CashPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ptietHeaderAmount = null;
    target.tvBarcode = null;
    target.ivBarcode = null;
    target.tvBarcodeText = null;
    target.rvRetailers = null;
    target.ibShare = null;
    target.cvCode = null;
  }
}
