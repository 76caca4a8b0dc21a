/*
 * Exercises the entertainment flows through their activities: cancelling a service with a reason
 * and recovering an account code to the clipboard. It also lists the line's services, and hires a
 * service or an add-on behind a four-digit verification code. The backend store is read both to
 * learn the code the backend sent, through codeSentTo, and to confirm that a cancel or a hire
 * changed the line's data. typeCode and listed are shared steps: one fills the four code boxes and
 * submits, the other builds a fresh entertainment screen and reads the names off its rows.
 */
package com.brisarix.telmex.ui.entertainment;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.entertainment.cancelservice.CancelSendComentsHboActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.AddOnsSureVideoActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.HireSuccessAddOnsActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.Validate2FAHireSureVideoActivity;
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceClaroVideoActivity;
import com.brisarix.telmex.ui.entertainment.cancelservice.CancelServiceHboSuccesActivity;
import com.brisarix.telmex.ui.entertainment.recoverDisney.RecoverAccountDisneyEntertainment;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The entertainment jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void cancelsHboMaxWithAReasonToItsFolio() throws Exception {
        logIn("5512345678", "Telmex2024");
        CancelSendComentsHboActivity reasons = Robolectric.buildActivity(CancelSendComentsHboActivity.class).setup().get();
        // The retention dialog is the shown dialog holding a delete icon; the loop keeps the last
        // one that matches.
        Dialog retention = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            retention = shown.findViewById(R.id.iv_delete) != null ? shown : retention;
        }
        retention.findViewById(R.id.iv_delete).performClick();
        // Copied into a final local so the await lambda can capture it.
        Dialog closed = retention;
        await(reasons, () -> !closed.isShowing());
        // Tapping the off icon of one reason must turn that reason on and leave the other reasons
        // off, as the two visibilities below check.
        reasons.findViewById(R.id.iv_no_use_it_off).performClick();
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.iv_no_use_it_on).getVisibility());
        assertEquals(View.GONE, reasons.findViewById(R.id.iv_high_price_on).getVisibility());
        reasons.findViewById(R.id.btn_continue).performClick();
        CancelServiceHboSuccesActivity success = next(reasons, CancelServiceHboSuccesActivity.class);
        // Only the folio's prefix is fixed; the rest comes from the backend.
        assertTrue(((TextView) success.findViewById(R.id.tv_folio)).getText().toString().startsWith("BAJA-"));
        // The line's service array in the store must no longer name the cancelled service.
        assertFalse(backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678")
                .getAsJsonArray("claro").toString().contains("HBO"));
    }

    @Test
    public void recoversADisneyAccountWithItsCode() throws Exception {
        logIn("5512345678", "Telmex2024");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecoverAccountDisneyEntertainment.class);
        open.putExtra("id", "DSN-4821");
        // The code reaches the screen only through the "id" extra, and the screen shows it
        // unchanged.
        RecoverAccountDisneyEntertainment recover = Robolectric.buildActivity(RecoverAccountDisneyEntertainment.class, open).setup().get();
        assertEquals("DSN-4821", ((TextView) recover.findViewById(R.id.tv_disney_code)).getText().toString());
        recover.findViewById(R.id.btn_chat_disney).performClick();
        await(recover, () -> true);
        ClipboardManager clipboard = (ClipboardManager) recover.getSystemService(Context.CLIPBOARD_SERVICE);
        // The chat button copies the code to the clipboard, and the activity it starts must carry
        // the service's page as its data.
        assertEquals("DSN-4821", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(org.robolectric.Shadows.shadowOf(recover).getNextStartedActivity().getDataString().contains("disneyplus"));
    }

    private String codeSentTo(String line) {
        // Reads the code the backend stored for the line under codes2FA, the one the verification
        // screen will accept.
        return backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject(line).get("code").getAsString();
    }

    private static void typeCode(Activity screen, String code) {
        // Each box takes one character, so the code needs at least four. For example, "4821" puts
        // 4, 8, 2 and 1 in boxes one to four.
        int[] boxes = {R.id.tiet_code_one_sure, R.id.tiet_code_two_sure, R.id.tiet_code_three_sure, R.id.tiet_code_for_sure};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        screen.findViewById(R.id.btn_hire_sure).performClick();
    }

    /** The names the entertainment screen lists under "my services" once its tenure has loaded. */
    private static String listed() throws Exception {
        // A new screen on each call, so the list reflects the store as it is now, after any hire.
        EntertainmentActivityRedesigned screen = Robolectric.buildActivity(EntertainmentActivityRedesigned.class).setup().get();
        await(screen, () -> {
            RecyclerView list = screen.findViewById(R.id.rv_entertainment_services);
            // Once the adapter has items, the names are read from the laid-out child rows, so only
            // rows on screen are collected.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        StringBuilder names = new StringBuilder();
        RecyclerView list = screen.findViewById(R.id.rv_entertainment_services);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every name is followed by ';', and callers test the result with contains, so row
            // order does not matter.
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_entertainment_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void listsTheServicesTheLineHas() throws Exception {
        logIn("5512345678", "Telmex2024");
        String names = listed();
        // The joined names double as the failure message, showing what was listed.
        assertTrue(names, names.contains("Claro video") && names.contains("Max") && names.contains("Netflix"));
    }

    @Test
    public void hiresClaroVideoThroughItsCodeAndThenListsIt() throws Exception {
        logIn("3312345678", "Modem#55");
        HireServiceClaroVideoActivity hire = Robolectric.buildActivity(HireServiceClaroVideoActivity.class).setup().get();
        hire.findViewById(R.id.btn_activate_claro).performClick();
        Validate2FAHireSureVideoActivity code = next(hire, Validate2FAHireSureVideoActivity.class);
        String sent = codeSentTo("3312345678");
        // The wrong code is "1111" when the sent code is "0000", and "0000" otherwise, so it never
        // equals the expected one.
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        TextView invalid = code.findViewById(R.id.tv_code_invalid_sure);
        // The error line shows only after the backend has rejected the code.
        await(code, () -> invalid.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, invalid.getVisibility());
        assertEquals("El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.", invalid.getText().toString());
        // On the same screen, the right code must then go through to the success screen.
        typeCode(code, sent);
        next(code, HireSuccessAddOnsActivity.class);
        assertTrue(listed().contains("Claro video"));
    }

    @Test
    public void addsAClaroVideoAddOn() throws Exception {
        logIn("5512345678", "Telmex2024");
        AddOnsSureVideoActivity addOns = Robolectric.buildActivity(AddOnsSureVideoActivity.class).setup().get();
        RecyclerView list = addOns.findViewById(R.id.rv_add_ons);
        await(addOns, () -> list.getAdapter() != null && findText(list, "Fox Sports") != null);
        View row = findText(list, "Fox Sports");
        // The matched text sits inside its row, so the loop climbs parents until one holds the add
        // button.
        while (row.findViewById(R.id.btn_add_on) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_add_on).performClick();
        Validate2FAHireSureVideoActivity code = next(addOns, Validate2FAHireSureVideoActivity.class);
        typeCode(code, codeSentTo("5512345678"));
        next(code, HireSuccessAddOnsActivity.class);
        // After the success screen, the line's service array must hold the add-on's code.
        assertTrue(backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678")
                .getAsJsonArray("claro").toString().contains("FXS"));
    }
}
