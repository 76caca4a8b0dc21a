/*
 * Binds the final-date screen's accept and change buttons, confirmation text, image and title to
 * the activity's fields by id, and clears all five fields on unbind.
 */
package com.brisarix.telmex.ui.followup.finalDate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FinalDateActivity_ViewBinding implements Unbinder {
    private FinalDateActivity target;


    public FinalDateActivity_ViewBinding(FinalDateActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the requested type under source; otherwise the
        // constructor throws and the fields after it stay unbound.
        target.btnAcceptDate = Utils.findRequiredViewAsType(source, R.id.btn_accept_date, "field 'btnAcceptDate'", Button.class);
        target.btnChangeDate = Utils.findRequiredViewAsType(source, R.id.btn_change_date, "field 'btnChangeDate'", Button.class);
        target.textConfirmDate = Utils.findRequiredViewAsType(source, R.id.txt_v_confirm_date, "field 'textConfirmDate'", TextView.class);
        target.imageFinalDate = Utils.findRequiredViewAsType(source, R.id.img_final_date, "field 'imageFinalDate'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        FinalDateActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAcceptDate = null;
        target.btnChangeDate = null;

        target.textConfirmDate = null;
        target.imageFinalDate = null;
        target.title = null;
    }

}
