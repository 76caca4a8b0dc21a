package com.brisarix.telmex.ui.upsell;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.upsellBusiness.UpsellBusinessActivity;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The business package upgrade (UpsellBusinessActivity and its screens), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpsellBusinessJobTest {

    private static final String OFFER = "Infinitum Negocio 250 Mbps";

    @Rule
    public final Backend backend = new Backend();

    private static boolean shows(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /**
     * Reads the package the backend holds for the business line: NEG100 before an order and NEG250
     * after one made with the right code.
     */
    private String linePackage() {
        return backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5555001122").get("package").getAsString();
    }

    /** A business account picks the faster package, continues through its detail and types the code (or a wrong one). */
    private UpsellBusinessActivity orderWithCode(boolean rightCode) throws Exception {
        logIn("compras@comercial.example", "Negocio2024");
        UpsellBusinessActivity screen = Robolectric.buildActivity(UpsellBusinessActivity.class).setup().get();
        // The current plan text is what shows the account's data has loaded before the packages
        // are opened.
        await(screen, () -> shows(screen, "Tu plan actual: 100 con 2 líneas"));
        screen.findViewById(R.id.btn_packages).performClick();
        await(screen, () -> shows(screen, OFFER));
        ((View) findText(screen.getWindow().getDecorView(), OFFER).getParent()).performClick();
        // Continue turns enabled only once an offer is selected, so the test waits for it before
        // clicking.
        await(screen, () -> screen.findViewById(R.id.btn_continue).isEnabled());
        screen.findViewById(R.id.btn_continue).performClick();
        await(screen, () -> screen.findViewById(R.id.tv_plan_name) != null);
        // The detail of the chosen package shows 4 lines, against the 2 of the current plan.
        assertTrue(shows(screen, "4 líneas"));
        screen.findViewById(R.id.btn_continue).performClick();
        await(screen, () -> screen.findViewById(R.id.et_otp_1) != null);
        String sent = backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("5555001122").get("code").getAsString();
        // A wrong code is chosen so it never equals the sent one: 1111 when the sent code is 0000,
        // otherwise 0000.
        String typed = rightCode ? sent : sent.equals("0000") ? "1111" : "0000";
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(typed.substring(i, i + 1));
        }
        screen.findViewById(R.id.b_continue).performClick();
        return screen;
    }

    @Test
    public void aBusinessAccountOrdersTheFasterPackageThroughItsCode() throws Exception {
        UpsellBusinessActivity screen = orderWithCode(true);
        // The order counts as done once ubc_x is in the layout; the line number and the stored
        // package are then checked.
        await(screen, () -> screen.findViewById(R.id.ubc_x) != null);
        assertTrue(shows(screen, "Línea: 5555001122"));
        assertEquals("NEG250", linePackage());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        UpsellBusinessActivity screen = orderWithCode(false);
        String message = "El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.";
        await(screen, () -> shows(screen, message));
        assertTrue(shows(screen, message));
        // After a wrong code the stored package stays NEG100.
        assertEquals("NEG100", linePackage());
    }

    @Test
    public void aLineOnTheFastestPackageIsToldSo() throws Exception {
        // Edits the backend's line data before logging in, so the screen loads the top package
        // from its start.
        JsonObject line = backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5555001122");
        line.addProperty("package", "NEG250");
        line.addProperty("speed", 250);
        logIn("compras@comercial.example", "Negocio2024");
        UpsellBusinessActivity screen = Robolectric.buildActivity(UpsellBusinessActivity.class).setup().get();
        String message = "Ya cuentas con el paquete de mayor velocidad disponible.";
        await(screen, () -> shows(screen, message));
        assertTrue(shows(screen, message));
    }
}
