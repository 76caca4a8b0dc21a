/*
 * Wires the report screen's toolbar, four text views and send button into the activity's fields by
 * looking up each one by id under the given root view. Unbind reverses this by nulling every bound
 * field and the stored target.
 */
package com.brisarix.telmex.ui.followup.dataReport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

public class ReportDataActivity_ViewBinding implements Unbinder {
  private ReportDataActivity target;

  public ReportDataActivity_ViewBinding(ReportDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.txtUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txvTelmexNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_telmex_number, "field 'txvTelmexNumber'", TextView.class);
    target.txtKindOfFailure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_v_kind_of_failure, "field 'txtKindOfFailure'", TextView.class);
    target.txtFailureReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_v_failure_reason, "field 'txtFailureReason'", TextView.class);
    target.btnSendReportData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_send_report_data, "field 'btnSendReportData'", Button.class);
  }

  @Override
  public void unbind() {
    ReportDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any later unbind call fail the null check above.
    this.target = null;

    target.toolbar = null;
    target.txtUserName = null;
    target.txvTelmexNumber = null;
    target.txtKindOfFailure = null;
    target.txtFailureReason = null;
    target.btnSendReportData = null;
  }
}
