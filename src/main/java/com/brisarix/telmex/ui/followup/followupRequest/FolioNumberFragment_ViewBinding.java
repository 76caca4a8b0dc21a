/*
 * Assigns the fragment's five annotated views by id from its inflated view: the send button, the
 * folio and zip inputs, and two info icons. Unbind nulls them so the fragment stops holding them.
 * ButterKnife.bind in the fragment's onCreateView creates this binder, and the fragment keeps it
 * as its Unbinder.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FolioNumberFragment_ViewBinding implements Unbinder {
    private FolioNumberFragment target;


    public FolioNumberFragment_ViewBinding(FolioNumberFragment target, View source) {
        this.target = target;

        target.btnSendFolioNumber = Utils.findRequiredViewAsType(source, R.id.btn_send_folio_number, "field 'btnSendFolioNumber'", Button.class);
        target.tietFolioNumber = Utils.findRequiredViewAsType(source, R.id.tiet_folio_number, "field 'tietFolioNumber'", TextInputEditText.class);
        target.tietZipCode = Utils.findRequiredViewAsType(source, R.id.tiet_zip_code, "field 'tietZipCode'", TextInputEditText.class);
        target.btnMoreInfoOS = Utils.findRequiredViewAsType(source, R.id.btn_more_info_os, "field 'btnMoreInfoOS'", ImageView.class);
        target.btnMoreInfoZip = Utils.findRequiredViewAsType(source, R.id.btn_more_info_zip, "field 'btnMoreInfoZip'", ImageView.class);
    }

    @Override
    public void unbind() {
        FolioNumberFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference before it
        // nulls the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSendFolioNumber = null;
        target.tietFolioNumber = null;
        target.tietZipCode = null;
        target.btnMoreInfoOS = null;
        target.btnMoreInfoZip = null;
    }

}
