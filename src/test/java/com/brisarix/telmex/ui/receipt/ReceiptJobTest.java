/*
 * Tests the home screen that shows the receipt after a login: offer dialogs, balances per line,
 * monthly receipts, paying another number, and the agreement banner. Helpers read the screen
 * (shows, amount) or the dialogs that Robolectric records as shown (offer). chooseFirstMonth opens
 * a receipt action and picks June, and follow taps an offer's button and returns the intent it
 * started. Each test logs in as a line and waits until the balance or a dialog appears before
 * acting, because the home loads its data after the login.
 */
package com.brisarix.telmex.ui.receipt;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static com.brisarix.telmex.Screens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.agreementAndQuitas.PaymentAgreementPreviewActivity;
import com.brisarix.telmex.ui.chat.WatsonActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.entertainment.EntertainmentActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.brisarix.telmex.ui.pdf.PdfActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home (the receipt) after a login, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobTest {

    /** The Prime Gift Card offer's validity, which only that dialog shows. */
    private static final String GIFT_CARD = "Promoción válida del 1 de julio al 31 de diciembre de 2025.";

    /**
     * A JUnit rule, so each test logs in against a fresh store.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * True when the screen's view tree holds the text.
     */
    private static boolean shows(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns an empty string while the balance view is absent, so a wait can use isEmpty to tell
     * when the home has loaded its balance.
     */
    private static String amount(MainActivity main) {
        TextView amount = main.findViewById(R.id.tv_cv_balance_amount);
        return amount == null ? "" : amount.getText().toString();
    }

    /** Taps a receipt button, then the first month of the dialog it opens. */
    private static void chooseFirstMonth(MainActivity main, int button) throws Exception {
        // Waits for the balance first, so the tap comes after the home has loaded.
        await(main, () -> !amount(main).isEmpty());
        main.findViewById(button).performClick();
        await(main, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog months = ShadowDialog.getLatestDialog();
        // The months dialog is an AlertDialog list; the adapter builds a new row view to read the
        // month and to pass to performItemClick with position 0.
        ListView list = ((AlertDialog) months).getListView();
        assertEquals("Junio", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_month)).getText());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** The home's offer dialog showing that text, or null. */
    private static Dialog offer(String text) {
        // Checks every dialog shown so far and skips closed ones, so it returns the first one
        // still open with that text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the button of the offer showing that text; it closes that offer and starts that screen. */
    private static Intent follow(MainActivity main, String text, int button, Class<?> screen) {
        // offer returns null when no open dialog shows the text, so this line then throws.
        Dialog offer = offer(text);
        offer.findViewById(button).performClick();
        assertFalse(offer.isShowing());
        // Reads the intent the home started, which lets the test check its target and extras while
        // staying on the home.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aLineTheOffersApplyToSeesThemAndTheirButtonsLeadOn() throws Exception {
        // The flags are static, so both offer tests set them to true before logging in.
        MainActivity.showClaroPopup = MainActivity.showHboPopup = MainActivity.showHomeTaxPopup = true; // as a process starts
        MainActivity main = logIn("3312345678", "Modem#55");
        // The gift card text appears only in its dialog, so waiting for it shows the offers are
        // up.
        await(main, () -> offer(GIFT_CARD) != null);
        // Each follow closes one offer and checks the screen it starts and the extra passed: the
        // tax section, the amazon flag and the claro flag.
        assertEquals("actualiza_cfdi", follow(main, "Actualiza tus datos fiscales para recibir tu factura",
                R.id.btn_update_tax_data, WatsonActivity.class).getStringExtra("section"));
        assertTrue(follow(main, "Prime Video y Disney+ en tu Infinitum", R.id.btn_hire_now, UpsellActivity.class)
                .getBooleanExtra("amazon", false));
        assertTrue(follow(main, "Activa Claro video sin costo", R.id.btn_activate_now, EntertainmentActivity.class)
                .getBooleanExtra("claro", false));
        // The gift card has no screen to follow, so its close button is used instead.
        Dialog giftCard = offer(GIFT_CARD);
        giftCard.findViewById(R.id.iv_close_bottom).performClick();
        assertFalse(giftCard.isShowing());
        returnTo(main); // covered by the upsell, then back
        await(main, () -> offer(GIFT_CARD) != null);
        // Thirty extra waits give any further receipt load time to run, so a second gift card
        // dialog would be open before the final check.
        for (int settle = 0; settle < 30; settle++) {
            await(main, () -> true);
        }
        Dialog again = offer(GIFT_CARD);
        again.findViewById(R.id.iv_close_bottom).performClick();
        // After closing the dialog that came back, none may stay open; another one still open
        // means the receipt loaded twice.
        assertNull("the receipt loaded twice", offer(GIFT_CARD));
    }

    @Test
    public void aLineTheyDontApplyToSeesNone() throws Exception {
        MainActivity.showClaroPopup = MainActivity.showHboPopup = MainActivity.showHomeTaxPopup = true;
        MainActivity main = logIn("5512345678", "Telmex2024");
        // Once the balance shows, any offers would have come too, so every dialog shown so far
        // must be closed.
        await(main, () -> !amount(main).isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theHomeShowsEachLinesBalance() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        await(main, () -> amount(main).equals("$694.84"));
        assertEquals("$694.84", amount(main));
        assertTrue(shows(main, "15/07/2025"));
        Spinner lines = main.findViewById(R.id.acs_cv_balance_telephones);
        // This account has two lines in the spinner.
        assertEquals(2, lines.getCount());
        // Makes Robolectric open the spinner's real choice dialog, so tapping row 1 selects the
        // second line.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        lines.performClick();
        await(main, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // The balance and due date switch to the second line's values.
        await(main, () -> amount(main).equals("$778.00"));
        assertEquals("$778.00", amount(main));
        assertTrue(shows(main, "05/07/2025"));
    }

    @Test
    public void aMonthsReceiptOpensAsItsPdf() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // The show button opens the chosen month as a PDF screen.
        chooseFirstMonth(main, R.id.view_show_holder);
        PdfActivity pdf = next(main, PdfActivity.class);
        await(pdf, () -> shows(pdf, "Periodo: Junio 2025"));
        assertTrue(shows(pdf, "Telmex - Recibo de servicio"));
        assertTrue(shows(pdf, "Línea: 5512345678"));
    }

    @Test
    public void sendingAReceiptByMailShowsTheServersConfirmation() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        // The send button mails the chosen month and opens a screen with the server's
        // confirmation.
        chooseFirstMonth(main, R.id.view_send_holder);
        EmergentResponseActivity sent = next(main, EmergentResponseActivity.class);
        await(sent, () -> shows(sent, "Enviamos tu recibo de Junio 2025 al correo ana.lopez@correo.example."));
        assertTrue(shows(sent, "Enviamos tu recibo de Junio 2025 al correo ana.lopez@correo.example."));
    }

    @Test
    public void payingAnotherLineByItsNumberShowsThatLinesAmount() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        await(main, () -> !amount(main).isEmpty());
        ((EditText) main.findViewById(R.id.tiet_cv_pay_number)).setText("3312345678");
        // Typing a full number is enough: the payment screen opens with no tap and shows that
        // line's amount.
        NewPaymentActivity payment = next(main, NewPaymentActivity.class);
        await(payment, () -> shows(payment, "$449.00"));
        assertTrue(shows(payment, "3312345678"));
    }

    @Test
    public void aNumberWithNoAccountShowsTheServersMessage() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        await(main, () -> !amount(main).isEmpty());
        ((EditText) main.findViewById(R.id.tiet_cv_pay_number)).setText("5523456789");
        // This number has no account, so the home shows the server's message in a dialog.
        String message = "El número 5523456789 no es una línea Telmex.";
        await(main, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
    }

    @Test
    public void aLineWithAnAgreementShowsTheAgreementPreview() throws Exception {
        MainActivity main = logIn("3312345678", "Modem#55");
        // The agreement banner is found at once but becomes visible only after the receipt loads.
        View banner = main.findViewById(R.id.ly_account_debit);
        await(main, () -> banner.getVisibility() == View.VISIBLE);
        assertTrue(shows(main, "El próximo 15/01/2027 es la fecha límite para cumplir con tu promesa de pago por un monto de 1250.00. Sigue disfrutando de tu servicio."));
        // Tapping the banner opens the agreement preview with the same amount.
        banner.performClick();
        PaymentAgreementPreviewActivity preview = next(main, PaymentAgreementPreviewActivity.class);
        assertTrue(shows(preview, "Pago del convenio"));
        assertTrue(shows(preview, "1250.00"));
    }
}
