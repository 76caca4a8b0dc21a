/*
 * Tests paying the first line's receipt from the home's pay button with each method on the new
 * payment screen. choose logs in, opens payment, checks the total, continues, and taps the method
 * it is given. Each test records the line's paid amount in the Backend store before choosing, and
 * checks afterwards that the total was added. Claro Pay also shows that a short code is refused
 * without any charge.
 */
package com.brisarix.telmex.ui.payment;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.brisarix.telmex.ui.paymentFlow.successScreens.ClaroPaySuccessActivity;
import com.brisarix.telmex.ui.paymentFlow.successScreens.CodiSuccessActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying the line's receipt from the home's "Pagar": card page, Claro Pay and CoDi. */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentJobTest {

    /**
     * A JUnit rule, so the paid amount each test reads comes from a fresh store.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the amount paid so far on a line from the billing data in the store; each test
     * compares it before and after paying.
     */
    private double paid(String phone) {
        return backend.store().data("billing").getAsJsonObject("lines").getAsJsonObject(phone)
                .getAsJsonObject("balance").get("payments").getAsDouble();
    }

    /** Logs in, opens the payment of the first line, continues with its total and taps a method. */
    private static NewPaymentActivity choose(int method) throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // Waits for the pay button because the home shows it only after loading.
        await(main, () -> main.findViewById(R.id.b_pay_bill) != null && main.findViewById(R.id.b_pay_bill).isShown());
        main.findViewById(R.id.b_pay_bill).performClick();
        NewPaymentActivity payment = next(main, NewPaymentActivity.class);
        await(payment, () -> payment.findViewById(R.id.new_payment_continue) != null);
        // The receipt total that each test later expects to see added to the paid amount.
        assertEquals("$694.84", ((TextView) payment.findViewById(R.id.new_payment_total)).getText().toString());
        payment.findViewById(R.id.new_payment_continue).performClick();
        // The method options appear only after the continue tap.
        await(payment, () -> payment.findViewById(method) != null);
        payment.findViewById(method).performClick();
        return payment;
    }

    @Test
    public void theCardPageChargesTheTotal() throws Exception {
        double before = paid("5512345678");
        NewPaymentActivity payment = choose(R.id.new_payment_method_card);
        // The card page charges with no further tap, so the test waits for the paid amount to
        // grow, then checks it rose by exactly the total, within 0.001.
        await(payment, () -> paid("5512345678") > before);
        assertEquals(before + 694.84, paid("5512345678"), 0.001);
    }

    @Test
    public void claroPayConfirmsTheCharge() throws Exception {
        double before = paid("5512345678");
        NewPaymentActivity payment = choose(R.id.new_payment_method_claro_pay);
        await(payment, () -> payment.findViewById(R.id.new_payment_claro_pay_input) != null);
        ((EditText) payment.findViewById(R.id.new_payment_claro_pay_input)).setText("12345");
        // A five-digit code is refused: the input layout shows an error and the paid amount is
        // unchanged.
        payment.findViewById(R.id.new_payment_claro_pay_pay).performClick();
        assertNotNull(((TextInputLayout) payment.findViewById(R.id.til_new_payment_claro_pay_input)).getError());
        assertEquals(before, paid("5512345678"), 0.001);
        ((EditText) payment.findViewById(R.id.new_payment_claro_pay_input)).setText("123456");
        // With six digits the payment goes through, the success screen follows and the full total
        // is charged.
        payment.findViewById(R.id.new_payment_claro_pay_pay).performClick();
        next(payment, ClaroPaySuccessActivity.class);
        assertEquals(before + 694.84, paid("5512345678"), 0.001);
    }

    @Test
    public void codiSendsTheRequestToTheBank() throws Exception {
        double before = paid("5512345678");
        NewPaymentActivity payment = choose(R.id.new_payment_method_codi);
        await(payment, () -> payment.findViewById(R.id.new_payment_codi_pay) != null);
        // CoDi needs only this tap to reach its success screen and charge the total.
        payment.findViewById(R.id.new_payment_codi_pay).performClick();
        next(payment, CodiSuccessActivity.class);
        assertEquals(before + 694.84, paid("5512345678"), 0.001);
    }
}
