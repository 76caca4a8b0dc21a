/*
 * Drives the sign-up activity through Robolectric against the Backend rule, and reads from the
 * rule's store the codes the server sent. The helpers view, type and tap each wait for their
 * widget to be shown before acting, and tap also waits for it to be enabled, so every step runs in
 * screen order. start must run first, because it builds the activity that all other helpers use.
 * enterCode fills and submits one code screen and createAccount completes the final form. Each
 * test then checks the success screen and a later login, the server's refusal, or the wrong-code
 * message.
 */
package com.brisarix.telmex.ui.newSignUp;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The sign-up through its screens against the backend stand-in, which sends and checks the codes. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /**
     * A JUnit rule, so each test gets its own Backend, whose store holds the codes the tests read.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by start and read by every helper, so start must run before any of them.
     */
    private NewSignUpActivity screen;

    /**
     * Looks the id up again after the wait, so it returns the view present once it is both
     * attached and shown.
     */
    private View view(int id) throws Exception {
        await(screen, () -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return screen.findViewById(id);
    }

    private void type(int id, String text) throws Exception {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Waits for the button to be enabled as well, so no click is sent before the screen turns it
     * on.
     */
    private void tap(int id) throws Exception {
        View button = view(id);
        await(screen, button::isEnabled);
        button.performClick();
    }

    /**
     * Collects every EditText under view depth-first, the view before its children, in child
     * order; the instanceof check in the loop condition skips the loop for a leaf view.
     */
    private static void fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Types the code (read once its screen shows) into that screen's boxes, a digit a box, verifies
     * it, and waits until the screen has gone (or says the code is wrong).
     */
    private void enterCode(Supplier<String> sent) throws Exception {
        // The code is read only after the verify button is shown, so the server has sent it by
        // then.
        View verify = view(R.id.btn_verify);
        String code = sent.get();
        List<EditText> digits = new ArrayList<>();
        // The digit boxes are the EditTexts under the verify button's parent, in layout order; a
        // code longer than the boxes found would make get throw.
        fields((View) verify.getParent(), digits);
        // One character per box: for example, a code of 4821 puts 4, 8, 2 and 1 in boxes 0 to 3.
        for (int i = 0; i < code.length(); i++) {
            digits.get(i).setText(code.substring(i, i + 1));
        }
        tap(R.id.btn_verify);
        // Accepts either outcome, the verify button detached or the wrong-code message shown, so
        // aWrongCodeIsRefused can use this helper too.
        await(screen, () -> !verify.isAttachedToWindow() || findText(screen.getWindow().getDecorView(), "Código incorrecto, verifícalo y vuelve a intentarlo.") != null);
    }

    /**
     * Opens the activity, enters the line, continues, and asks for the code to be sent.
     */
    private void start(String line) throws Exception {
        screen = Robolectric.buildActivity(NewSignUpActivity.class).setup().get();
        type(R.id.tiet_telmex_phone, line);
        tap(R.id.btn_continue_phone);
        tap(R.id.btn_send_code);
    }

    /**
     * Both password fields get the same value, which is also the password the first test logs in
     * with afterwards.
     */
    private void createAccount() throws Exception {
        type(R.id.tiet_sign_up_password, "Nueva#2026");
        type(R.id.tiet_sign_up_password_confirm, "Nueva#2026");
        ((CheckBox) view(R.id.chk_terms_and_conditions)).setChecked(true);
        tap(R.id.btn_create_account);
    }

    @Test
    public void aNewLineSignsUpByItsCodesAndThenLogsIn() throws Exception {
        start("5523456789");
        // Two code screens follow in turn: a code read for a mobile number, then one read for an
        // email.
        enterCode(() -> backend.store().lastCode("5567891234"));
        enterCode(() -> backend.store().lastCode("marta.sanchez@correo.example"));
        type(R.id.et_sign_up_name, "Marta");
        type(R.id.tiet_sign_up_password, "Marta#2026");
        type(R.id.tiet_sign_up_password_confirm, "Marta#2026");
        ((CheckBox) view(R.id.chk_terms_and_conditions)).setChecked(true);
        // This password contains the name just typed, so the create button stays off;
        // createAccount then replaces it with one that does not.
        assertFalse("a password with the name", view(R.id.btn_create_account).isEnabled());
        createAccount();
        assertNotNull(view(R.id.btn_accept_success));
        assertNotNull(findText(screen.getWindow().getDecorView(), "¡Tu cuenta fue creada!"));

        // Logging in with the password from createAccount shows the account was created with it.
        logIn("5523456789", "Nueva#2026");
    }

    @Test
    public void aBlockedMobileIsRefusedWithTheServersMessage() throws Exception {
        start("5534567890");
        // This path has only one code screen, and its code is read for the same number as the
        // line.
        enterCode(() -> backend.store().lastCode("5534567890"));
        type(R.id.et_sign_up_name, "Raul");
        // The server refuses this mobile number, and the test expects its message word for word.
        type(R.id.tiet_sign_up_phone_number, "5500000001");
        type(R.id.tiet_sign_up_email, "raul@correo.example");
        createAccount();
        String refusal = "El número 5500000001 no puede usarse para crear una cuenta Mi Telmex. Por favor, ingresa uno diferente.";
        await(screen, () -> findText(screen.getWindow().getDecorView(), refusal) != null);
        assertNotNull(findText(screen.getWindow().getDecorView(), refusal));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        start("5523456789");
        // Chooses a code sure to differ from the one sent: if the server sent 0000 it types 1111,
        // otherwise it types 0000.
        enterCode(() -> "0000".equals(backend.store().lastCode("5567891234")) ? "1111" : "0000");
        assertNotNull(findText(screen.getWindow().getDecorView(), "Código incorrecto, verifícalo y vuelve a intentarlo."));
        // The verify button still being shown means the code screen stayed open after the refusal.
        assertTrue(view(R.id.btn_verify).isShown());
    }
}
