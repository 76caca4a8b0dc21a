/*
 * Hires Microsoft 365 for the seed home line, which has no Microsoft account in the store, and
 * checks both the screens and what the app wrote to the store. offer opens the Microsoft screen
 * from the services list and waits until either the plan offer or an error appears, so both tests
 * can start from it. The hire test adds two Negocio Básico licenses, fills in the new account's
 * form and types the code read from the store. It then checks the stored account and the queued
 * status work.
 */
package com.brisarix.telmex.ui.microsoft;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.next;
import static com.brisarix.telmex.ui.mainview.MainSectionsJobTest.openService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brisarix.telmex.ui.payment.PaymentActivity;
import com.brisarix.telmex.worker.Microsoft365Worker;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Microsoft 365, opened from the services list, hired by a line without an account: plans, summary, the new account's data, its code and the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MicrosoftJobTest {

    @Rule
    public final Backend backend = new Backend();

    private JsonObject line() {
        return backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5543219876");
    }

    /** The view under {@code view} whose content description is {@code description}. */
    private static View described(View view, String description) {
        // Depth-first search by content description. String.valueOf turns a missing description
        // into the text "null", so a view without a description never matches an ordinary title.
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(Microsoft365Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Microsoft365Activity offer() throws Exception {
        Microsoft365Activity screen = next(openService(backend, "Microsoft 365"), Microsoft365Activity.class);
        View root = screen.getWindow().getDecorView();
        // Either view ends the wait: the plan's add button appears for a line that may hire, and
        // the error button for one that may not.
        await(screen, () -> described(root, "Agregar licencia Negocio Básico") != null || screen.findViewById(R.id.b_error) != null);
        return screen;
    }

    @Test
    public void aNewClientHiresTwoLicensesThroughItsCode() throws Exception {
        Microsoft365Activity screen = offer();
        View root = screen.getWindow().getDecorView();
        // Each tap adds one license, so the two taps give the count 2 checked in the store below.
        described(root, "Agregar licencia Negocio Básico").performClick();
        described(root, "Agregar licencia Negocio Básico").performClick();
        screen.findViewById(R.id.b_ms_365_offer_continue).performClick();
        await(screen, () -> screen.findViewById(R.id.b_ms_365_summary_continue) != null);
        // The summary's total for two licenses must read $258.00, which is 129.00 per license if
        // the price is per license.
        assertEquals("Total mensual: $258.00", ((TextView) screen.findViewById(R.id.tv_ms_365_total)).getText().toString());
        screen.findViewById(R.id.b_ms_365_summary_continue).performClick();
        await(screen, () -> screen.findViewById(R.id.tiet_ms_365_new_account_name) != null);
        type(screen, R.id.tiet_ms_365_new_account_name, "Ana");
        type(screen, R.id.tiet_ms_365_new_account_first_lastname, "López");
        type(screen, R.id.tiet_ms_365_new_account_second_lastname, "Ruiz");
        type(screen, R.id.tiet_ms_365_new_account_mobile_phone, "5587654321");
        type(screen, R.id.tiet_ms_365_new_account_email, "ana.lopez@correo.example");
        type(screen, R.id.tiet_ms_365_new_account_zip_code, "06000");
        type(screen, R.id.tiet_ms_365_new_account_username, "anaoficina");
        type(screen, R.id.tiet_ms_365_new_account_password, "Oficina2024");
        type(screen, R.id.tiet_ms_365_new_account_confirm_password, "Oficina2024");
        screen.findViewById(R.id.b_ms_365_new_account_continue).performClick();
        // The wait covers both the code screen and the stored code, because the next line reads
        // the code from the store and would fail if the entry were missing.
        await(screen, () -> screen.findViewById(R.id.otp_code) != null && backend.store().data("services").getAsJsonObject("codes2FA").has("5543219876"));
        String code = backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("5543219876").get("code").getAsString();
        // Same layout as the McAfee code screen: the first child of otp_code holds one box per
        // digit.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.otp_code)).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        screen.findViewById(R.id.b_continue).performClick();
        await(screen, () -> findText(root, "Estamos procesando tu solicitud") != null);
        JsonObject account = line().getAsJsonObject("microsoft");
        assertEquals("anaoficina", account.get("username").getAsString());
        // Both licenses are expected in the first product of the first subscription, stored as the
        // text "2" under the product key M365_NB.
        JsonObject licenses = account.getAsJsonArray("subscriptions").get(0).getAsJsonObject().getAsJsonArray("productList").get(0).getAsJsonObject();
        assertEquals("M365_NB", licenses.get("cveProduct").getAsString());
        assertEquals("2", licenses.get("licenses").getAsString());
        // The confirmation leaves the order to the status worker (cancelled here, so that no later test runs it).
        WorkManager work = WorkManager.getInstance(screen);
        // One job tagged with the worker's class name must still be waiting. The cancel is awaited
        // through its result future, so it has finished before the test ends.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag(Microsoft365Worker.class.getName()).get().get(0).getState());
        work.cancelAllWork().getResult().get();
    }

    @Test
    public void aLineWithDebtIsSentToPay() throws Exception {
        // With a balance due, offer's wait ends on the error button instead of the plans, and the
        // screen must say the account has to be up to date.
        line().addProperty("balanceDue", "120.00");
        Microsoft365Activity screen = offer();
        assertNotNull(findText(screen.getWindow().getDecorView(), "Para contratar Microsoft 365 tu cuenta debe estar al corriente."));
        screen.findViewById(R.id.b_error).performClick();
        next(screen, PaymentActivity.class);
    }
}
