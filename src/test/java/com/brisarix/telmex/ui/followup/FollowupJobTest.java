/*
 * Follows a folio through the follow-up screens. lookUp enters a folio and postal code in
 * FollowupActivity and waits for the menu. appointment taps the installation-date step, takes the
 * started-for-result intent and builds FinalDateActivity from it, keeping the request in the
 * request field so a result can be fed back later. The tests read an appointment, move it to a
 * later free day and read it back from the backend, and show the technician's score and map. They
 * also load a web offer, rate a finished installation, check two screens that show the signed-in
 * line, look up a folio after recreation, and check an unknown folio's error dialog.
 */
package com.brisarix.telmex.ui.followup;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.google.gson.JsonArray;
import com.brisarix.telmex.ui.followup.DetailsAppointment.DetailsAppointmentActivity;
import com.brisarix.telmex.ui.followup.addressChange.AddressChangeActivity;
import com.brisarix.telmex.ui.followup.dataReport.ReportDataActivity;
import com.brisarix.telmex.ui.followup.buyPackage.BuyAPackageActivity;
import com.brisarix.telmex.ui.followup.finalDate.FinalDateActivity;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupActivity;
import com.brisarix.telmex.ui.followup.infoTechnician.InfoTechnicianActivity;
import com.brisarix.telmex.ui.followup.mapsActivity.MapsActivity;
import com.brisarix.telmex.ui.followup.ratetechnician.RateTechnicianActivity;
import com.brisarix.telmex.ui.followup.ratetechnician.RateTechnicianConfirmationActivity;
import com.brisarix.telmex.ui.followup.scheduleAppointment.ScheduleAppointmentActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.Supplier;

/** The follow-up of a folio: its appointment, a new date for it, the technician, the rating. */
@RunWith(RobolectricTestRunner.class)
public class FollowupJobTest {

    @Rule
    public final Backend backend = new Backend();

    /** FollowupActivity with the folio and postal code looked up; waits for the follow-up menu. */
    private static FollowupActivity lookUp(String folio, String postalCode) throws Exception {
        FollowupActivity followup = Robolectric.buildActivity(FollowupActivity.class).setup().get();
        // The folio field may not exist right after setup, so the test waits for it before typing.
        await(followup, () -> followup.findViewById(R.id.tiet_folio_number) != null);
        ((EditText) followup.findViewById(R.id.tiet_folio_number)).setText(folio);
        ((EditText) followup.findViewById(R.id.tiet_zip_code)).setText(postalCode);
        followup.findViewById(R.id.btn_send_folio_number).performClick();
        // The installation-date box exists only once the folio has been found, so its presence
        // marks a successful look-up.
        await(followup, () -> followup.findViewById(R.id.box_installation_date) != null);
        return followup;
    }

    /** The request the installation-date step last started its appointment screen with. */
    private ShadowActivity.IntentForResult request;

    /** The installation-date step opens the appointment, started for its result as the menu does. */
    private ActivityController<FinalDateActivity> appointment(FollowupActivity followup) throws Exception {
        // Empties the queues of earlier starts so that the next intent read belongs to this tap.
        // The for-result and plain started-activity queues are kept separately, so each entry is
        // removed from both.
        while (shadowOf(followup).getNextStartedActivityForResult() != null) {
            shadowOf(followup).getNextStartedActivity();
        }
        // The step takes one tap a second.
        Thread.sleep(1100);
        // The 1100 ms sleep is just over the one-second limit, leaving a 100 ms margin.
        followup.findViewById(R.id.box_installation_date).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(followup, () -> (started[0] = shadowOf(followup).getNextStartedActivityForResult()) != null);
        request = started[0];
        shadowOf(followup).getNextStartedActivity();
        // The appointment screen is built from the exact intent the menu started, so it receives
        // the same extras.
        return Robolectric.buildActivity(FinalDateActivity.class, started[0].intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aFolioShowsItsAppointmentFromTheHistory() throws Exception {
        FollowupActivity followup = lookUp("100200301", "03100");
        assertNotNull(findText(followup.getWindow().getDecorView(), "No. de folio: 100200301"));
        FinalDateActivity date = appointment(followup).get();
        // The text joins the booked date, the installation type and the order number from the
        // backend's history.
        assertEquals("Tu cita quedó agendada para el 18-Dic-2026. Tipo de instalación: Infinitum 200 Mbps. Número de orden: 100200301.",
                text(date, R.id.txt_v_confirm_date));
    }

    @Test
    public void anAppointmentMovedToAFreeDayIsReadBack() throws Exception {
        FollowupActivity followup = lookUp("100200301", "03100");
        ActivityController<FinalDateActivity> shown = appointment(followup);
        FinalDateActivity date = shown.get();
        date.findViewById(R.id.btn_change_date).performClick();
        ScheduleAppointmentActivity schedule = next(date, ScheduleAppointmentActivity.class);
        // The free day five weeks on stands in a later month than the first free day: the calendar's last.
        LocalDate later = LocalDate.now().plusDays(35);
        ViewGroup calendar = schedule.findViewById(R.id.custom_calendar_view);
        // Searches only the calendar's last child, the last month shown, so a day with the same
        // number in an earlier month cannot match.
        Supplier<View> laterDay = () -> findText(calendar.getChildAt(calendar.getChildCount() - 1), String.valueOf(later.getDayOfMonth()));
        // The cell must be clickable as well as present before it is tapped.
        await(schedule, () -> laterDay.get() != null && laterDay.get().isClickable());
        laterDay.get().performClick();
        schedule.findViewById(R.id.btn_send_schedules).performClick();
        DetailsAppointmentActivity details = next(schedule, DetailsAppointmentActivity.class);
        details.findViewById(R.id.btn_confirm_data).performClick();
        Intent[] moved = new Intent[1];
        // Confirming starts FinalDateActivity again, and its book id must start with "CT-".
        await(details, () -> (moved[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(FinalDateActivity.class.getName(), moved[0].getComponent().getClassName());
        assertTrue(moved[0].getStringExtra("TAG_BOOK_ID").startsWith("CT-"));

        // The appointment under the reschedule (cleared to the top) takes the new date and hands it back.
        shown.newIntent(moved[0]);
        date.findViewById(R.id.btn_accept_date).performClick();
        // Accepting sets the screen's result. That result is handed to the follow-up screen's
        // onActivityResult under the saved request code, as the system would on return.
        shadowOf(followup).callOnActivityResult(request.requestCode, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        // Days appear as two digits in the text, so day 7 becomes "07".
        String day = String.format("%02d", later.getDayOfMonth());
        assertTrue(text(appointment(followup).get(), R.id.txt_v_confirm_date).contains("agendada para el " + day + "-"));

        // The server keeps it: a new look-up shows the new date.
        FinalDateActivity again = appointment(lookUp("100200301", "03100")).get();
        assertTrue(text(again, R.id.txt_v_confirm_date).contains("agendada para el " + day + "-"));
    }

    @Test
    public void theTechnicianOnTheWayShowsWithHisScoreAndPosition() throws Exception {
        // Location permission is granted first so the technician and map screens can use location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FollowupActivity followup = lookUp("100200301", "03100");
        followup.findViewById(R.id.box_technical_way).performClick();
        InfoTechnicianActivity technician = next(followup, InfoTechnicianActivity.class);
        // Waits for the score text to read "4.8" before checking the name and zone.
        await(technician, () -> "4.8".contentEquals(((TextView) technician.findViewById(R.id.txt_number_score)).getText()));
        assertEquals("Juan Carlos Hernandez Soto", text(technician, R.id.txt_technician_name));
        assertEquals("Instalaciones del Valle S.A. de C.V.", text(technician, R.id.txt_technician_zone));

        // The map shows the home and the technician's first point on the way, and the time to arrive.
        technician.findViewById(R.id.btn_follow_route).performClick();
        MapsActivity maps = next(technician, MapsActivity.class);
        await(maps, () -> text(maps, R.id.txt_time_technical).contains("4 minutos"));
        // The map must show both coordinate pairs as text: the home first, then the technician's
        // first point.
        assertNotNull(findText(maps.findViewById(R.id.map), "19.3806, -99.1600"));
        assertNotNull(findText(maps.findViewById(R.id.map), "19.3921, -99.1745"));
    }

    @Test
    public void theBusinessPackageOfferOpensItsPage() {
        // The "secction" extra selects the offer; 0 is expected to load the business page checked
        // below.
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), BuyAPackageActivity.class).putExtra("secction", 0);
        BuyAPackageActivity buy = Robolectric.buildActivity(BuyAPackageActivity.class, offer).setup().get();
        assertEquals("https://contrata.carrier.example/pyme-lineas-nuevas-oferta?canal=app",
                shadowOf((WebView) buy.findViewById(R.id.wv_buy_a_package)).getLastLoadedUrl());
    }

    @Test
    public void aFinishedInstallationsTechnicianIsRatedAndTheRatingKept() throws Exception {
        FollowupActivity followup = lookUp("100200303", "64000");
        followup.findViewById(R.id.box_finished_report).performClick();
        RateTechnicianActivity rate = next(followup, RateTechnicianActivity.class);
        ((ViewGroup) rate.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        ((EditText) rate.findViewById(R.id.report_commentary)).setText("Muy amable y puntual");
        rate.findViewById(R.id.btn_go_schedule_appointment).performClick();
        next(rate, RateTechnicianConfirmationActivity.class);
        // The finished folio's technician is the second entry under technicians, and its newest
        // rating is the last in the array.
        JsonArray ratings = backend.store().data("followup").getAsJsonArray("technicians").get(1).getAsJsonObject().getAsJsonArray("ratings");
        assertEquals(4, ratings.get(ratings.size() - 1).getAsInt());

        // Looked up again, the rated folio goes straight to the thanks.
        FollowupActivity again = Robolectric.buildActivity(FollowupActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.tiet_folio_number)).setText("100200303");
        ((EditText) again.findViewById(R.id.tiet_zip_code)).setText("64000");
        again.findViewById(R.id.btn_send_folio_number).performClick();
        // A second look-up of the rated folio skips the menu and opens the thanks screen with
        // KEY_FROM_FOLIO set to true.
        assertTrue(next(again, RateTechnicianConfirmationActivity.class).getIntent().getBooleanExtra("KEY_FROM_FOLIO", false));
    }

    @Test
    public void theAddressChangeAndTheFailureReportShowTheSignedInLine() throws Exception {
        logIn("5512345678", "Telmex2024");
        AddressChangeActivity address = Robolectric.buildActivity(AddressChangeActivity.class).setup().get();
        // Both screens show the signed-in line without asking for it.
        assertEquals("5512345678", text(address, R.id.txt_telmex_number));
        assertEquals("ana.lopez@correo.example", text(address, R.id.edtxt_email_user));
        ReportDataActivity report = Robolectric.buildActivity(ReportDataActivity.class).setup().get();
        assertEquals("5512345678", text(report, R.id.txt_telmex_number));
        report.findViewById(R.id.btn_send_report_data).performClick();
        // Sending the report leads to OnlineAssistanceActivity.
        next(report, OnlineAssistanceActivity.class);
    }

    @Test
    public void aFolioIsLookedUpAfterTheScreenIsRecreated() throws Exception {
        // setup followed by recreate runs the lifecycle twice, so the look-up is tested on the
        // recreated instance.
        FollowupActivity followup = Robolectric.buildActivity(FollowupActivity.class).setup().recreate().get();
        await(followup, () -> followup.findViewById(R.id.tiet_folio_number) != null);
        ((EditText) followup.findViewById(R.id.tiet_folio_number)).setText("100200301");
        ((EditText) followup.findViewById(R.id.tiet_zip_code)).setText("03100");
        followup.findViewById(R.id.btn_send_folio_number).performClick();
        await(followup, () -> followup.findViewById(R.id.box_installation_date) != null);
    }

    @Test
    public void anUnknownFolioShowsTheServersMessage() throws Exception {
        FollowupActivity followup = Robolectric.buildActivity(FollowupActivity.class).setup().get();
        ((EditText) followup.findViewById(R.id.tiet_folio_number)).setText("999999999");
        ((EditText) followup.findViewById(R.id.tiet_zip_code)).setText("03100");
        followup.findViewById(R.id.btn_send_folio_number).performClick();
        String message = "No encontramos el folio que ingresaste. Verifícalo e intenta de nuevo.";
        // An unknown folio yields a dialog with the server's message instead of the menu.
        await(followup, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
    }
}
