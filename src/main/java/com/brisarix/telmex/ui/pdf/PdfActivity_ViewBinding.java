/*
 * Binds the PDF screen's toolbar, PDF viewer, assistance button and share button into the
 * activity's fields from an inflated view, and nulls those fields on unbind. Each lookup fails
 * when its id is missing or the view has another type, and the field name is given for the error
 * message.
 */
package com.brisarix.telmex.ui.pdf;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields means a repeated unbind throws rather than
    // running twice.
    this.target = null;

    target.toolbar = null;
    target.pdfView = null;
    target.bAssistance = null;
    target.ibShare = null;
  }
}
