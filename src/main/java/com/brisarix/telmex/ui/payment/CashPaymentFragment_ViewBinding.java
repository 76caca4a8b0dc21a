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

import bindings.ViewFinder;

public class CashPaymentFragment_ViewBinding implements Unbinder {
  private CashPaymentFragment target;

  public CashPaymentFragment_ViewBinding(CashPaymentFragment target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findTyped(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.ptietHeaderAmount = ViewFinder.findTyped(source, R.id.ptiet_payment_header_amount, "field 'ptietHeaderAmount'", PrefixTextInputEditText.class);
    target.tvBarcode = ViewFinder.findTyped(source, R.id.tv_cash_payment_code, "field 'tvBarcode'", TextView.class);
    // showBarcode sizes the barcode from this view's width.
    target.ivBarcode = ViewFinder.findTyped(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcodeText = ViewFinder.findTyped(source, R.id.tv_cash_payment_code_text, "field 'tvBarcodeText'", TextView.class);
    target.rvRetailers = ViewFinder.findTyped(source, R.id.rv_cash_payments_places, "field 'rvRetailers'", RecyclerView.class);
    target.ibShare = ViewFinder.findTyped(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.cvCode = ViewFinder.findTyped(source, R.id.cv_cash_payment_code, "field 'cvCode'", CardView.class);
  }

  @Override
  public void unbind() {
    CashPaymentFragment target = this.target;
    // A second unbind() call throws instead of clearing the fields again.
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
