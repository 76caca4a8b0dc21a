/*
 * Connects the views of a MapsActivity layout to the activity's fields and later releases them,
 * using the ButterKnife Unbinder contract. The constructor looks up each of the eight views by id
 * under the given root view and casts it to the field's type. unbind clears the same eight fields
 * and forgets the activity, so it can be called only once after a successful construction.
 */
package com.brisarix.telmex.ui.followup.mapsActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.CustomRatingBar;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class MapsActivity_ViewBinding implements Unbinder {
    private MapsActivity target;

    /**
     * Each lookup throws IllegalStateException when the id is absent or the view has a different
     * type, and the quoted field name goes into the message. Fields assigned before the failing
     * lookup stay set on the activity.
     */
    public MapsActivity_ViewBinding(MapsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.btnCallTechnical = Utils.findRequiredViewAsType(source, R.id.btn_call_technical, "field 'btnCallTechnical'", ImageView.class);
        target.txtTimeTechnician = Utils.findRequiredViewAsType(source, R.id.txt_time_technical, "field 'txtTimeTechnician'", TextView.class);
        target.technicianPhoto = Utils.findRequiredViewAsType(source, R.id.img_technical_photo, "field 'technicianPhoto'", ImageView.class);
        target.technicianName = Utils.findRequiredViewAsType(source, R.id.txt_technical_name, "field 'technicianName'", TextView.class);
        target.technicianScore = Utils.findRequiredViewAsType(source, R.id.txt_number_score, "field 'technicianScore'", TextView.class);
        target.ratingScore = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'ratingScore'", CustomRatingBar.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line_gide_1, "field 'line'", TextView.class);
    }

    @Override
    public void unbind() {
        MapsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnCallTechnical = null;
        target.txtTimeTechnician = null;
        target.technicianPhoto = null;
        target.technicianName = null;
        target.technicianScore = null;
        target.ratingScore = null;
        target.line = null;
    }
}
