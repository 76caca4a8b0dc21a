/*
 * Looks up the card-payment screen's views in a given root view and stores them in the target
 * activity's fields, then releases them again on unbind. The constructor resolves every id
 * eagerly, so a layout missing any of them fails when the binding is built rather than at first
 * use. The binding holds a reference to the activity until unbind runs, and unbind may run only
 * once.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class AmexPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the same activity; it is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private AmexPaymentActivity target;

  public AmexPaymentActivity_ViewBinding(AmexPaymentActivity target, View source) {
    this.target = target;

    // Each lookup takes the id, a description that is quoted in the exception, and the expected
    // class. ButterKnife throws IllegalStateException if the view is absent or of the wrong class,
    // so any fields assigned before the failing line stay set and the rest stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No class argument is given here, so the shader is held as a plain View and any widget class
    // at that id is accepted.
    target.shader = Utils.findRequiredView(source, R.id.v_amex_shader, "field 'shader'");
    // Each wrapper layout and its edit text have separate ids and are looked up independently, so
    // both ids must be present in the layout.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_amex_name, "field 'tilName'", TextInputLayout.class);
    target.tietName = Utils.findRequiredViewAsType(source, R.id.tiet_amex_name, "field 'tietName'", TextInputEditText.class);
    target.tilCard = Utils.findRequiredViewAsType(source, R.id.til_amex_card, "field 'tilCard'", TextInputLayout.class);
    target.tietCard = Utils.findRequiredViewAsType(source, R.id.tiet_amex_card, "field 'tietCard'", TextInputEditText.class);
    target.tilExpirationDate = Utils.findRequiredViewAsType(source, R.id.til_amex_expiration_date, "field 'tilExpirationDate'", TextInputLayout.class);
    target.tietExpirationDate = Utils.findRequiredViewAsType(source, R.id.tiet_amex_expiration_date, "field 'tietExpirationDate'", TextInputEditText.class);
    target.tilCvv = Utils.findRequiredViewAsType(source, R.id.til_amex_cvv, "field 'tilCvv'", TextInputLayout.class);
    target.tietCvv = Utils.findRequiredViewAsType(source, R.id.tiet_amex_cvv, "field 'tietCvv'", TextInputEditText.class);
    target.tilStreet = Utils.findRequiredViewAsType(source, R.id.til_amex_address_street, "field 'tilStreet'", TextInputLayout.class);
    target.tietStreet = Utils.findRequiredViewAsType(source, R.id.tiet_amex_address_street, "field 'tietStreet'", TextInputEditText.class);
    target.tilNumber = Utils.findRequiredViewAsType(source, R.id.til_amex_address_number, "field 'tilNumber'", TextInputLayout.class);
    target.tietNumber = Utils.findRequiredViewAsType(source, R.id.tiet_amex_address_number, "field 'tietNumber'", TextInputEditText.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.til_amex_address_zip, "field 'tilZip'", TextInputLayout.class);
    target.tietZip = Utils.findRequiredViewAsType(source, R.id.tiet_amex_address_zip, "field 'tietZip'", TextInputEditText.class);
    target.tilNeighbour = Utils.findRequiredViewAsType(source, R.id.til_amex_address_neighbour, "field 'tilNeighbour'", TextInputLayout.class);
    target.tietNeighbour = Utils.findRequiredViewAsType(source, R.id.tiet_amex_address_neighbour, "field 'tietNeighbour'", TextInputEditText.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.til_amex_address_city, "field 'tilCity'", TextInputLayout.class);
    target.tietCity = Utils.findRequiredViewAsType(source, R.id.tiet_amex_address_city, "field 'tietCity'", TextInputEditText.class);
    // The state picker is cast to AppCompatSpinner, so the layout must place that class or a
    // subclass at this id.
    target.acsState = Utils.findRequiredViewAsType(source, R.id.acs_amex_address_state, "field 'acsState'", AppCompatSpinner.class);
    target.bPay = Utils.findRequiredViewAsType(source, R.id.b_amex_pay, "field 'bPay'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before nulling the views means a second unbind
    // finds null and throws, instead of silently repeating.
    AmexPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field is null, so the activity reading any of them after
    // unbind gets null.
    target.toolbar = null;
    target.shader = null;
    target.tilName = null;
    target.tietName = null;
    target.tilCard = null;
    target.tietCard = null;
    target.tilExpirationDate = null;
    target.tietExpirationDate = null;
    target.tilCvv = null;
    target.tietCvv = null;
    target.tilStreet = null;
    target.tietStreet = null;
    target.tilNumber = null;
    target.tietNumber = null;
    target.tilZip = null;
    target.tietZip = null;
    target.tilNeighbour = null;
    target.tietNeighbour = null;
    target.tilCity = null;
    target.tietCity = null;
    target.acsState = null;
    target.bPay = null;
  }
}
