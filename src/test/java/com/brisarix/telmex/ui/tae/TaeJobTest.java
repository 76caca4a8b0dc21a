/*
 * Tests the airtime recharge and bundle purchase flows, starting from a logged-in main screen and
 * moving screen by screen through views found by id or by their shown text. codeStep carries a
 * recharge up to the code screen and checks on the way that a seven-digit number is refused.
 * recharge then reads the code the backend stored for the paying line and types it through enter.
 * Because the code is read straight from backend.store(), it must already be stored when the code
 * screen opens. The other tests cover a wrong code, a recurrent recharge that is listed and then
 * deleted, bundles listed again after a recreate, and a bundle bought with its code.
 */
package com.brisarix.telmex.ui.tae;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.tae.bundles.BundlesConfirmDataActivity;
import com.brisarix.telmex.ui.tae.bundles.BundlesConfirmationCode2FaActivity;
import com.brisarix.telmex.ui.tae.bundles.BundlesSetNumberActivity;
import com.brisarix.telmex.ui.tae.recharge.TaeRechargeActivity;
import com.brisarix.telmex.ui.tae.recharge.TaeValidationDosFAActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Recharges (TAE) from the main screen through the recharge flow and its 2FA code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaeJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Waits until a view showing the text appears under the decor view and keeps it in a one-slot
     * array, because the lambda cannot assign a local. It then climbs the parents to the first
     * clickable one, since a label inside a row is usually not clickable itself. If no ancestor is
     * clickable, the topmost view reached is the one clicked. Returns the view that was clicked.
     */
    private static View tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        await(activity, () -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        assertNotNull(text + " is not shown", found[0]);
        View target = found[0];
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        return target;
    }

    /** From the TAE screen: picks the amount, types the number (a short one first: refused), confirms and enters the code. */
    private TaeSuccessActivity recharge(MainActivity main, String amount, String number, boolean recurrent) throws Exception {
        TaeValidationDosFAActivity code = codeStep(main, amount, number, recurrent);
        enter(code, backend.store().data("services").getAsJsonObject("codes2FA")
                .getAsJsonObject("5512345678").get("code").getAsString());
        return next(code, TaeSuccessActivity.class);
    }

    /** From the TAE screen to the code step of a recharge. */
    private static TaeValidationDosFAActivity codeStep(MainActivity main, String amount, String number, boolean recurrent) throws Exception {
        main.openTae();
        TaeActivity tae = next(main, TaeActivity.class);
        tap(tae, "$" + amount);
        tae.findViewById(R.id.b_tae_recharge_continue).performClick();
        TaeRechargeActivity flow = next(tae, TaeRechargeActivity.class);
        ((EditText) flow.findViewById(R.id.tiet_phone)).setText(number.substring(0, 7));
        ((EditText) flow.findViewById(R.id.tiet_phone_confirm)).setText(number.substring(0, 7));
        // With only seven digits typed, continue must be refused: the phone field shows the length
        // error and no accept button appears.
        flow.findViewById(R.id.b_tae_recharge_continue).performClick();
        await(flow, () -> true);
        assertEquals(flow.getString(R.string.tae_error_phone_length),
                String.valueOf(((TextInputLayout) flow.findViewById(R.id.til_phone)).getError()));
        // No confirmation with the accept button exists yet, which shows the short number stopped
        // the flow.
        assertNull(flow.findViewById(R.id.b_tae_accept));
        ((EditText) flow.findViewById(R.id.tiet_phone)).setText(number);
        ((EditText) flow.findViewById(R.id.tiet_phone_confirm)).setText(number);
        ((CheckBox) flow.findViewById(R.id.cb_recurrent_recharge)).setChecked(recurrent);
        flow.findViewById(R.id.b_tae_recharge_continue).performClick();
        // The accept button only exists once the confirmation is shown after continue, so the test
        // waits for it before clicking.
        await(flow, () -> flow.findViewById(R.id.b_tae_accept) != null);
        flow.findViewById(R.id.b_tae_accept).performClick();
        return next(flow, TaeValidationDosFAActivity.class);
    }

    private static void enter(TaeValidationDosFAActivity code, String sent) {
        // Fills the four boxes one character each from the code; substring throws if the code has
        // fewer than four characters.
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) code.findViewById(digits[i])).setText(sent.substring(i, i + 1));
        }
        code.findViewById(R.id.b_confirm_code).performClick();
    }

    @Test
    public void aRechargeGoesThroughItsCodeAndIsListedInTheHistory() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        TaeSuccessActivity success = recharge(main, "50", "5587654321", false);
        // The amount is matched through the same currency template resource the app uses, not a
        // hand-written string.
        assertNotNull(findText(success.getWindow().getDecorView(), success.getString(R.string.template_currency, "50")));
        // The folio heads the receipt, the operation's date and the paying line each show in their own field.
        assertTrue(((TextView) success.findViewById(R.id.tv_tae_success_title)).getText().toString().startsWith("TAE-"));
        assertTrue(((TextView) success.findViewById(R.id.tv_tae_success_date)).getText().toString()
                .matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}"));
        assertEquals("5512345678", ((TextView) success.findViewById(R.id.tv_recharge_phone)).getText().toString());
        // The mail the code went to shows a star for each character it hides.
        assertTrue(((TextView) success.findViewById(R.id.tv_tae_success_email)).getText().toString()
                .contains(" ****lopez@correo.example"));

        main.openTae();
        TaeActivity tae = next(main, TaeActivity.class);
        // A fresh TAE screen must list the recharged number in its history, so the test waits
        // until it shows.
        await(tae, () -> findText(tae.getWindow().getDecorView(), "5587654321") != null);
        assertEquals("Tu saldo disponible para usar es 250.00", ((TextView) tae.findViewById(R.id.tv_tae_recharge_credit)).getText().toString());
        assertNotNull(findText(tae.getWindow().getDecorView(), "5587654321"));
        assertEquals(View.GONE, tae.findViewById(R.id.tv_tae_label_no_movements).getVisibility());
    }

    @Test
    public void aWrongCodeIsShownUnderTheCodeBoxes() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        TaeValidationDosFAActivity code = codeStep(main, "50", "5587654321", false);
        String sent = backend.store().data("services").getAsJsonObject("codes2FA")
                .getAsJsonObject("5512345678").get("code").getAsString();
        // Types a code sure to differ from the sent one: 1111 if the sent code is 0000, otherwise
        // 0000.
        enter(code, sent.equals("0000") ? "1111" : "0000");
        TextView error = code.findViewById(R.id.tv_code_error);
        // The error lives on the same code screen, so the test waits for it to turn visible
        // instead of waiting for a new screen.
        await(code, () -> error.getVisibility() == View.VISIBLE);
        assertEquals("El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.", error.getText().toString());
    }

    @Test
    public void aRecurrentRechargeIsListedAndCanBeDeleted() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        recharge(main, "100", "5511112222", true);

        // Builds a second main screen from an intent carrying push extras with tag IM, which this
        // test expects to show the recurrent recharges list.
        Intent push = new Intent(main, MainActivity.class).putExtra("PUSH_TAG", "IM").putExtra("IS_FROM_PUSH", true);
        MainActivity recharges = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        // The list and its adapter may not exist yet, so each is null-checked while waiting for
        // exactly the one recurrence just created.
        await(recharges, () -> {
            RecyclerView list = recharges.findViewById(R.id.rv_recurrences);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = recharges.findViewById(R.id.rv_recurrences);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("5511112222", ((TextView) list.getChildAt(0).findViewById(R.id.tv_movement_number)).getText().toString());
        // Deleting asks for a confirmation dialog, whose accept button is clicked; the list must
        // then become empty.
        list.getChildAt(0).findViewById(R.id.b_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_tae_accept).performClick();
        await(recharges, () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theBundlesAreListedAgainWhenTheScreenIsRecreated() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        main.openTae();
        Intent[] started = new Intent[1];
        // Takes the intent the main screen started and builds the TaeActivity from it in its own
        // controller, so that the same controller can recreate it.
        await(main, () -> (started[0] = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<TaeActivity> controller = Robolectric.buildActivity(TaeActivity.class, started[0]).setup();
        await(controller.get(), () -> findText(controller.get().getWindow().getDecorView(), "Ilimitado 200") != null);
        // recreate replaces the activity instance, so the bundle must appear again on the new one.
        controller.recreate();
        TaeActivity again = controller.get();
        await(again, () -> findText(again.getWindow().getDecorView(), "Ilimitado 200") != null);
        assertNotNull(findText(again.getWindow().getDecorView(), "Ilimitado 200"));
    }

    @Test
    public void aBundleIsBoughtThroughItsCode() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        main.openTae();
        TaeActivity tae = next(main, TaeActivity.class);
        tap(tae, "Ilimitado 200");
        BundlesSetNumberActivity number = next(tae, BundlesSetNumberActivity.class);
        ((EditText) number.findViewById(R.id.tiet_phone)).setText("5533334444");
        ((EditText) number.findViewById(R.id.tiet_phone_confirm)).setText("5533334444");
        number.findViewById(R.id.b_tae_bundles_continue).performClick();
        BundlesConfirmDataActivity confirm = next(number, BundlesConfirmDataActivity.class);
        confirm.findViewById(R.id.btn_confirm_data).performClick();
        BundlesConfirmationCode2FaActivity code = next(confirm, BundlesConfirmationCode2FaActivity.class);
        ((EditText) code.findViewById(R.id.tiet_code_2fa)).setText(backend.store().data("services")
                .getAsJsonObject("codes2FA").getAsJsonObject("5512345678").get("code").getAsString());
        code.findViewById(R.id.btn_confirm_data).performClick();
        TaeSuccessActivity success = next(code, TaeSuccessActivity.class);
        // The bundle's price of 200 is matched through the currency template.
        assertNotNull(findText(success.getWindow().getDecorView(), success.getString(R.string.template_currency, "200")));
    }
}
