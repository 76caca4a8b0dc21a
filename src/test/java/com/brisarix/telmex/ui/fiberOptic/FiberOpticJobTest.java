/*
 * Drives the fiber-optic installation scheduling. scheduler logs in, replays the AGF push into
 * MainActivity to reach FiberOpticActivity, and opens the scheduling widget; pick waits for the
 * calendar and taps a day. firstTime, contact and the schedule button then complete the form, and
 * the tests check the backend's fiberoptic appointments. freeDay computes the dates the calendar
 * is expected to offer, and dayView finds a day's cell by reading each cell's getDate through
 * reflection. Tests cover a booking that removes its day from later offers, rescheduling an
 * existing order, a refused line that sees the server's message, and the rules that enable the
 * button.
 */
package com.brisarix.telmex.ui.fiberOptic;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Scheduling the fiber-optic installation through its screens, from the AGF push, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FiberOpticJobTest {

    @Rule
    public final Backend backend = new Backend();

    /** The free installation days: from tomorrow, but Sundays. */
    private static LocalDate freeDay(int skip) {
        // Starts tomorrow and counts only days that are not Sundays, with skip 0 as the first of
        // them. If tomorrow is a Saturday, freeDay(0) is that Saturday and freeDay(1) the Monday
        // after.
        LocalDate day = LocalDate.now().plusDays(1);
        for (int found = -1; ; day = day.plusDays(1)) {
            // found starts at -1, so the first non-Sunday raises it to 0. The pre-increment runs
            // only for non-Sundays because && short-circuits.
            if (day.getDayOfWeek() != DayOfWeek.SUNDAY && ++found == skip) {
                return day;
            }
        }
    }

    /** Waits as Screens.await does, four times as long: the scheduler makes three requests before its calendar takes a day. */
    private static void awaitLong(FiberOpticActivity fiber, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to four rounds of await and stops as soon as done holds.
        for (int i = 0; i < 4 && !done.getAsBoolean(); i++) {
            await(fiber, done);
        }
    }

    /** Logs in, opens the scheduler as the AGF push does and starts scheduling from the screen's widget. */
    private static FiberOpticActivity scheduler(String user, String password) throws Exception {
        MainActivity main = logIn(user, password);
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("PUSH_TAG", "AGF").putExtra("IS_FROM_PUSH", true)).setup().get();
        FiberOpticActivity fiber = next(pushed, FiberOpticActivity.class);
        fiber.findViewById(R.id.tv_assistance_widget_open).performClick();
        // The calendar view exists only after the widget has been opened.
        await(fiber, () -> fiber.findViewById(R.id.mcv_fiber_optic_days) != null);
        return fiber;
    }

    /** Once the screen put its free days on the calendar (with its range), touches the day once: its times show. */
    private static void pick(FiberOpticActivity fiber, LocalDate date) throws Exception {
        MaterialCalendarView calendar = fiber.findViewById(R.id.mcv_fiber_optic_days);
        // The minimum date is set only when the free days arrive, and a day's cell exists only
        // once its month is shown.
        awaitLong(fiber, () -> calendar.getMinimumDate() != null && dayView(calendar, calendarDay(date)) != null);
        dayView(calendar, calendarDay(date)).performClick();
        // The time panel appears only for an offered day, so this is the check that the day was
        // free.
        assertEquals("the day is offered", View.VISIBLE, fiber.findViewById(R.id.ll_fiber_optic_time).getVisibility());
    }

    private static CalendarDay calendarDay(LocalDate date) {
        // The calendar counts months from 0 while LocalDate counts from 1. March is 3 in LocalDate
        // and 2 here.
        return CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static View dayView(View view, CalendarDay day) {
        // Day cells are recognised by class name, and their date is compared through getDate, made
        // accessible by reflection.
        if (view.getClass().getSimpleName().equals("DayView")) {
            try {
                Method date = view.getClass().getDeclaredMethod("getDate");
                date.setAccessible(true);
                return day.equals(date.invoke(view)) ? view : null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Otherwise a depth-first walk over the children returns the first matching cell, or null
        // when no subtree has one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dayView(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Chooses the day's first time window, as a touch on its line of the drop-down does. */
    private static void firstTime(FiberOpticActivity fiber) {
        AutoCompleteTextView times = fiber.findViewById(R.id.actv_fiber_optic_time);
        // The item-click listener needs a parent AdapterView; a throwaway ListView over the same
        // adapter serves, with position 0 as the first window.
        ListView lines = new ListView(fiber);
        lines.setAdapter(times.getAdapter());
        // Passing false sets the text without running the drop-down's filter, so the field shows
        // the item as a real selection leaves it.
        times.setText(String.valueOf(times.getAdapter().getItem(0)), false);
        times.getOnItemClickListener().onItemClick(lines, null, 0, 0);
    }

    private static void type(FiberOpticActivity fiber, int field, String text) {
        ((EditText) fiber.findViewById(field)).setText(text);
    }

    private static void contact(FiberOpticActivity fiber) {
        type(fiber, R.id.tiet_fiber_optic_name, "Ana Lopez");
        type(fiber, R.id.tiet_fiber_optic_phone, "5511122233");
        type(fiber, R.id.tiet_fiber_optic_phone_confirm, "5511122233");
        type(fiber, R.id.tiet_fiber_optic_email, "ana@correo.example");
        type(fiber, R.id.tiet_fiber_optic_email_confirm, "ana@correo.example");
    }

    private void scheduleAndSucceed(FiberOpticActivity fiber, LocalDate day) throws Exception {
        pick(fiber, day);
        firstTime(fiber);
        contact(fiber);
        fiber.findViewById(R.id.b_fiber_optic_schedule).performClick();
        // The folio view appears only after the schedule request has succeeded.
        awaitLong(fiber, () -> fiber.findViewById(R.id.tv_fiber_optic_folio) != null);
        assertNotNull(findText(fiber.getWindow().getDecorView(), "¡Tu instalación quedó agendada!"));
    }

    private JsonObject appointment() {
        JsonArray appointments = backend.store().data("fiberoptic").getAsJsonArray("appointments");
        // Exactly one appointment must exist, which also shows that a reschedule moves the booking
        // rather than adding a second one.
        assertEquals(1, appointments.size());
        return appointments.get(0).getAsJsonObject();
    }

    private static String text(LocalDate day) {
        // Uses the dd/MM/yyyy layout the backend stores, so the dates compare as plain strings.
        return day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    @Test
    public void aLineThatCanMigrateSchedulesAFreeDayWhichIsThenTaken() throws Exception {
        LocalDate day = freeDay(0);
        scheduleAndSucceed(scheduler("5512345678", "Telmex2024"), day);
        assertEquals(text(day), appointment().get("date").getAsString());
        assertEquals("5511122233", appointment().get("contactPhone").getAsString());

        FiberOpticActivity again = scheduler("5512345678", "Telmex2024");
        // Picking the second free day first gives the selected-date text a value to compare
        // against.
        pick(again, freeDay(1));
        TextView chosen = again.findViewById(R.id.tv_fiber_optic_selected_date);
        String before = chosen.getText().toString();
        // Tapping the day booked above must leave the selected date unchanged.
        dayView(again.findViewById(R.id.mcv_fiber_optic_days), calendarDay(day)).performClick();
        await(again, () -> true);
        assertEquals("a taken day is not offered", before, chosen.getText().toString());
    }

    @Test
    public void reschedulingMovesTheInstallation() throws Exception {
        LocalDate before = freeDay(0);
        LocalDate after = freeDay(2);
        JsonObject booked = new JsonObject();
        booked.addProperty("phone", "5512345678");
        booked.addProperty("orderId", "OSM0000042");
        booked.addProperty("reservation", "RSV00042");
        booked.addProperty("date", text(before));
        // Seeds a booking and an order for the line, so scheduling it again reschedules that
        // order.
        backend.store().data("fiberoptic").getAsJsonArray("appointments").add(booked);
        backend.store().data("fiberoptic").getAsJsonObject("lines").getAsJsonObject("5512345678").addProperty("order", "OSM0000042");

        FiberOpticActivity fiber = scheduler("5512345678", "Telmex2024");
        scheduleAndSucceed(fiber, after);
        assertEquals(text(after), appointment().get("date").getAsString());
        // The seeded order number is expected on the success screen.
        assertNotNull(findText(fiber.getWindow().getDecorView(), "OSM0000042"));
    }

    @Test
    public void aLineThatCannotMigrateSeesTheServersMessage() throws Exception {
        FiberOpticActivity fiber = scheduler("3312345678", "Modem#55");
        // The refusal arrives as a dialog carrying the server's text after the scheduler's
        // requests, hence the long wait.
        awaitLong(fiber, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Tu domicilio aún no tiene cobertura de fibra óptica, por lo que tu línea no puede migrar por ahora.") != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(findText(shown.getWindow().getDecorView(),
                "Tu domicilio aún no tiene cobertura de fibra óptica, por lo que tu línea no puede migrar por ahora."));
    }

    @Test
    public void theScheduleButtonStaysOffWhileARequiredFieldIsEmptyOrUnconfirmed() throws Exception {
        FiberOpticActivity fiber = scheduler("5512345678", "Telmex2024");
        View submit = fiber.findViewById(R.id.b_fiber_optic_schedule);
        pick(fiber, freeDay(0));
        contact(fiber);
        // With everything but the time filled, the button stays off. Choosing the time turns it
        // on; clearing the name or mismatching the e-mail confirmation turns it off again.
        assertFalse("no time chosen", submit.isEnabled());
        firstTime(fiber);
        assertTrue(submit.isEnabled());
        type(fiber, R.id.tiet_fiber_optic_name, "");
        assertFalse("no name", submit.isEnabled());
        type(fiber, R.id.tiet_fiber_optic_name, "Ana Lopez");
        type(fiber, R.id.tiet_fiber_optic_email_confirm, "otra@correo.example");
        assertFalse("e-mails differ", submit.isEnabled());
    }
}
