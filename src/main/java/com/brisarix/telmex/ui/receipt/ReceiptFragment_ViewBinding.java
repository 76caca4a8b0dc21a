/*
 * Looks up ReceiptFragment's views by id in the inflated layout and assigns them to its fields,
 * and unbind clears each of those fields again. Every lookup is required, so the constructor must
 * run against a view holding all these ids, and unbind may run only once per instance.
 */
package com.brisarix.telmex.ui.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ReceiptFragment_ViewBinding implements Unbinder {
  private ReceiptFragment target;

  /**
   * Lookups run in field order; the first missing id throws, leaving earlier fields already
   * assigned and later ones untouched.
   */
  public ReceiptFragment_ViewBinding(ReceiptFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is missing; AsType lookups
    // also cast the found view to the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpBusiness = Utils.findRequiredViewAsType(source, R.id.vp_business, "field 'vpBusiness'", ViewPager.class);
    target.tlDots = Utils.findRequiredViewAsType(source, R.id.tl_dots, "field 'tlDots'", TabLayout.class);
    // Plain lookups return a View with no cast, so vSendHolder, ivSend, tvSend and the other
    // fields bound this way must have a type a plain View can be assigned to.
    target.vSendHolder = Utils.findRequiredView(source, R.id.view_send_holder, "field 'vSendHolder'");
    target.ivSend = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
    target.tvSend = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.vShowHolder = Utils.findRequiredView(source, R.id.view_show_holder, "field 'vShowHolder'");
    target.ivShow = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.tvShow = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.vItemUpsell = Utils.findRequiredView(source, R.id.item_upsell_welcome_kit, "field 'vItemUpsell'");
    target.vItemAmazon = Utils.findRequiredView(source, R.id.item_amazon_prime, "field 'vItemAmazon'");
    target.vItemSsid = Utils.findRequiredView(source, R.id.item_ssid, "field 'vItemSsid'");
    target.vItemTae = Utils.findRequiredView(source, R.id.item_tae, "field 'vItemTae'");
    target.tvItemUpsell = Utils.findRequiredViewAsType(source, R.id.tv_item_upsell, "field 'tvItemUpsell'", TextView.class);
    target.vItemMaps = Utils.findRequiredView(source, R.id.item_maps, "field 'vItemMaps'");
    target.bPayBill = Utils.findRequiredViewAsType(source, R.id.b_pay_bill, "field 'bPayBill'", Button.class);
    target.shader = Utils.findRequiredView(source, R.id.view_shader, "field 'shader'");
    target.bTelcelHire = Utils.findRequiredViewAsType(source, R.id.b_telcel_hire, "field 'bTelcelHire'", Button.class);
    target.bTelcelPayment = Utils.findRequiredViewAsType(source, R.id.b_telcel_payment, "field 'bTelcelPayment'", Button.class);
    target.pbMonths = Utils.findRequiredViewAsType(source, R.id.pb_months, "field 'pbMonths'", ProgressBar.class);
    // ivLogoCard is bound from iv_logo, so the field name and the id differ; renaming either side
    // means updating this line.
    target.ivLogoCard = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogoCard'", ImageView.class);
    target.tvNameCard = Utils.findRequiredViewAsType(source, R.id.tv_name_card, "field 'tvNameCard'", TextView.class);
    target.lyAccountDebit = Utils.findRequiredViewAsType(source, R.id.ly_account_debit, "field 'lyAccountDebit'", ConstraintLayout.class);
    target.titleAccountDebit = Utils.findRequiredViewAsType(source, R.id.txt_title_account_debit, "field 'titleAccountDebit'", TextView.class);
    target.descriptionAccountDebit = Utils.findRequiredViewAsType(source, R.id.txt_description_account_debit, "field 'descriptionAccountDebit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptFragment target = this.target;
    // target is read and nulled before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, dropping the fragment's
    // references to the old view tree; a field added on one side needs its matching line on the
    // other.
    target.toolbar = null;
    target.vpBusiness = null;
    target.tlDots = null;
    target.vSendHolder = null;
    target.ivSend = null;
    target.tvSend = null;
    target.vShowHolder = null;
    target.ivShow = null;
    target.tvShow = null;
    target.vItemUpsell = null;
    target.vItemAmazon = null;
    target.vItemSsid = null;
    target.vItemTae = null;
    target.tvItemUpsell = null;
    target.vItemMaps = null;
    target.bPayBill = null;
    target.shader = null;
    target.bTelcelHire = null;
    target.bTelcelPayment = null;
    target.pbMonths = null;
    target.ivLogoCard = null;
    target.tvNameCard = null;
    target.lyAccountDebit = null;
    target.titleAccountDebit = null;
    target.descriptionAccountDebit = null;
  }
}
