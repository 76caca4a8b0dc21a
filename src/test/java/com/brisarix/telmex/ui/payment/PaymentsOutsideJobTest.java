/*
 * Tests paying a line without logging in, starting from the login offers screen. capture opens the
 * offers, taps pay, and fills the phone, its confirmation and the email, but leaves the continue
 * tap to each test. One test pays the overdue balance on the card page and checks the Backend
 * store. Another shows the server's refusal of an unknown number in a dialog. The last checks when
 * continue becomes enabled as the fields change.
 */
package com.brisarix.telmex.ui.payment;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.loginOffers.LoginOffersActivity;
import com.brisarix.telmex.ui.paymentsOutsideTelmex.PaymentsOutsideTelmexActivity;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paying a line without logging in, from the login offers' "Pagar sin iniciar sesión". */
@RunWith(RobolectricTestRunner.class)
public class PaymentsOutsideJobTest {

    /**
     * A JUnit rule, so the paid amount read for the line starts fresh in each test.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds the offers screen with no login first, then fills the three fields; continue is not
     * tapped, so its enabled state can be checked first.
     */
    private static PaymentsOutsideTelmexActivity capture(String phone, String confirmation, String email) throws Exception {
        LoginOffersActivity offers = Robolectric.buildActivity(LoginOffersActivity.class).setup().get();
        offers.findViewById(R.id.b_login_offers_pay).performClick();
        PaymentsOutsideTelmexActivity payment = next(offers, PaymentsOutsideTelmexActivity.class);
        await(payment, () -> payment.findViewById(R.id.tiet_payment_phone) != null);
        ((EditText) payment.findViewById(R.id.tiet_payment_phone)).setText(phone);
        ((EditText) payment.findViewById(R.id.tiet_payment_phone_confirm)).setText(confirmation);
        ((EditText) payment.findViewById(R.id.tiet_payment_email)).setText(email);
        return payment;
    }

    /**
     * Reads the amount paid so far on a line from the billing data in the store.
     */
    private double paid(String phone) {
        JsonObject balance = backend.store().data("billing").getAsJsonObject("lines").getAsJsonObject(phone).getAsJsonObject("balance");
        return balance.get("payments").getAsDouble();
    }

    @Test
    public void paysTheOverdueAmountOnTheCardPage() throws Exception {
        double before = paid("5598765432");
        PaymentsOutsideTelmexActivity payment = capture("5598765432", "5598765432", "ana@example.com");
        payment.findViewById(R.id.b_payment_continue).performClick();
        // The overdue balance option appears once the server has answered for the line.
        await(payment, () -> payment.findViewById(R.id.ll_expired_balance) != null);
        assertEquals("$389.00", ((TextView) payment.findViewById(R.id.payment_outside_expired_balance)).getText().toString());
        // Choosing the overdue balance opens the card page for that same amount, and the store
        // shows the line's paid amount risen by 389.00.
        payment.findViewById(R.id.ll_expired_balance).performClick();
        await(payment, () -> payment.findViewById(R.id.wv_payment_outside) != null);
        assertEquals("$389.00", ((TextView) payment.findViewById(R.id.tv_payment_outside_amount)).getText().toString());
        assertEquals(before + 389.0, paid("5598765432"), 0.001);
    }

    @Test
    public void anUnknownNumberIsRefused() throws Exception {
        PaymentsOutsideTelmexActivity payment = capture("5500000000", "5500000000", "ana@example.com");
        payment.findViewById(R.id.b_payment_continue).performClick();
        String message = "El número 5500000000 no es una línea Telmex.";
        // The refusal comes as a dialog, so the latest dialog shown is checked for the server's
        // text.
        await(payment, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), message));
        // The phone field can still be found, so the capture form stayed open.
        assertNotNull(payment.findViewById(R.id.tiet_payment_phone));
    }

    @Test
    public void continuesOnlyWithTenEqualDigitsAndAnEmail() throws Exception {
        // Nine digits keep continue off even when both numbers match.
        PaymentsOutsideTelmexActivity payment = capture("559876543", "559876543", "ana@example.com");
        assertFalse(payment.findViewById(R.id.b_payment_continue).isEnabled());
        ((EditText) payment.findViewById(R.id.tiet_payment_phone)).setText("5598765432");
        ((EditText) payment.findViewById(R.id.tiet_payment_phone_confirm)).setText("5598765433");
        // Ten digits that differ in the last place keep it off.
        assertFalse(payment.findViewById(R.id.b_payment_continue).isEnabled());
        ((EditText) payment.findViewById(R.id.tiet_payment_phone_confirm)).setText("5598765432");
        // Equal ten-digit numbers plus an email turn it on; clearing the email turns it off again.
        assertTrue(payment.findViewById(R.id.b_payment_continue).isEnabled());
        ((EditText) payment.findViewById(R.id.tiet_payment_email)).setText("");
        assertFalse(payment.findViewById(R.id.b_payment_continue).isEnabled());
    }
}
