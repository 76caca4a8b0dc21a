/*
 * Hires Total Security for the seed home line through the McAfee landing and confirmation screens,
 * then checks the store after each outcome. hireTotalSecurity goes from the services list to the
 * point where the code is requested. codeStep reads the code the backend stored for the line, and
 * enter types it one digit per box. The three tests end with the product hired, with a wrong code
 * refused and nothing added, and with a line that has a balance due sent to payment before any
 * code step.
 */
package com.brisarix.telmex.ui.mcafee;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.next;
import static com.brisarix.telmex.ui.mainview.MainSectionsJobTest.openService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mcafee.confirmation.McAfeeConfirmationActivity;
import com.brisarix.telmex.ui.mcafee.landing.McAfeeLandingActivity;
import com.brisarix.telmex.ui.payment.PaymentActivity;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Total Security hired from the McAfee landing, opened from the services list, through its financial validation and 2FA code. */
@RunWith(RobolectricTestRunner.class)
public class McAfeeJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the store on each call, so checks see whatever the app's requests changed.
     */
    private JsonObject line() {
        return backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5543219876");
    }

    /** Logs in, picks Total Security on the landing and asks for its code on the confirmation. */
    private McAfeeConfirmationActivity hireTotalSecurity() throws Exception {
        McAfeeLandingActivity landing = next(openService(backend, "McAfee"), McAfeeLandingActivity.class);
        // The continue button's label turning to Adquirido marks the landing as loaded. Choosing
        // Total Security must then enable that button.
        await(landing, () -> "Adquirido".equals(((TextView) landing.findViewById(R.id.b_mcafee_continue)).getText().toString()));
        landing.findViewById(R.id.b_mcafee_total_security).performClick();
        assertTrue(landing.findViewById(R.id.b_mcafee_continue).isEnabled());
        landing.findViewById(R.id.b_mcafee_continue).performClick();
        McAfeeConfirmationActivity confirm = next(landing, McAfeeConfirmationActivity.class);
        // The hire button must both exist and be enabled before the click, because the
        // confirmation fills in after it starts and a click on a disabled button does nothing.
        await(confirm, () -> confirm.findViewById(R.id.b_mcafee_hire) != null && confirm.findViewById(R.id.b_mcafee_hire).isEnabled());
        confirm.findViewById(R.id.b_mcafee_hire).performClick();
        return confirm;
    }

    /** Waits for the code screen and returns the code the stand-in sent. */
    private String codeStep(McAfeeConfirmationActivity flow) throws Exception {
        await(flow, () -> flow.findViewById(R.id.otp_code) != null);
        // The code is taken from the store under codes2FA for the line, not from the screen. It
        // exists only after the app has asked for it, which is why the wait on otp_code comes
        // first.
        return backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("5543219876").get("code").getAsString();
    }

    /** Types the code into the boxes and continues. */
    private static void enter(McAfeeConfirmationActivity flow, String code) {
        // otp_code holds a single group whose children are the digit boxes, and digit i of the
        // code goes into box i.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) flow.findViewById(R.id.otp_code)).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        flow.findViewById(R.id.b_continue).performClick();
    }

    @Test
    public void totalSecurityIsHiredThroughItsCode() throws Exception {
        McAfeeConfirmationActivity flow = hireTotalSecurity();
        enter(flow, codeStep(flow));
        await(flow, () -> flow.findViewById(R.id.b_mcafee_manage) != null);
        View screen = flow.getWindow().getDecorView();
        assertNotNull(findText(screen, "Seguridad Total"));
        assertNotNull(findText(screen, "5543219876"));
        // Index 1 is used because, with the wrong-code test leaving exactly one entry, the line
        // starts with one mcafee entry and the hired product is expected after it.
        JsonObject hired = line().getAsJsonArray("mcafee").get(1).getAsJsonObject();
        assertEquals("SVAI3", hired.get("item").getAsString());
        assertEquals("S", hired.get("statusActivation").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedOnTheCodeScreen() throws Exception {
        McAfeeConfirmationActivity flow = hireTotalSecurity();
        // Any value other than the real code is wrong: 0000 is typed unless the real code is 0000,
        // in which case 1111 is typed, so the entry can never match by chance.
        enter(flow, codeStep(flow).equals("0000") ? "1111" : "0000");
        String wrong = "El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.";
        await(flow, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), wrong));
        // After the refusal the array still holds only its single starting entry.
        assertEquals(1, line().getAsJsonArray("mcafee").size());
    }

    @Test
    public void aLineWithDebtIsSentToPay() throws Exception {
        // The balance is set before the flow starts, so hiring ends on the error screen instead of
        // the code screen. The message shows the same amount with a dollar sign.
        line().addProperty("balanceDue", "120.00");
        McAfeeConfirmationActivity flow = hireTotalSecurity();
        await(flow, () -> flow.findViewById(R.id.b_error) != null);
        assertEquals("Tienes un saldo pendiente de $120.00. Realiza tu pago para continuar.",
                ((TextView) flow.findViewById(R.id.tv_mcafee_error_message)).getText().toString());
        flow.findViewById(R.id.b_error).performClick();
        next(flow, PaymentActivity.class);
    }
}
