/*
 * Connects each view field of MenuFollowupFragment to the view with the matching id inside the
 * inflated layout, and unbind sets all those fields back to null. The constructor writes straight
 * into the fragment's fields, so those fields must stay non-private and in the same package. Each
 * id here must match the @BindView id on the field, or the field will hold the wrong view.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class MenuFollowupFragment_ViewBinding implements Unbinder {
  private MenuFollowupFragment target;

  /**
   * Each lookup throws at once if the view is missing from source or has the wrong class, so a bad
   * layout fails at bind time and not at first use. The description string names the field in that
   * error.
   */
  public MenuFollowupFragment_ViewBinding(MenuFollowupFragment target, View source) {
    this.target = target;

    target.btnInstallationDate = Utils.findRequiredViewAsType(source, R.id.box_installation_date, "field 'btnInstallationDate'", ConstraintLayout.class);
    target.btnTechnicalWay = Utils.findRequiredViewAsType(source, R.id.box_technical_way, "field 'btnTechnicalWay'", ConstraintLayout.class);
    target.btnFinishedReport = Utils.findRequiredViewAsType(source, R.id.box_finished_report, "field 'btnFinishedReport'", ConstraintLayout.class);
    target.imgBtnTechnicalWay = Utils.findRequiredViewAsType(source, R.id.img_check_technical_way, "field 'imgBtnTechnicalWay'", ImageView.class);
    target.imgFinishedReport = Utils.findRequiredViewAsType(source, R.id.img_check_finished_report, "field 'imgFinishedReport'", ImageView.class);
    target.imgDate = Utils.findRequiredViewAsType(source, R.id.img_check_detail_service, "field 'imgDate'", ImageView.class);
    target.txtvUserName = Utils.findRequiredViewAsType(source, R.id.txt_v_name_user, "field 'txtvUserName'", TextView.class);
    target.txtvOsNumber = Utils.findRequiredViewAsType(source, R.id.txt_v_os_number, "field 'txtvOsNumber'", TextView.class);
    target.txtvTypeDemand = Utils.findRequiredViewAsType(source, R.id.txt_v_type_demand, "field 'txtvTypeDemand'", TextView.class);
    target.txtvPhoneUser = Utils.findRequiredViewAsType(source, R.id.txt_v_phone_user, "field 'txtvPhoneUser'", TextView.class);
    target.btnCallFolioNumber = Utils.findRequiredViewAsType(source, R.id.btn_call_folio_number, "field 'btnCallFolioNumber'", Button.class);
    target.btnMoreInformation = Utils.findRequiredViewAsType(source, R.id.indicator_more_info, "field 'btnMoreInformation'", ImageView.class);
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.lv_more_contact_info, "field 'llMoreInfo'", LinearLayout.class);
    // The shader fields are declared as plain View, so they are looked up without a type check.
    target.v_technical_shader = Utils.findRequiredView(source, R.id.v_technical_shader, "field 'v_technical_shader'");
    target.v_finished_shader = Utils.findRequiredView(source, R.id.v_finished_shader, "field 'v_finished_shader'");
    target.v_date_shader = Utils.findRequiredView(source, R.id.v_date_shader, "field 'v_date_shader'");
  }

  /**
   * target is cleared before the fields, so a second unbind call throws instead of clearing twice.
   * Nulling the fields drops the fragment's references to the old view tree, and any use of these
   * fields after this call sees null.
   */
  @Override
  public void unbind() {
    MenuFollowupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInstallationDate = null;
    target.btnTechnicalWay = null;
    target.btnFinishedReport = null;
    target.imgBtnTechnicalWay = null;
    target.imgFinishedReport = null;
    target.imgDate = null;
    target.txtvUserName = null;
    target.txtvOsNumber = null;
    target.txtvTypeDemand = null;
    target.txtvPhoneUser = null;
    target.btnCallFolioNumber = null;
    target.btnMoreInformation = null;
    target.llMoreInfo = null;
    target.v_technical_shader = null;
    target.v_finished_shader = null;
    target.v_date_shader = null;
  }
}
