/*
 * Runs the mail-account jobs of one logged-in line through their screens, then checks both what
 * the screens show and what the Backend rule's store now holds. Every test starts at the
 * management hub, opened by hub(), and reaches the other screens by clicks and next. Helpers wait
 * for each view to be shown and enabled before typing or clicking, and enterCode copies the last
 * code the store sent into the code boxes. mailAccount reads the stored account back, so each test
 * can confirm that the change reached the data and not only the screen.
 */
package com.brisarix.telmex.ui.infinitummail;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.awayUntil;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.infinitummail.changePassword.InfinitumMailChangePasswordActivity;
import com.brisarix.telmex.ui.infinitummail.createAccount.InfinitumMailNewAccountActivity;
import com.brisarix.telmex.ui.infinitummail.deleteAccount.InfinitumMailDeleteAccountActivity;
import com.brisarix.telmex.ui.infinitummail.forgotPassword.InfinitumMailForgotPasswordActivity;
import com.brisarix.telmex.ui.infinitummail.deleteAccount.InfinitumMailDeleteAccountSuccessActivity;
import com.brisarix.telmex.ui.infinitummail.managment.InfinitumMailManagementActivity;
import com.brisarix.telmex.ui.infinitummail.updateData.InfinitumMailPersonalDataActivity;
import com.telmex.mitelmex.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Infinitum mail jobs through their screens, from the accounts of the line, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfinitumMailJobTest {

    /**
     * Starts as the line's only active account; SHOP is listed only among the suspended accounts,
     * as listsTheAccountsOfTheLine checks.
     */
    private static final String FAMILY = "familia.lopez@netbrandmail.example";
    private static final String SHOP = "tienda.lopez@netbrandmail.example";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before each test; this line number is also the key mailAccount reads, so the two must
     * stay in step.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn("5512345678", "Telmex2024");
    }

    /** Opens the hub and waits for the line's accounts and the data of the first one. */
    private static InfinitumMailManagementActivity hub() throws Exception {
        InfinitumMailManagementActivity hub = Robolectric.buildActivity(InfinitumMailManagementActivity.class).setup().get();
        // accountData is private, so it is read by reflection; the name must match the field in
        // InfinitumMailManagementActivity or getDeclaredField throws.
        java.lang.reflect.Field data = InfinitumMailManagementActivity.class.getDeclaredField("accountData");
        data.setAccessible(true);
        await(hub, () -> {
            try {
                // Done once the spinner has an adapter and, unless the spinner lists no accounts,
                // the account data has arrived. With an empty list, as after deletesAnAccount,
                // there is no data to wait for.
                return ((Spinner) hub.findViewById(R.id.sp_mail_accounts)).getAdapter() != null
                        && (listed(hub).isEmpty() || data.get(hub) != null);
            } catch (IllegalAccessException e) {
                // The lambda can't throw a checked exception, so the reflective failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        return hub;
    }

    private static List<String> listed(Activity hub) {
        Spinner accounts = hub.findViewById(R.id.sp_mail_accounts);
        List<String> found = new ArrayList<>();
        // The adapter null check sits in the loop condition, so a spinner without an adapter
        // yields an empty list instead of failing.
        for (int i = 0; accounts.getAdapter() != null && i < accounts.getAdapter().getCount(); i++) {
            found.add(String.valueOf(accounts.getAdapter().getItem(i)));
        }
        return found;
    }

    private static View shown(Activity screen, int id) throws Exception {
        // Waits for the view to exist, be shown and be enabled, then returns it, so callers can
        // click or type without racing the screen's own loading.
        await(screen, () -> screen.findViewById(id) != null && screen.findViewById(id).isShown() && screen.findViewById(id).isEnabled());
        return screen.findViewById(id);
    }

    private static void type(Activity screen, int id, String text) throws Exception {
        ((EditText) shown(screen, id)).setText(text);
    }

    private static void fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        // Walks depth-first, so EditTexts come out in layout order; enterCode relies on that order
        // matching the digit positions.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Types the code last sent to {@code target} into the code boxes, once they show. */
    private void enterCode(Activity screen, String target) throws Exception {
        shown(screen, R.id.otp_code);
        // Null if nothing was sent to target, in which case code.length() below throws.
        String code = backend.store().lastCode(target);
        List<EditText> digits = new ArrayList<>();
        fields(screen.findViewById(R.id.otp_code), digits);
        // Digit i goes into the i-th box; a six-character code, for example, fills boxes 0 to 5,
        // and a code longer than the box count makes get throw.
        for (int i = 0; i < code.length(); i++) {
            digits.get(i).setText(code.substring(i, i + 1));
        }
    }

    /** Opens the password change from the hub and gives the current password. */
    private static InfinitumMailChangePasswordActivity withCurrentPassword(String password) throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_change_password).performClick();
        InfinitumMailChangePasswordActivity screen = next(hub, InfinitumMailChangePasswordActivity.class);
        // Picks the way that asks for the current password before a new one can be typed.
        shown(screen, R.id.ll_with_current_password).performClick();
        type(screen, R.id.et_current_password, password);
        // Returns right after validating, so each caller sees either the new-password fields or
        // the refusal.
        shown(screen, R.id.btn_validate_password).performClick();
        return screen;
    }

    /** Opens the new-account steps from the hub and fills in the holder and the chosen user. */
    private static InfinitumMailNewAccountActivity newAccount(String user) throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_tab_create).performClick();
        shown(hub, R.id.btn_create_account).performClick();
        InfinitumMailNewAccountActivity screen = next(hub, InfinitumMailNewAccountActivity.class);
        type(screen, R.id.et_name, "Ana López Ruiz");
        type(screen, R.id.et_cell_phone, "5587654321");
        type(screen, R.id.et_alternative_mail, "ana.lopez@correo.example");
        type(screen, R.id.et_birth_date, "14/03/1985");
        // The holder data and the user and password are on separate steps, joined by this button.
        shown(screen, R.id.btn_next).performClick();
        type(screen, R.id.et_user, user);
        type(screen, R.id.et_password, "Correo2025x");
        type(screen, R.id.et_confirm_password, "Correo2025x");
        ((CheckBox) shown(screen, R.id.cb_terms)).setChecked(true);
        shown(screen, R.id.btn_create_account).performClick();
        return screen;
    }

    @Test
    public void createsAnAccountThroughItsCode() throws Exception {
        // The code goes to the cell number typed in newAccount.
        InfinitumMailNewAccountActivity screen = newAccount("ana.nueva");
        enterCode(screen, "5587654321");
        shown(screen, R.id.btn_verify_create).performClick();
        TextView account = (TextView) shown(screen, R.id.tv_account);
        assertEquals("ana.nueva@netbrandmail.example", account.getText().toString());
        // Reopens the hub so the list comes from the store again; the new account follows the
        // existing one.
        assertEquals(List.of(FAMILY, "ana.nueva@netbrandmail.example"), listed(hub()));
    }

    @Test
    public void refusesATakenAddress() throws Exception {
        // Uses the user part of FAMILY, which is already taken.
        InfinitumMailNewAccountActivity screen = newAccount("familia.lopez");
        await(screen, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(),
                "¡El usuario que ingresaste no está disponible! Ingresa un usuario diferente para continuar."));
        // The code boxes never appear, so no code step began.
        assertNull(screen.findViewById(R.id.otp_code));
    }

    @Test
    public void recoversThePasswordByTheAlternateMail() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_forgot_password).performClick();
        InfinitumMailForgotPasswordActivity screen = next(hub, InfinitumMailForgotPasswordActivity.class);
        // The alternate mail is shown masked before anything is sent.
        assertEquals("an*******@correo.example", ((TextView) shown(screen, R.id.tv_alternative_mail)).getText().toString());
        shown(screen, R.id.btn_send_password).performClick();
        assertEquals("Ana López Ruiz", ((TextView) shown(screen, R.id.tv_holder_name)).getText().toString());
        // The store records the sent password under the "MAIL-PASSWORD" kind and the alternate
        // mail.
        String sent = backend.store().lastCode("MAIL-PASSWORD", "ana.lopez@correo.example");
        assertNotNull(sent);
        // The sent value has become the account's stored password.
        assertEquals(sent, mailAccount(FAMILY).get("password").getAsString());
    }

    @Test
    public void changesThePasswordWithTheCurrentOne() throws Exception {
        InfinitumMailChangePasswordActivity screen = withCurrentPassword("Correo#2024");
        type(screen, R.id.et_password, "Nueva2025x");
        type(screen, R.id.et_confirm_password, "Nueva2025x");
        shown(screen, R.id.btn_continue).performClick();
        // The confirmation code goes to the holder's cell number, the same one newAccount types.
        enterCode(screen, "5587654321");
        shown(screen, R.id.btn_code_continue).performClick();
        assertEquals("Ana López Ruiz", ((TextView) shown(screen, R.id.tv_holder_name)).getText().toString());
        assertEquals("Nueva2025x", mailAccount(FAMILY).get("password").getAsString());
    }

    @Test
    public void refusesAWrongCurrentPassword() throws Exception {
        InfinitumMailChangePasswordActivity screen = withCurrentPassword("Correo#2023");
        TextView refusal = (TextView) shown(screen, R.id.tv_error_text);
        assertEquals("Tu contraseña no coincide con los datos registrados", refusal.getText().toString());
        assertEquals("Ana López Ruiz", ((TextView) screen.findViewById(R.id.tv_holder_name)).getText().toString());
        // The refusal leaves the stored password unchanged.
        assertEquals("Correo#2024", mailAccount(FAMILY).get("password").getAsString());
        // Back from the refusal, the right password leads on to the new one, and nothing fails on the way.
        Throwable[] crash = new Throwable[1];
        // Exceptions escaping on the main thread go to its handler, not to the test. The one-slot
        // array lets the lambda record one, and the finally restores the previous handler so later
        // tests are unaffected.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Closing the refusal must give back the current-password field for a second try.
            shown(screen, R.id.btn_error_accept).performClick();
            type(screen, R.id.et_current_password, "Correo#2024");
            shown(screen, R.id.btn_validate_password).performClick();
            // Reaching the new-password field shows the second validation went through.
            shown(screen, R.id.et_password);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    @Test
    public void updatesThePersonalDataThroughACode() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_personal_data).performClick();
        InfinitumMailPersonalDataActivity screen = next(hub, InfinitumMailPersonalDataActivity.class);
        assertEquals(FAMILY, ((TextView) shown(screen, R.id.tv_email)).getText().toString());
        type(screen, R.id.et_name, "Ana Lopez Ruiz");
        type(screen, R.id.et_cell_phone, "5511112222");
        type(screen, R.id.et_alternative_mail, "ana.ruiz@correo.example");
        shown(screen, R.id.btn_save_data).performClick();
        // The code still goes to the old cell number, not to the one typed above.
        enterCode(screen, "5587654321");
        shown(screen, R.id.btn_code_continue).performClick();
        assertEquals("Ana Lopez Ruiz", ((TextView) shown(screen, R.id.tv_holder_name)).getText().toString());
        com.google.gson.JsonObject account = mailAccount(FAMILY);
        // All three fields are compared at once, in this order, against the stored account.
        assertEquals(List.of("Ana Lopez Ruiz", "5511112222", "ana.ruiz@correo.example"), List.of(account.get("name").getAsString(),
                account.get("cellPhone").getAsString(), account.get("alternativeMail").getAsString()));
    }

    @Test
    public void thePersonalDataReachTheCodeWhenTheScreenWasLeftWhileSending() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_personal_data).performClick();
        InfinitumMailPersonalDataActivity screen = next(hub, InfinitumMailPersonalDataActivity.class);
        type(screen, R.id.et_name, "Ana Lopez Ruiz");
        shown(screen, R.id.btn_save_data).performClick();
        // The screen is sent away until the store shows that a code was sent; the code step must
        // still be reachable on return.
        awayUntil(screen, () -> backend.store().lastCode("5587654321") != null);
        enterCode(screen, "5587654321");
        shown(screen, R.id.btn_code_continue).performClick();
        assertEquals("Ana Lopez Ruiz", ((TextView) shown(screen, R.id.tv_holder_name)).getText().toString());
    }

    private com.google.gson.JsonObject mailAccount(String address) {
        // Scans the line's "infinitumMail" array for the entry whose "account" equals address.
        // Returns null when none matches, which deletesAnAccount relies on.
        return backend.store().data("services").getAsJsonObject("infinitumMail").getAsJsonArray("5512345678").asList().stream()
                .map(a -> a.getAsJsonObject()).filter(a -> a.get("account").getAsString().equals(address)).findAny().orElse(null);
    }

    @Test
    public void listsTheAccountsOfTheLine() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        // Only the active account is in the spinner.
        assertEquals(List.of(FAMILY), listed(hub));
        assertNotNull(findText(hub.findViewById(R.id.ll_suspended_accounts), SHOP));
        // At least one phone line is offered; the exact count isn't fixed.
        assertTrue(((Spinner) hub.findViewById(R.id.sp_phone_lines)).getAdapter().getCount() >= 1);
    }

    @Test
    public void deletesAnAccount() throws Exception {
        InfinitumMailManagementActivity hub = hub();
        hub.findViewById(R.id.btn_delete_account).performClick();
        InfinitumMailDeleteAccountActivity delete = next(hub, InfinitumMailDeleteAccountActivity.class);
        assertEquals(FAMILY, ((TextView) delete.findViewById(R.id.tv_account)).getText().toString());
        delete.findViewById(R.id.btn_confirm_delete).performClick();
        // The success screen comes from the delete screen, not from the hub.
        InfinitumMailDeleteAccountSuccessActivity done = next(delete, InfinitumMailDeleteAccountSuccessActivity.class);
        assertNotNull(findText(done.getWindow().getDecorView(), "Tu cuenta de correo fue eliminada"));
        // With no accounts left, hub() stops waiting through its empty-list branch.
        assertEquals(List.of(), listed(hub()));
        assertNull(mailAccount(FAMILY));
    }
}
