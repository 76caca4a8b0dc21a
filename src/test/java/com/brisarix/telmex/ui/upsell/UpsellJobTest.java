/*
 * Tests the home upgrade flow. openUpsell waits for the home balance, opens the upsell and waits
 * until its offers list stops changing. chooseOffer opens the detail of one speed, and confirmWith
 * hires it and types the code the backend stored, either that code or a different one. The tests
 * then check the line's package in the backend: INF150 after the right code and INF80 after a
 * wrong one. A debt case shows that checking an extra streaming option and hiring leads to a
 * payment sheet instead of the code screen.
 */
package com.brisarix.telmex.ui.upsell;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.brisarix.telmex.utils.UpsellItemView;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The package upgrade from the home's "Mejora tu velocidad", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpsellJobTest {

    @Rule
    public final Backend backend = new Backend();

    private static boolean shows(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns an empty string for a missing view, so a wait can poll before the view exists.
     */
    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Opens the upsell from the home once the line's receipt shows. */
    private static UpsellActivity openUpsell(MainActivity main) throws Exception {
        // A filled-in balance amount shows the home's data has loaded before the upsell entry is
        // clicked.
        await(main, () -> !text(main, R.id.tv_cv_balance_amount).isEmpty());
        main.findViewById(R.id.item_upsell_welcome_kit).performClick();
        UpsellActivity upsell = next(main, UpsellActivity.class);
        // The offers are asked for again as the line's plans come in: the list is used once it stands still.
        RecyclerView offers = upsell.findViewById(R.id.rv_offers);
        // Tracks the adapter instance and when it last changed. The wait ends only when at least
        // one offer shows and the adapter has not been replaced for more than 1500 ms. For
        // example, if it is replaced at 0 and again at 800 ms, the wait passes just after 2300 ms.
        Object[] shown = {offers.getAdapter()};
        long[] since = {System.currentTimeMillis()};
        await(upsell, () -> {
            if (offers.getAdapter() != shown[0]) {
                shown[0] = offers.getAdapter();
                since[0] = System.currentTimeMillis();
            }
            return offersShown(upsell) > 0 && System.currentTimeMillis() - since[0] > 1500;
        });
        return upsell;
    }

    private static int offersShown(UpsellActivity upsell) {
        RecyclerView offers = upsell.findViewById(R.id.rv_offers);
        // Counts the adapter's items minus one, so an adapter holding 5 items counts 4 offers and
        // one holding a single item counts none.
        return offers.getAdapter() == null ? 0 : offers.getAdapter().getItemCount() - 1;
    }

    /** Taps the offer row of that speed and opens its detail. */
    private static UpsellOfferActivity chooseOffer(UpsellActivity upsell, String speed) throws Exception {
        RecyclerView offers = upsell.findViewById(R.id.rv_offers);
        View[] row = {null};
        await(upsell, () -> {
            // Searches the rows bound on screen, as children of the RecyclerView rather than
            // adapter positions, so a row scrolled out of view is not found.
            for (int i = 0; i < offers.getChildCount() && row[0] == null; i++) {
                row[0] = findText(offers.getChildAt(i), speed) != null ? offers.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        row[0].performClick();
        return next(upsell, UpsellOfferActivity.class);
    }

    /** Hires the offer and types that code into the four boxes of the 2FA screen, then confirms. */
    private UpsellValidation2FAActivity confirmWith(UpsellOfferActivity offer, boolean rightCode) throws Exception {
        offer.findViewById(R.id.b_upsell_hire).performClick();
        UpsellValidation2FAActivity code = next(offer, UpsellValidation2FAActivity.class);
        String sent = backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("5512345678").get("code").getAsString();
        // A wrong code is chosen so it never equals the sent one: 1111 when the sent code is 0000,
        // otherwise 0000.
        String typed = rightCode ? sent : sent.equals("0000") ? "1111" : "0000";
        int[] boxes = {R.id.et_2fa_first, R.id.et_2fa_second, R.id.et_2fa_third, R.id.et_2fa_fourth};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) code.findViewById(boxes[i])).setText(typed.substring(i, i + 1));
        }
        code.findViewById(R.id.btn_2fa_confirm).performClick();
        return code;
    }

    @Test
    public void aHomeLineUpgradesItsPackageThroughItsCode() throws Exception {
        UpsellActivity upsell = openUpsell(logIn("5512345678", "Telmex2024"));
        assertEquals("80", text(upsell, R.id.tv_upsell_speed));
        UpsellOfferActivity offer = chooseOffer(upsell, "150");
        await(offer, () -> shows(offer, "$694"));
        // The success tells how to set Netflix up when the offer came with the line's Netflix plan; the offers are asked
        // for again as the line's plans come in, so either success may follow.
        UpsellValidation2FAActivity code = confirmWith(offer, true);
        // The code screen must receive the offer's code flag unchanged in its extras.
        assertEquals(offer.netflixCodeOffer, code.getIntent().getExtras().get("NETFLIX_CODE_OFFER"));
        Intent[] started = new Intent[1];
        // Reads whichever screen the code step starts instead of waiting for one class, since
        // either success screen may follow.
        await(code, () -> (started[0] = shadowOf(code).getNextStartedActivity()) != null);
        String success = started[0].getComponent().getClassName();
        assertTrue(success, success.equals(UpsellNetflixSuccessActivity.class.getName()) || success.equals(UpsellSuccessActivity.class.getName()));

        assertEquals("INF150", backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678").get("package").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        UpsellOfferActivity offer = chooseOffer(openUpsell(logIn("5512345678", "Telmex2024")), "150");
        UpsellValidation2FAActivity code = confirmWith(offer, false);
        String message = "El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.";
        await(code, () -> shows(code, message));
        assertTrue(shows(code, message));
        assertEquals("INF80", backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678").get("package").getAsString());
    }

    @Test
    public void aLineWithDebtIsSentToPayForAStreamingOffer() throws Exception {
        // Zeroes the line's payments in the billing data before login, which this test expects to
        // leave the line with an overdue balance.
        backend.store().data("billing").getAsJsonObject("lines").getAsJsonObject("5512345678")
                .getAsJsonObject("balance").addProperty("payments", 0.00);
        UpsellActivity upsell = openUpsell(logIn("5512345678", "Telmex2024"));
        assertEquals("80", text(upsell, R.id.tv_upsell_speed));
        GridLayout streaming = upsell.findViewById(R.id.ly_streaming_items);
        RecyclerView offers = upsell.findViewById(R.id.rv_offers);
        // Keeps the current adapter so the wait below can tell when checking the option replaces
        // it with a new offer list.
        RecyclerView.Adapter<?> withoutAmazon = offers.getAdapter();
        ((UpsellItemView) streaming.getChildAt(1)).getCheckBox().performClick(); // Amazon Prime
        await(upsell, () -> offers.getAdapter() != withoutAmazon);
        UpsellOfferActivity offer = chooseOffer(upsell, "150");
        offer.findViewById(R.id.b_upsell_hire).performClick();
        // Hiring shows a dialog with a pay button instead of opening the code screen; the test
        // waits for both the dialog and the button.
        await(offer, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PAGAR AHORA") != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(findText(sheet.getWindow().getDecorView(), "Tu servicio presenta un saldo vencido de $689") != null);
        findText(sheet.getWindow().getDecorView(), "PAGAR AHORA").performClick();
        // Paying now opens the payment screen from the offer.
        next(offer, NewPaymentActivity.class);
    }
}
