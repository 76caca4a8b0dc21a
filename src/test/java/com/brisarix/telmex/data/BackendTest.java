/*
 * Exercises the app's login and payment repositories over real requests. Each Observable is read
 * with blockingFirst, so every call finishes before the next assertion runs. The balance and error
 * tests first call the login helper, which saves the returned user the way the login screen does.
 * The cases covered are a right and a wrong password, a separate balance for each line, a payment
 * lowering a balance, and an error reply turned into a bean that keeps its code.
 */
package com.brisarix.telmex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.login.LoginEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own RestApi and repositories against the backend stand-in, on loopback. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void loginChecksThePassword() {
        LogInRepository repository = new LogInRepository(context);

        // "00" is the success code. The phone line at index 1 is the second line that the balance
        // test later reads.
        UserBean user = repository.loginHome(new LoginEvent("5512345678", "Telmex2024")).blockingFirst();
        assertEquals("00", user.getCode());
        assertFalse(user.getIdSession().isEmpty());
        assertEquals("5598765432", user.getPhoneLines().get(1));

        // A wrong password still yields a bean rather than an error. It carries a code other than
        // "00" and an empty session id.
        UserBean refused = repository.loginHome(new LoginEvent("5512345678", "otra")).blockingFirst();
        assertNotEquals("00", refused.getCode());
        assertEquals("", refused.getIdSession());
    }

    @Test
    public void eachLineHasItsOwnBalanceAndAPaymentLowersIt() {
        login("5512345678", "Telmex2024");
        PaymentRepository payments = new PaymentRepository(context);

        BalanceBean first = payments.getBalance("5512345678").blockingFirst();
        BalanceBean second = payments.getBalance("5598765432").blockingFirst();
        assertEquals("00", first.getCode());
        assertEquals("$694.84", first.getTotalToPay());
        // The two lines must differ, so a balance that ignored the line number would fail here.
        assertNotEquals(first.getTotalToPay(), second.getTotalToPay());

        // The second line's balance is handed to the repository before a fresh PaymentRepository
        // asks for the payment URL. The assertion below expects the 100.00 to come off that second
        // line.
        payments.createBalanceToPay(second);
        TokenResponse payment = new PaymentRepository(context).getPaymentUrl("100.00").blockingFirst();
        assertNotEquals("", payment.getUrl());
        BalanceBean after = payments.getBalance("5598765432").blockingFirst();
        // For example, a second line at 500.00 must read 400.00 after the payment, within 0.001.
        assertEquals(amount(second) - 100, amount(after), 0.001);
    }

    @Test
    public void errorRepliesBecomeBeansWithTheirCode() {
        login("5512345678", "Telmex2024");

        BalanceBean noAccount = new PaymentRepository(context).getBalance("5523456789").blockingFirst();
        assertNotEquals("00", noAccount.getCode());
        assertFalse(noAccount.getDescription().isEmpty());
    }

    private static double amount(BalanceBean balance) {
        // Strips the dollar sign and the thousands commas before parsing, so "$1,234.50" becomes
        // 1234.5 and "$694.84" becomes 694.84.
        return Double.parseDouble(balance.getTotalToPay().replace("$", "").replace(",", ""));
    }

    /** Logs in through the app's repository and keeps the session, as the login screen does. */
    private void login(String user, String password) {
        LogInRepository repository = new LogInRepository(context);
        // Saving the reply is what lets later repositories in the same test find the session.
        repository.saveUser(repository.loginHome(new LoginEvent(user, password)).blockingFirst());
    }
}
