/*
 * Drives the clarification request form from start to finish. form logs in and opens it; filled
 * picks a type and a place, types an amount and a date, and attaches a receipt through a local
 * content provider. Each test then submits or edits fields and checks the screen and the request
 * the backend stored. Order matters: the places load only after a type is chosen, and the receipt
 * is picked last, through the activity-result path the system picker uses. The extension of the
 * name passed to filled decides the file type the provider reports.
 */
package com.brisarix.telmex.ui.adjustments;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.adjustments.main.AdjustmentsActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

/** The clarification (adjustments) request through its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentsJobTest {

    @Rule
    public final Backend backend = new Backend();

    /** Logs in and opens the request form; waits for its clarification types. */
    private static AdjustmentsActivity form() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // The activity is opened directly, with an intent from the main screen, rather than
        // through a menu.
        AdjustmentsActivity adjustments = Robolectric.buildActivity(AdjustmentsActivity.class,
                new Intent(main, AdjustmentsActivity.class)).setup().get();
        AutoCompleteTextView type = adjustments.findViewById(R.id.actv_adjustments_type);
        // The form counts as ready only once the type list holds exactly three entries.
        await(adjustments, () -> type.getAdapter() != null && type.getAdapter().getCount() == 3);
        return adjustments;
    }

    /** Chooses the line with that text in a drop-down field, as a touch on it does. */
    private static void choose(Activity activity, int field, String line) {
        AutoCompleteTextView view = activity.findViewById(field);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (line.equals(view.getAdapter().getItem(i))) {
                // A throwaway ListView carries the field's adapter, so the listener receives a
                // parent with the same items that a real drop-down touch would pass.
                ListView lines = new ListView(activity);
                lines.setAdapter(view.getAdapter());
                // Passing false sets the text without running the filter again, which keeps the
                // drop-down contents unchanged.
                view.setText(line, false);
                // Both the position and the id are passed as the item's index.
                view.getOnItemClickListener().onItemClick(lines, null, i, i);
                return;
            }
        }
        // Reached only when no item equals the requested text.
        throw new AssertionError("no line " + line);
    }

    /** The picker's side: a file's type (by its extension) and name. */
    public static class Files extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            // The type comes from the extension of the uri: a name ending in .jpg maps to
            // image/jpeg and one ending in .pdf to application/pdf.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Only DISPLAY_NAME is returned, filled with the last path segment, so the screen sees
            // the name given to pickReceipt.
            MatrixCursor row = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            row.addRow(new Object[] {uri.getLastPathSegment()});
            return row;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Picks a file named [name] for the payment receipt of the CoDi form, as the system's picker returns it. */
    private static void pickReceipt(AdjustmentsActivity adjustments, String name) throws Exception {
        // Registers the provider under the authority adjustments.files, which matches the uri
        // built on the next line.
        Robolectric.setupContentProvider(Files.class, "adjustments.files");
        Uri uri = Uri.parse("content://adjustments.files/" + name);
        // Four bytes serve as the file's content whenever the screen opens the uri.
        shadowOf(adjustments.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3, 4}));
        adjustments.findViewById(R.id.et_adjustments_7_cpg).performClick();
        // The click starts the picker for a result. Its intent is taken back and answered with
        // RESULT_OK and the uri, as the system picker would answer.
        Intent picker = shadowOf(adjustments).getNextStartedActivityForResult().intent;
        shadowOf(adjustments).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A payment by CoDi that wasn't applied: its amount and date, and the receipt [file]. */
    private static AdjustmentsActivity filled(String file) throws Exception {
        AdjustmentsActivity adjustments = form();
        AutoCompleteTextView places = adjustments.findViewById(R.id.actv_adjustments_place);
        // The type's places are those that came when it was chosen.
        await(adjustments, () -> {
            // The type is chosen again on each pass until the places drop-down has entries.
            choose(adjustments, R.id.actv_adjustments_type, "Pago no aplicado");
            return places.getAdapter().getCount() > 0;
        });
        // The place can only be chosen once the places list has loaded.
        choose(adjustments, R.id.actv_adjustments_place, "CoDi");
        ((EditText) adjustments.findViewById(R.id.et_adjustments_7_third)).setText("389.00");
        ((EditText) adjustments.findViewById(R.id.et_adjustments_7_fourth)).setText("02/12/2026");
        pickReceipt(adjustments, file);
        return adjustments;
    }

    @Test
    public void aCompleteRequestReachesItsSuccessWithTheFolio() throws Exception {
        // A .jpg receipt is accepted, so the request goes through to the folio screen.
        AdjustmentsActivity adjustments = filled("recibo.jpg");
        adjustments.findViewById(R.id.b_adjustments_send).performClick();
        await(adjustments, () -> adjustments.findViewById(R.id.tv_adjustments_folio) != null
                && ((TextView) adjustments.findViewById(R.id.tv_adjustments_folio)).length() > 0);
        // The first stored clarification is the one just sent. Its folio must equal the one shown,
        // and its phone must be the logged-in line.
        JsonObject filed = backend.store().data("adjustments").getAsJsonArray("clarifications").get(0).getAsJsonObject();
        assertEquals(filed.get("folio").getAsString(), ((TextView) adjustments.findViewById(R.id.tv_adjustments_folio)).getText().toString());
        assertEquals("5512345678", filed.get("phone").getAsString());
    }

    @Test
    public void aDocumentTheServerDoesNotKnowReachesTheGeneralError() throws Exception {
        // A .gif receipt leads to the wrong-file-type error, and nothing is stored.
        AdjustmentsActivity adjustments = filled("recibo.gif");
        adjustments.findViewById(R.id.b_adjustments_send).performClick();
        await(adjustments, () -> adjustments.findViewById(R.id.tv_adjustments_error_title) != null);
        assertEquals("¡Tipo de archivo incorrecto!",
                ((TextView) adjustments.findViewById(R.id.tv_adjustments_error_title)).getText().toString());
        assertTrue(backend.store().data("adjustments").getAsJsonArray("clarifications").isEmpty());
    }

    @Test
    public void submitStaysOffWhileARequiredFieldIsEmpty() throws Exception {
        AdjustmentsActivity adjustments = filled("recibo.pdf");
        TextView send = adjustments.findViewById(R.id.b_adjustments_send);
        // With every field filled the send button is enabled. Clearing the amount or the date
        // disables it, and refilling the amount enables it again.
        assertTrue(send.isEnabled());
        EditText amount = adjustments.findViewById(R.id.et_adjustments_7_third);
        amount.setText("");
        assertFalse(send.isEnabled());
        amount.setText("389.00");
        assertTrue(send.isEnabled());
        ((EditText) adjustments.findViewById(R.id.et_adjustments_7_fourth)).setText("");
        assertFalse(send.isEnabled());
    }
}
