package com.brisarix.telmex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.telmex.mitelmex.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests do as a person on the running app: wait for a screen, find a text, log in. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper and draws the screen (which moves a sliding drawer) until done or 30 s (a loaded machine is slow). */
    public static void await(Activity activity, BooleanSupplier done) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(new Canvas(frame));
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The next activity that the screen starts (waited for), opened as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent[] started = new Intent[1];
        await(from, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertNotNull("nothing was started", started[0]);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started[0]).setup().get();
        await(activity, () -> true);
        return activity;
    }

    /** The screen is covered by another, then shows again (paused, then resumed). */
    public static void returnTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performResume", from(boolean.class, false), from(String.class, ""));
    }

    /** The screen goes to the background (stopped) until {@code answered} holds and the reply has reached the app, then shows again. */
    public static void awayUntil(Activity screen, BooleanSupplier answered) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        int[] settled = {0};
        await(screen, () -> answered.getAsBoolean() && ++settled[0] >= 40);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performResume", from(boolean.class, false), from(String.class, ""));
    }

    /** Logs in through LogInActivity (its Facebook dialog closed) and opens the MainActivity it starts. */
    public static MainActivity logIn(String user, String password) throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ShadowDialog.getLatestDialog().cancel(); // the Facebook dialog that the screen opens with
        ((EditText) login.findViewById(R.id.tiet_username)).setText(user);
        ((EditText) login.findViewById(R.id.tiet_password)).setText(password);
        login.findViewById(R.id.b_log_in).performClick();
        MainActivity main = next(login, MainActivity.class);
        await(main, () -> main.findViewById(R.id.toolbar) != null);
        return main;
    }

    /** The first shown or hidden text view under the view with exactly that text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
