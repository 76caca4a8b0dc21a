/*
 * Points to invoice.pdf in the pdfFiles folder of the app's internal files directory, where
 * ReceiptRepository saves downloaded invoices.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import java.io.File;

public class PdfRepository extends BaseRepository {

    private File filesDir;

    public PdfRepository(Context context) {
        super(context);
        filesDir = context.getFilesDir();
    }

    public File getPdfPath(){

        return new File(filesDir + "/pdfFiles/invoice.pdf");
    }
}
