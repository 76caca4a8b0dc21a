/*
 * Drives the direct-debit screens end to end against the Backend rule. A login is followed by an
 * ADOM push routed through MainActivity to the manage screen, where the card on file is cancelled
 * through a confirmation sheet. A new card is then registered through the gateway page's form
 * reference and cancelled in turn. cancel reads the number through card, finds the dialog with
 * sheet, and checks the backend store once the screen has changed. Order matters: the second
 * manage screen hands off to the enable screen only because the first cancel removed the card from
 * the store.
 */
package com.brisarix.telmex.ui.directDebit;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.directDebit.enable.EnableDirectDebitActivity;
import com.brisarix.telmex.ui.directDebit.manage.ManageDirectDebitActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The receipt's direct debit from its push (ADOM), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads a whole HTTP response body as UTF-8. It fetches the gateway page's HTML and calls the
     * register endpoint directly, as a submitted form would.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean shows(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns an empty string while the card view is absent, so await can poll with isEmpty before
     * the layout or the data has arrived.
     */
    private static String card(ManageDirectDebitActivity manage) {
        TextView number = manage.findViewById(R.id.tv_card_number);
        return number == null ? "" : number.getText().toString();
    }

    /** Cancels the card on file from the screen that shows it, masked. */
    private void cancel(ManageDirectDebitActivity manage, String masked) throws Exception {
        await(manage, () -> !card(manage).isEmpty());
        assertEquals(masked, card(manage));
        manage.findViewById(R.id.tv_cancel_auto_bill).performClick();
        // A one-element array lets the await lambda keep the sheet it found, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] sheet = new DialogFragment[1];
        // The sheet counts as ready only once its dialog exists, because the confirm button is
        // looked up in the dialog's views.
        await(manage, () -> (sheet[0] = sheet(manage)) != null && sheet[0].getDialog() != null);
        sheet[0].getDialog().findViewById(R.id.b_cancel_direct_debit_confirm).performClick();
        // Waiting for the offer to set up the same masked card also means the cancel request has
        // finished before the store is read below.
        await(manage, () -> shows(manage, "Cargo automático a la tarjeta " + masked));
        assertTrue(shows(manage, "Cargo automático a la tarjeta " + masked));
        assertFalse(backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("3312345678").has("directDebitCard"));
    }

    @Test
    public void theCardOnFileIsCancelledAndANewOneLeftOnTheGatewaysPage() throws Exception {
        MainActivity main = logIn("3312345678", "Modem#55");
        // MainActivity is rebuilt with the push extras a notification tap would carry; the ADOM
        // tag routes it on to the manage screen.
        Intent push = new Intent(main, MainActivity.class).putExtra("PUSH_TAG", "ADOM").putExtra("IS_FROM_PUSH", true);
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        cancel(next(pushed, ManageDirectDebitActivity.class), "**** **** **** 5454");

        // No card on file now: the gateway's page opens for the line.
        ManageDirectDebitActivity none = Robolectric.buildActivity(ManageDirectDebitActivity.class).setup().get();
        EnableDirectDebitActivity enable = next(none, EnableDirectDebitActivity.class);
        WebView page = enable.findViewById(R.id.wv_direct_debit);
        await(enable, () -> shadowOf(page).getLastLoadedUrl() != null);
        String form = get(shadowOf(page).getLastLoadedUrl());
        // The capture group takes the hidden ref field's value up to the next quote.
        Matcher reference = Pattern.compile("name=\"ref\" value=\"([^\"]+)\"").matcher(form);
        assertTrue(reference.find());
        String base = System.getProperty("telmex.backend");
        // Registering a card ending in 1111 against that reference completes the gateway step; the
        // reply must mention those four digits.
        assertTrue(get(base + "/directDebit/register?ref=" + reference.group(1) + "&card=4111111111111111").contains("1111"));
        cancel(Robolectric.buildActivity(ManageDirectDebitActivity.class).setup().get(), "**** **** **** 1111");
    }

    /**
     * Searches three levels: the activity's fragments, their child fragments, then those
     * children's fragments. It returns the first DialogFragment, or null until the sheet is added,
     * which await treats as not ready.
     */
    private static DialogFragment sheet(ManageDirectDebitActivity manage) {
        for (androidx.fragment.app.Fragment host : manage.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment screen : host.getChildFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment child : screen.getChildFragmentManager().getFragments()) {
                    if (child instanceof DialogFragment) {
                        return (DialogFragment) child;
                    }
                }
            }
        }
        return null;
    }
}
