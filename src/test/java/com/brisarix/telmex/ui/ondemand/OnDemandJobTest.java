/*
 * Tests booking an on-demand speed event, opening the events list the way a push notification
 * does. book logs in, starts MainActivity with the push extras, moves from the consult screen to
 * the add screen, and picks an offer, a length and a day. Just before tapping hire, it sets the
 * line's status in the Backend store, so the hire request is answered for that status. Each test
 * then follows the next activity that starts: either the success screen and a longer list, or the
 * error screen and then payment.
 */
package com.brisarix.telmex.ui.ondemand;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.findText;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.ondemand.addevent.OnDemandAddEventsActivity;
import com.brisarix.telmex.ui.ondemand.events.OnDemandConsultEventsActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On-demand speed events from their push entry: book one from the offers, or be sent to payment. */
@RunWith(RobolectricTestRunner.class)
public class OnDemandJobTest {

    /**
     * A JUnit rule, so each test starts from a fresh Backend store, including a line status that
     * book changes.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Waits until the screen holds a RecyclerView with an adapter, then returns it; the
     * one-element array carries the result out of the lambda, which cannot assign a local
     * variable.
     */
    private static RecyclerView events(Activity consult) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        await(consult, () -> {
            list[0] = findList(consult.getWindow().getDecorView());
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null when the tree has
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in, opens the events (push IBD) and books 200 Megas for 3 days from the last day the calendar shows, the line being in {@code lineStatus} by then. */
    private OnDemandAddEventsActivity book(String lineStatus) throws Exception {
        MainActivity main = logIn("5512345678", "Telmex2024");
        Intent push = new Intent(main, MainActivity.class).putExtra("PUSH_TAG", "IBD").putExtra("IS_FROM_PUSH", true);
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        OnDemandConsultEventsActivity consult = next(pushed, OnDemandConsultEventsActivity.class);
        // The line starts with one event, and the first test expects two after booking.
        assertEquals(1, events(consult).getAdapter().getItemCount());
        consult.findViewById(R.id.ly_add_events).performClick();
        OnDemandAddEventsActivity add = next(consult, OnDemandAddEventsActivity.class);
        // The offers load after the screen opens, so the text is looked up only once it appears.
        await(add, () -> findText(add.getWindow().getDecorView(), "200 Megas") != null);
        ((View) findText(add.getWindow().getDecorView(), "200 Megas")).performClick();
        add.findViewById(R.id.btn_three_days).performClick();
        GridView days = add.findViewById(R.id.calendar_grid);
        // The last index of the calendar adapter; for example, 35 cells give index 34.
        int last = days.getAdapter().getCount() - 1;
        days.performItemClick(days.getChildAt(last), last, days.getAdapter().getItemId(last));
        // Hire is tapped only once the button is enabled, after the offer, length and day are set.
        await(add, () -> add.findViewById(R.id.btn_hire_now).isEnabled());
        // The status is changed after the form is filled but before the tap, so only the hire
        // request sees it.
        backend.store().data("services").getAsJsonObject("lines").getAsJsonObject("5512345678").addProperty("status", lineStatus);
        add.findViewById(R.id.btn_hire_now).performClick();
        return add;
    }

    @Test
    public void anEventIsBookedAndThenListed() throws Exception {
        OnDemandAddEventsActivity add = book("active");
        next(add, OnDemandSuccessActivity.class);
        // A freshly built consult screen loads the events again, so it includes the one just
        // booked.
        OnDemandConsultEventsActivity consult = Robolectric.buildActivity(OnDemandConsultEventsActivity.class).setup().get();
        RecyclerView list = events(consult);
        // Two rows are expected: the event the line already had and the new one.
        await(consult, () -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(consult.getWindow().getDecorView(), "200"));
    }

    @Test
    public void aLineWithACancelInProcessIsSentToPayment() throws Exception {
        OnDemandAddEventsActivity add = book("canceling");
        OnDemandErrorActivity error = next(add, OnDemandErrorActivity.class);
        // The error screen must show the server's message unchanged.
        assertNotNull("the server's message, as it is", findText(error.getWindow().getDecorView(),
                "Tu línea 5512345678 tiene una baja en proceso."));
        error.findViewById(R.id.btn_accept_error).performClick();
        // Accepting the error leads on to the payment screen.
        next(error, NewPaymentActivity.class);
    }
}
