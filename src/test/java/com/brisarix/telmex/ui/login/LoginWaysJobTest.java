/*
 * Starts each of the login screen's alternative paths and checks the screen it lands on or the
 * message it shows. comeBack logs in, finishes that screen and reopens login, so the toolbar tap
 * begins a re-login. Whether that tap reaches the biometric screen or the password-only screen
 * depends on the setup before it. awaitMessage waits for the message dialog, checks it, dismisses
 * it, then pauses so the next tap counts.
 */
package com.brisarix.telmex.ui.login;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.applex.ApplexActivity;
import com.brisarix.telmex.ui.biometric.BiometricSecurityActivity;
import com.brisarix.telmex.ui.biometric.OnlyPasswordLogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.brisarix.telmex.ui.recoverpassword.ForgotPasswordActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's other ways in: re-login, password recovery, guest mode, Facebook, installation follow-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginWaysJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds and sets up a fresh login screen without logging in.
     */
    private static LogInActivity login() {
        return Robolectric.buildActivity(LogInActivity.class).setup().get();
    }

    /** A user who logged in before comes back to the login screen and taps its toolbar's arrow. */
    private static LogInActivity comeBack() throws Exception {
        // logIn returns the screen it ended on, which is finished before the new login screen is
        // built.
        logIn("5512345678", "Telmex2024").finish();
        LogInActivity login = login();
        Toolbar toolbar = login.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, not just the first.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return login;
    }

    private static void awaitMessage(Activity screen, String message) throws Exception {
        // Matches on the message text, so an earlier dialog still held as the latest doesn't end
        // the wait.
        await(screen, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), message));
        dialog.dismiss();
        // The screens take one tap a second.
        Thread.sleep(1100);
    }

    @Test
    public void reLoginWithAFingerprint() throws Exception {
        com.microsoft.clarity.tj.e.j().n("biometricEnabled", true);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The shadow biometric manager is set above to report that authentication is possible, and
        // this toolbar tap must then lead to the biometric screen.
        BiometricSecurityActivity biometric = next(comeBack(), BiometricSecurityActivity.class);
        biometric.findViewById(R.id.b_biometric_login).performClick();
        // The prompt must be current before the shadow can complete its session successfully.
        await(biometric, () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        next(biometric, MainActivity.class);
    }

    @Test
    public void reLoginWithTheWrongPasswordAndThenTheRightOne() throws Exception {
        // Without the biometric setup of the test above, the same tap leads to the password-only
        // screen.
        OnlyPasswordLogInActivity password = next(comeBack(), OnlyPasswordLogInActivity.class);
        password.findViewById(R.id.b_use_password).performClick();
        EditText field = password.findViewById(R.id.tiet_only_password);
        field.setText("Wrong123");
        password.findViewById(R.id.b_only_password_log_in).performClick();
        awaitMessage(password, "Usuario o contraseña incorrectos.");
        // The same field is reused; once the message is dismissed and the pause has passed, the
        // right password logs in.
        field.setText("Telmex2024");
        password.findViewById(R.id.b_only_password_log_in).performClick();
        next(password, MainActivity.class);
    }

    @Test
    public void recoverThePasswordOfASeedAccountAndOfAnUnknownOne() throws Exception {
        LogInActivity login = login();
        login.findViewById(R.id.tv_forgot_password).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.tiet_forgot_pwd_username)).setText("ana.lopez@correo.example");
        forgot.findViewById(R.id.b_recover_password).performClick();
        // A known address goes back to the login screen, and the store holds a reset code for it.
        next(forgot, LogInActivity.class);
        assertNotNull(backend.store().lastCode("PASSWORD-RESET", "ana.lopez@correo.example"));

        // Built directly instead of navigating again, for an address that isn't registered.
        ForgotPasswordActivity unknown = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        await(unknown, () -> true);
        ((EditText) unknown.findViewById(R.id.tiet_forgot_pwd_username)).setText("nadie@correo.example");
        unknown.findViewById(R.id.b_recover_password).performClick();
        awaitMessage(unknown, "El correo que ingresaste no está registrado.");
    }

    @Test
    public void guestModeShowsTheLocatorWithTheDrawerLockedAndBackLeaves() throws Exception {
        LogInActivity login = login();
        login.findViewById(R.id.b_guest).performClick();
        MainActivity main = next(login, MainActivity.class);
        // The guest flag is read from the presenter, not from the screen.
        assertTrue(MainPresenter.isGuestSession());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer at the start edge is locked closed for guests.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertNotNull(findText(main.getWindow().getDecorView(), "Centros de atención"));
        // Back finishes the main screen instead of going to another one.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void facebookLoginShowsItsErrorAndTheScreenStaysUsable() throws Exception {
        LogInActivity login = login();
        // The social login button sits in the dialog the login screen shows as it opens, so it is
        // taken from the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_log_in_facebook).performClick();
        awaitMessage(login, "El inicio de sesión con Facebook no está disponible.");
        ((EditText) login.findViewById(R.id.tiet_username)).setText("5512345678");
        ((EditText) login.findViewById(R.id.tiet_password)).setText("Telmex2024");
        // Ordinary credentials still log in after the error was dismissed.
        login.findViewById(R.id.b_log_in).performClick();
        next(login, MainActivity.class);
    }

    @Test
    public void theInstallationTrackingButtonOpensTheFollowUp() throws Exception {
        LogInActivity login = login();
        login.findViewById(R.id.b_installation_tracking).performClick();
        // Only the screen reached is checked.
        next(login, ApplexActivity.class);
    }
}
