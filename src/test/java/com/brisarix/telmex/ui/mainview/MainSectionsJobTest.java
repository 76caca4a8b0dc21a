/*
 * Opens each main-screen section from the drawer after a login and checks it against the backend's
 * store. The sections covered are the services list and its recharge row, McAfee for a business
 * line, the credit section with an order's detail, the digital receipt switch, and the profile
 * form. openService logs in an account, opens the services entry and taps a row by title, and
 * McAfeeJobTest and MicrosoftJobTest call it too. Several tests change the store before the screen
 * loads, or read it afterwards to confirm what the app sent, so the store is the state the test
 * and the app share.
 */
package com.brisarix.telmex.ui.mainview;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static com.brisarix.telmex.Screens.returnTo;
import static com.brisarix.telmex.ui.mainview.MainMenuJobTest.chooseFromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.chat.myservices.MyServicesFragment;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.profile.ProfileFragment;
import com.brisarix.telmex.ui.services.ServicesFragment2;
import com.brisarix.telmex.ui.shop.ShopFragment;
import com.brisarix.telmex.ui.shop.orders.OrdersActivity;
import com.brisarix.telmex.ui.shop.orders.OrdersDetailActivity;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's sections, each opened from the drawer after a login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainSectionsJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads one line's paperless block from the store's billing data. Each call reads the store
     * again, so a poll on it sees changes the app makes while the test runs. If the line or a
     * level above it is missing, the chain ends in a NullPointerException.
     */
    private JsonObject paperless(String line) {
        return backend.store().data("billing").getAsJsonObject("lines").getAsJsonObject(line).getAsJsonObject("paperless");
    }

    /**
     * Logs in the seed home user whose line may use the services (activation "A", Infinitum), opens
     * the drawer's services list and taps the row titled {@code title}.
     */
    public static MainActivity openService(Backend backend, String title) throws Exception {
        return openService(backend, "5543219876", "Servicios2025", title);
    }

    /**
     * Unlike chooseFromDrawer, this waits for the list's adapter first and fails with the title as
     * its message when no row matches, instead of failing on a null pointer. It returns the main
     * activity rather than the screen the row opened, so callers use next to reach that screen.
     */
    private static MainActivity openService(Backend backend, String user, String password, String title) throws Exception {
        MainActivity main = logIn(user, password);
        chooseFromDrawer(main, "Servicios Telmex");
        RecyclerView rows = ((ServicesFragment2) main.getSupportFragmentManager().findFragmentById(R.id.fl_container))
                .requireView().findViewById(R.id.rv_services);
        await(main, () -> rows.getAdapter() != null);
        View row;
        // Same half-height scrolling as chooseFromDrawer, because rows far down the list are bound
        // only once they are scrolled into range.
        while ((row = findText(rows, title)) == null && rows.canScrollVertically(1)) {
            rows.scrollBy(0, rows.getHeight() / 2);
            await(main, () -> true);
        }
        assertNotNull(title, row);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return main;
    }

    @Test
    public void theServicesListShowsTheLinesServicesAndTaeOpensTheRecharge() throws Exception {
        MainActivity main = openService(backend, "Tiempo aire");
        View list = main.findViewById(R.id.rv_services);
        // Each title must be bound in the list as openService left it, and the assert message
        // names any title that is missing.
        for (String service : new String[]{"Más velocidad", "Entretenimiento", "Personaliza tu módem", "McAfee", "Correo Infinitum"}) {
            assertNotNull(service, findText(list, service));
        }
        // The Tiempo aire row was tapped inside openService, and that tap is expected to have
        // started TaeActivity.
        next(main, TaeActivity.class);
    }

    /** A business line's McAfee row opens the antivirus dialog, whose button validates the line and signs it on. */
    @Test
    public void aBusinessLineSignsOnToMcAfeeFromTheAntivirusDialog() throws Exception {
        // The store is prepared before the login: the business line gets an empty mcafee array,
        // and its account gets activation "A", the value the seed home user has.
        JsonObject line = backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5555001122");
        line.add("mcafee", new JsonArray());
        backend.store().account("compras@comercial.example").addProperty("activation", "A");
        // The business account logs in with its email as the user name, and its McAfee row has a
        // different title from the home user's.
        MainActivity main = openService(backend, "compras@comercial.example", "Negocio2024", "Seguridad McAfee");
        AlertDialog antivirus = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) antivirus.findViewById(R.id.cb_intel_terms_conditions)).setChecked(true);
        antivirus.findViewById(R.id.b_intel_security).performClick();
        // Success shows a new dialog, so the wait asks getLatestDialog again on each check instead
        // of keeping the antivirus dialog. The email shown in the new dialog must be the
        // account's.
        await(main, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_service_email_text) != null);
        assertEquals("compras@comercial.example", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_service_email_text)).getText().toString());
        // The check is on the array's JSON text, so it passes if SVAI3 appears anywhere among the
        // entries the sign-on added.
        assertTrue(line.getAsJsonArray("mcafee").toString().contains("SVAI3"));
    }

    @Test
    public void theCreditSectionShowsTheCreditAndAnOrderOpensItsDetail() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        chooseFromDrawer(main, "Crédito Telmex");
        ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        TextView credit = shop.requireView().findViewById(R.id.tv_shop_available_legend);
        // The legend is filled after the fragment appears. The wait and the assert only look for
        // the formatted amount 3,500 inside it, and the assert message shows the whole legend if
        // it fails.
        await(main, () -> credit.getText().toString().contains("3,500"));
        assertTrue(credit.getText().toString(), credit.getText().toString().contains("3,500"));
        shop.requireView().findViewById(R.id.b_shop_orders_consult).performClick();
        OrdersActivity orders = next(main, OrdersActivity.class);
        // The order row is found by its folio and climbed to its clickable parent. There is no
        // scrolling here, so this order must be among the rows bound first.
        View order = findText(orders.findViewById(R.id.rv_orders), "TMX-198740");
        while (!order.isClickable()) {
            order = (View) order.getParent();
        }
        order.performClick();
        // The detail is started from OrdersActivity, so next is given orders rather than main.
        OrdersDetailActivity detail = next(orders, OrdersDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.rv_orders);
        await(detail, () -> findText(products, "Smart TV 43 pulgadas") != null);
        assertNotNull(findText(products, "Smart TV 43 pulgadas"));
        assertNotNull(findText(products, "$7,999.00"));
        // The status is compared with the app's own string resource, not with fixed text, so the
        // check follows the app's wording.
        assertNotNull(findText(products, detail.getString(R.string.desc_status_delivered)));
    }

    @Test
    public void theDigitalReceiptShowsTheLinesStatusAndTheSwitchCancelsIt() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        chooseFromDrawer(main, "Recibo Telmex Digital");
        MyServicesFragment receipt = (MyServicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        SwitchCompat toggle = receipt.requireView().findViewById(R.id.sc_paperless);
        // The switch turns checked once the line's paperless status has loaded. The assert after
        // it requires that no cancel dialog is already showing before the user taps.
        await(main, toggle::isChecked);
        assertTrue("the cancel dialog opens by itself", ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.tv_cancel_paperless_message) != null));
        toggle.performClick();
        // The wait is on the dialog's type because ShadowDialog reports the latest dialog of any
        // kind.
        await(main, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cancel message must name the line being cancelled.
        assertTrue(((TextView) cancel.findViewById(R.id.tv_cancel_paperless_message)).getText().toString().contains("5512345678"));
        cancel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling sets the line's paperless status in the store to P02. The test polls the
        // store through paperless because the request can finish after the click returns.
        await(main, () -> "P02".equals(paperless("5512345678").get("status").getAsString()));
        assertEquals("P02", paperless("5512345678").get("status").getAsString());
        EmergentResponseActivity result = next(main, EmergentResponseActivity.class);
        assertNotNull(findText(result.getWindow().getDecorView(), result.getString(R.string.response_deactivate_paperless_success)));
        // Fails if a dialog with the activate checkbox is still showing over the result screen.
        assertTrue("the activate dialog covers the result", ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.cb_activate_paperless) != null));
    }

    /** The profile form, opened from the drawer and filled with the user's data. */
    private View profileForm(MainActivity main, String email) throws Exception {
        // The form's fields are filled after it appears, so the test waits for the name field to
        // have text. The email is a parameter, so the same helper can check the changed value
        // after a save.
        chooseFromDrawer(main, "Mi perfil");
        View form = ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).requireView();
        TextView name = form.findViewById(R.id.tiet_name);
        await(main, () -> name.length() > 0);
        assertEquals("Ana", name.getText().toString());
        assertEquals(email, ((TextView) form.findViewById(R.id.tiet_email)).getText().toString());
        return form;
    }

    @Test
    public void theProfileShowsTheUserAndSavesAChangedEmail() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        View form = profileForm(main, "ana.lopez@correo.example");
        ((TextView) form.findViewById(R.id.tiet_email)).setText("ana.ruiz@correo.example");
        // A successful update opens the result screen, and the store's email must hold the new
        // value, which shows the request carried it.
        form.findViewById(R.id.b_update).performClick();
        EmergentResponseActivity result = next(main, EmergentResponseActivity.class);
        assertNotNull(findText(result.getWindow().getDecorView(), result.getString(R.string.response_update_user_data_success)));
        assertEquals("ana.ruiz@correo.example", backend.store().account("5512345678").get("email").getAsString());
        result.findViewById(R.id.b_response_accept).performClick();
        returnTo(main); // covered by the result, then back
        // Pressing back leaves the main screen with its toolbar. Opening the profile again must
        // then show the new email.
        main.onBackPressed();
        await(main, () -> main.findViewById(R.id.toolbar) != null);
        profileForm(main, "ana.ruiz@correo.example");
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessage() throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        View form = profileForm(main, "ana.lopez@correo.example");
        ((TextView) form.findViewById(R.id.tiet_current_password)).setText("Equivocada24");
        ((TextView) form.findViewById(R.id.tiet_new_password)).setText("NuevaClave24");
        ((TextView) form.findViewById(R.id.tiet_confirm_new_password)).setText("NuevaClave24");
        form.findViewById(R.id.b_update).performClick();
        EmergentResponseActivity result = next(main, EmergentResponseActivity.class);
        // The server's refusal text must be shown, and the store must still hold the old password,
        // so nothing was changed.
        assertNotNull(findText(result.getWindow().getDecorView(), "La contraseña actual no es correcta."));
        assertEquals("Telmex2024", backend.store().account("5512345678").get("password").getAsString());
    }
}
