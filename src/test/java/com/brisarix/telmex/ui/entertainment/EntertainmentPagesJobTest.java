/*
 * Covers EntertainmentActivity, whose pager holds two lists: the contracted services and the
 * services to hire. open starts the screen with the "claro" extra set to false. consulted waits
 * until the contracted list has laid-out rows. The tests list services reached from the services
 * section and hire a service from the hire page through its code screen. They also check that a
 * plan sheet is gone after the screen is recreated, and start a cancel from a row's options sheet.
 */
package com.brisarix.telmex.ui.entertainment;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static com.brisarix.telmex.ui.mainview.MainSectionsJobTest.openService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.entertainment.cancelservice.CancelSendComentsHboActivity;
import com.brisarix.telmex.ui.entertainment.cancelservice.CancelServiceHboMaxActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.HireSuccessAddOnsActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.Validate2FAHireSureVideoActivity;
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceClaroVideoActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The entertainment screen's two pages (contracted services, services to add), as the home and the services list open it. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentPagesJobTest {

    @Rule
    public final Backend backend = new Backend();

    private static EntertainmentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntertainmentActivity.class);
        intent.putExtra("claro", false);
        return Robolectric.buildActivity(EntertainmentActivity.class, intent).setup().get();
    }

    private static RecyclerView consulted(EntertainmentActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_entertainment_consult);
        // The contracted list fills after setup, so it counts as ready only with an adapter and at
        // least one laid-out row.
        await(screen, () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void listsTheLinesContractedServices() throws Exception {
        // openService comes from MainSectionsJobTest and is expected to reach the entertainment
        // screen from the section with this label.
        MainActivity main = openService(backend, "Entretenimiento");
        RecyclerView list = consulted(next(main, EntertainmentActivity.class));
        // The line has exactly three contracted services, and each of the three names must be on
        // screen.
        assertEquals(3, list.getAdapter().getItemCount());
        for (String name : new String[]{"Claro video", "Max", "Netflix"}) {
            assertNotNull(name, findText(list, name));
        }
    }

    @Test
    public void hiresClaroVideoFromTheHirePageToItsConfirmation() throws Exception {
        logIn("3312345678", "Modem#55");
        EntertainmentActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.vp_entertainment);
        RecyclerView offers = screen.findViewById(R.id.rv_entertainment_hire);
        // The hire page is the pager's second item, index 1, and the offer row must be present
        // before it is tapped.
        await(screen, () -> pager.getCurrentItem() == 1 && offers.getAdapter() != null && findText(offers, "Claro video") != null);
        // The matched text view sits two levels below the row that holds the hire button.
        View row = (View) findText(offers, "Claro video").getParent().getParent();
        row.findViewById(R.id.btn_entertainment_hire).performClick();
        HireServiceClaroVideoActivity hire = next(screen, HireServiceClaroVideoActivity.class);
        hire.findViewById(R.id.btn_activate_claro).performClick();
        Validate2FAHireSureVideoActivity code = next(hire, Validate2FAHireSureVideoActivity.class);
        // The four boxes are filled as in EntertainmentJobTest, with the code read straight from
        // the store.
        String sent = backend.store().data("services").getAsJsonObject("codes2FA").getAsJsonObject("3312345678").get("code").getAsString();
        int[] boxes = {R.id.tiet_code_one_sure, R.id.tiet_code_two_sure, R.id.tiet_code_three_sure, R.id.tiet_code_for_sure};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) code.findViewById(boxes[i])).setText(sent.substring(i, i + 1));
        }
        code.findViewById(R.id.btn_hire_sure).performClick();
        next(code, HireSuccessAddOnsActivity.class);
        // The hired service's code must appear in the line's service array.
        assertTrue(backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("3312345678")
                .getAsJsonArray("claro").toString().contains("CVD"));
    }

    @Test
    public void theNetflixPlanSheetClosesWhenTheScreenIsRecreated() throws Exception {
        logIn("3312345678", "Modem#55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntertainmentActivity.class);
        intent.putExtra("claro", false);
        // The controller is kept rather than the activity, so the screen can be recreated and the
        // new instance read through get.
        ActivityController<EntertainmentActivity> controller = Robolectric.buildActivity(EntertainmentActivity.class, intent).setup();
        RecyclerView offers = controller.get().findViewById(R.id.rv_entertainment_hire);
        await(controller.get(), () -> offers.getAdapter() != null && findText(offers, "Netflix") != null);
        ((View) findText(offers, "Netflix").getParent().getParent()).findViewById(R.id.btn_entertainment_hire).performClick();
        // The plan sheet is recognised by its ads option inside the latest dialog.
        await(controller.get(), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.netflix_type_ads) != null);
        controller.recreate();
        await(controller.get(), () -> true);
        // After recreate, the new screen's fragment manager must hold no sheet tagged
        // "TransparentBottomSheet", so the sheet is not restored with the screen.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TransparentBottomSheet"));
    }

    @Test
    public void cancelsMaxFromItsSheet() throws Exception {
        logIn("5512345678", "Telmex2024");
        EntertainmentActivity screen = open();
        ((View) findText(consulted(screen), "Max").getParent().getParent()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.rv_service_option);
        // The options load into the sheet's list after it opens, so the test waits for them.
        await(screen, () -> options.getChildCount() > 0);
        findText(options, "Cancelar servicio").performClick();
        CancelServiceHboMaxActivity cancel = next(screen, CancelServiceHboMaxActivity.class);
        cancel.findViewById(R.id.btn_continue).performClick();
        // Continue on the cancel screen leads to the reasons screen, where EntertainmentJobTest
        // takes the cancel further.
        next(cancel, CancelSendComentsHboActivity.class);
    }
}
