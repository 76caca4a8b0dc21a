package com.brisarix.telmex.ui.followup.ratetechnician;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.CustomRatingBar;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

/**
 * Holds the activity between construction and unbind; null afterwards.
 */
public class RateTechnicianActivity_ViewBinding implements Unbinder {
    private RateTechnicianActivity target;

    /**
     * The activity's fields are written directly, so they must stay non-private and the activity
     * must stay in this package. The source view is only read here and is not kept.
     */
    public RateTechnicianActivity_ViewBinding(RateTechnicianActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.btnSendReport = Utils.findRequiredViewAsType(source, R.id.btn_go_schedule_appointment, "field 'btnSendReport'", Button.class);
        // The cast checks the found view against CustomRatingBar, so the rating_bar view in the
        // layout must be that class or a subclass.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CustomRatingBar.class);
        target.commentary = Utils.findRequiredViewAsType(source, R.id.report_commentary, "field 'commentary'", EditText.class);
        target.technicianName = Utils.findRequiredViewAsType(source, R.id.txt_technician_name, "field 'technicianName'", TextView.class);
        target.technicianZone = Utils.findRequiredViewAsType(source, R.id.txt_technician_zone, "field 'technicianZone'", TextView.class);
        target.technicianPhoto = Utils.findRequiredViewAsType(source, R.id.iv_technician_photo, "field 'technicianPhoto'", ImageView.class);
        target.titleEvaluateService = Utils.findRequiredViewAsType(source, R.id.title_evaluate_service, "field 'titleEvaluateService'", TextView.class);
    }

    @Override
    public void unbind() {
        RateTechnicianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before the fields are nulled, so a second unbind hits the null
        // check above and throws.
        this.target = null;

        target.toolbar = null;
        target.btnSendReport = null;
        target.ratingBar = null;
        target.commentary = null;
        target.technicianName = null;
        target.technicianZone = null;
        target.technicianPhoto = null;
        target.titleEvaluateService = null;
    }
}
