/*
 * Tests hiring a video conference plan. confirm logs in, picks the five-participant plan, fills
 * the contact form and reaches the confirmation. codeStep hires from there to the code screen, and
 * enter types a code into its boxes. The tests check three things: a right code gives a folio that
 * then shows in the plans list, a wrong code keeps the code step open with its message, and a
 * balance due set in the backend between confirmation and hire stops the hire with a dialog.
 */
package com.brisarix.telmex.ui.videoConference;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.videoConference.screens.ConfirmationVCActivity;
import com.brisarix.telmex.ui.videoConference.screens.VCSuccessActivity;
import com.brisarix.telmex.ui.videoConference.screens.VideoConference2FAActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A video conference plan chosen from the offers, confirmed and hired through its 2FA code. */
@RunWith(RobolectricTestRunner.class)
public class VideoConferenceJobTest {

    @Rule
    public final Backend backend = new Backend();

    /** Every text under the view, one after another. */
    private static String texts(View view) {
        // Walks the tree depth first and writes each TextView's text followed by a newline, so two
        // consecutive labels read as two lines. A view that is not a group adds only its own text.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Logs in, opens the plans, picks the 5-participant plan for Ana and confirms it. */
    private ConfirmationVCActivity confirm() throws Exception {
        logIn("5512345678", "Telmex2024");
        VideoConferenceActivity plans = Robolectric.buildActivity(VideoConferenceActivity.class).setup().get();
        View screen = plans.getWindow().getDecorView();
        await(plans, () -> findText(screen, "5 participantes · $99.00 al mes") != null);
        findText(screen, "5 participantes · $99.00 al mes").performClick();
        int[] fields = {R.id.et_vc_name, R.id.et_vc_last_name, R.id.et_vc_email, R.id.et_vc_cellphone};
        String[] values = {"Ana", "López", "ana.lopez@correo.example", "5587654321"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) plans.findViewById(fields[i])).setText(values[i]);
        }
        plans.findViewById(R.id.b_vc_offer_continue).performClick();
        return next(plans, ConfirmationVCActivity.class);
    }

    /** Types the code into the boxes and continues. */
    private static void enter(VideoConference2FAActivity step, String code) throws Exception {
        // The boxes are the children of otp_code's first child, and one box is filled per
        // character of the code.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) step.findViewById(R.id.otp_code)).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Continue is enabled only once the boxes are filled, so the test waits for it.
        await(step, () -> step.findViewById(R.id.b_vc_continue).isEnabled());
        step.findViewById(R.id.b_vc_continue).performClick();
    }

    /** The code the stand-in sent for the line. */
    private String sent() {
        return backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("5512345678").get("code").getAsString();
    }

    private VideoConference2FAActivity codeStep() throws Exception {
        ConfirmationVCActivity confirm = confirm();
        confirm.findViewById(R.id.b_vc_hire).performClick();
        return next(confirm, VideoConference2FAActivity.class);
    }

    @Test
    public void aPlanIsHiredThroughItsCodeAndThenListed() throws Exception {
        VideoConference2FAActivity step = codeStep();
        enter(step, sent());
        VCSuccessActivity success = next(step, VCSuccessActivity.class);
        String folio = ((TextView) success.findViewById(R.id.tv_vc_folio)).getText().toString();
        assertTrue(folio, folio.startsWith("VCR-"));
        success.findViewById(R.id.b_vc_finish).performClick();
        VideoConferenceActivity plans = next(success, VideoConferenceActivity.class);
        await(plans, () -> texts(plans.findViewById(R.id.fl_vc_container)).contains("Folio " + folio));
        // The folio line must follow directly after the plan's label, which ties the listed plan
        // to its folio.
        assertTrue(texts(plans.findViewById(R.id.fl_vc_container)).contains("5 participantes · $99.00 al mes\nFolio " + folio));
    }

    @Test
    public void aWrongCodeIsShownOnTheCodeBoxes() throws Exception {
        VideoConference2FAActivity step = codeStep();
        String code = sent();
        enter(step, code.equals("0000") ? "1111" : "0000");
        String wrong = "Código incorrecto, verifícalo y vuelve a intentarlo.";
        await(step, () -> findText(step.getWindow().getDecorView(), wrong) != null);
        assertNotNull(findText(step.getWindow().getDecorView(), wrong));
        // After the wrong code no further screen has been started.
        assertNull(shadowOf(step).getNextStartedActivity());
    }

    @Test
    public void aLineWithAnOverdueBalanceIsToldWhy() throws Exception {
        ConfirmationVCActivity confirm = confirm();
        // The balance due is set after the confirmation screen opened, so only the hire step sees
        // it.
        backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678").addProperty("balanceDue", "120.00");
        confirm.findViewById(R.id.b_vc_hire).performClick();
        String message = "Tu línea tiene un saldo vencido de $120.00. Paga tu recibo para contratar una videoconferencia.";
        await(confirm, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), message));
        // The hire stops at the dialog and starts no next screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
