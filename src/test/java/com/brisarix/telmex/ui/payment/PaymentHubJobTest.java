/*
 * Tests the payment methods screen reached from the line's balance, plus the CoDi and Amex screens
 * opened on their own. open logs in and waits until the home has stored balanceToPay in shared
 * preferences. It then starts the given activity from the home with paired string extras and
 * returns it once it has started. hub adds a check that the full balance is shown. Each test
 * compares the line's paid amount in the Backend store before and after, expecting either the
 * amount charged or no change.
 */
package com.brisarix.telmex.ui.payment;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.payment.codi.CodiPaymentActivity;
import com.brisarix.telmex.ui.payment.codi.CodiPaymentConfirmationActivity;
import com.brisarix.telmex.ui.payment.codi.CodiPaymentErrorActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment methods screen of the line's balance: card page, Claro Pay, CoDi and the Amex form. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHubJobTest {

    /**
     * A JUnit rule, so every test reads paid amounts from a fresh store.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the amount paid so far on a line from the billing data in the store.
     */
    private double paid(String phone) {
        return backend.store().data("billing").getAsJsonObject("lines").getAsJsonObject(phone)
                .getAsJsonObject("balance").get("payments").getAsDouble();
    }

    /** Logs in, waits until the home has kept the line's balance to pay and opens the screen with the extras given. */
    private static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // Opening only after this preference is set means no screen started here runs before the
        // home has stored the balance.
        await(main, () -> TelmexApp.sharedPreferencesManager.getString("balanceToPay") != null);
        Intent intent = new Intent(main, screen);
        // Extras are read as key and value pairs: "amount", "$694.84" gives one extra. An odd
        // count makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        main.startActivity(intent);
        // The activity is started from the home, so next is handed the home to find it.
        return next(main, screen);
    }

    /**
     * Opens the methods screen and checks it shows the full balance before any test acts on it.
     */
    private static PaymentActivity hub() throws Exception {
        PaymentActivity hub = open(PaymentActivity.class);
        assertEquals("$694.84", ((TextView) hub.findViewById(R.id.tv_payment_header_amount)).getText().toString());
        return hub;
    }

    @Test
    public void theCardPageChargesTheAmount() throws Exception {
        double before = paid("5512345678");
        PaymentActivity hub = hub();
        ((EditText) hub.findViewById(R.id.ptiet_payment_header_amount)).setText("200.00");
        // The amount field was set to 200.00 first, so the card page charges that part rather than
        // the full balance, and the paid amount rises by 200.
        hub.findViewById(R.id.b_pay).performClick();
        next(hub, PaymentWebViewActivity.class);
        assertEquals(before + 200, paid("5512345678"), 0.001);
    }

    @Test
    public void claroPayCodeConfirmsTheCharge() throws Exception {
        double before = paid("5512345678");
        PaymentActivity hub = hub();
        hub.findViewById(R.id.b_claro_pay).performClick();
        ClaroPaymentActivity claro = next(hub, ClaroPaymentActivity.class);
        ((EditText) claro.findViewById(R.id.tiet_claro_pay_code_part_1)).setText("1234");
        ((EditText) claro.findViewById(R.id.tiet_claro_pay_code_part_2)).setText("5678");
        // With only two of the three four-digit parts filled, the pay button stays off.
        assertTrue(!claro.findViewById(R.id.b_pay).isEnabled());
        ((EditText) claro.findViewById(R.id.tiet_claro_pay_code_part_3)).setText("9012");
        claro.findViewById(R.id.b_pay).performClick();
        ClaroPaymentConfirmationActivity done = next(claro, ClaroPaymentConfirmationActivity.class);
        assertEquals(done.getString(R.string.claro_pay_payment_success_title),
                ((TextView) done.findViewById(R.id.tv_claro_pay_title)).getText().toString());
        // Claro Pay charges the full balance, not a typed amount.
        assertEquals(before + 694.84, paid("5512345678"), 0.001);
    }

    @Test
    public void codiSendsTheRequestForTheLine() throws Exception {
        double before = paid("5512345678");
        PaymentActivity hub = hub();
        hub.findViewById(R.id.b_codi_pay).performClick();
        CodiPaymentActivity codi = next(hub, CodiPaymentActivity.class);
        ((EditText) codi.findViewById(R.id.tiet_codi_number)).setText("5512345678");
        // Sending the line's own number succeeds and charges the full balance.
        codi.findViewById(R.id.b_send_payment).performClick();
        next(codi, CodiPaymentConfirmationActivity.class);
        assertEquals(before + 694.84, paid("5512345678"), 0.001);
    }

    @Test
    public void codiRefusesANumberOutsideTheAccount() throws Exception {
        double before = paid("5512345678");
        // Opened directly with an amount extra instead of from the hub.
        CodiPaymentActivity codi = open(CodiPaymentActivity.class, "amount", "$694.84");
        ((EditText) codi.findViewById(R.id.tiet_codi_number)).setText("551234");
        // A six-digit number is tapped first, and the test goes on to a ten-digit one without
        // checking this tap.
        codi.findViewById(R.id.b_send_payment).performClick();
        ((EditText) codi.findViewById(R.id.tiet_codi_number)).setText("5500000000");
        // A ten-digit number outside the account leads to the error screen, which names it, and
        // nothing is charged.
        codi.findViewById(R.id.b_send_payment).performClick();
        CodiPaymentErrorActivity error = next(codi, CodiPaymentErrorActivity.class);
        assertTrue(((TextView) error.findViewById(R.id.tv_codi_error_description)).getText().toString().contains("5500000000"));
        assertEquals(before, paid("5512345678"), 0.001);
    }

    @Test
    public void theAmexFormChargesTheCard() throws Exception {
        double before = paid("5512345678");
        AmexPaymentActivity amex = open(AmexPaymentActivity.class, "amount", "$50.00");
        // fields and values are paired by index, so both arrays must keep the same order and
        // length of nine.
        int[] fields = {R.id.tiet_amex_name, R.id.tiet_amex_card, R.id.tiet_amex_expiration_date, R.id.tiet_amex_cvv,
                R.id.tiet_amex_address_street, R.id.tiet_amex_address_number, R.id.tiet_amex_address_zip,
                R.id.tiet_amex_address_neighbour, R.id.tiet_amex_address_city};
        String[] values = {"Ana Pérez", "378282246310005", "07/30", "1234", "Reforma", "10", "06600", "Juárez", "CDMX"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) amex.findViewById(fields[i])).setText(values[i]);
        }
        // Pay is tapped only once the form has enabled it after all nine fields are filled.
        await(amex, () -> amex.findViewById(R.id.b_amex_pay).isEnabled());
        amex.findViewById(R.id.b_amex_pay).performClick();
        // The screen finishing marks the end of the payment; the store then shows 50 more paid,
        // the amount passed as the extra.
        await(amex, amex::isFinishing);
        assertEquals(before + 50, paid("5512345678"), 0.001);
    }
}
