/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): the capture client.
 * Created with the application, it is enabled and opens a session; each event, screen change and
 * lifecycle step that it is given while enabled is recorded and posted through the core's queue
 * (EOCore), in order.
 */
package com.tl.uic;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.ibm.eo.EOCore;
import com.tl.uic.model.PropertyName;

import java.util.UUID;

public class Tealeaf {

    public static final String TLF_UI_KEYBOARD_DID_SHOW_NOTIFICATION = "UIKeyboardDidShowNotification";
    public static final String TLF_UI_KEYBOARD_DID_HIDE_NOTIFICATION = "UIKeyboardDidHideNotification";
    public static final String TLF_ON_FOCUS_CHANGE_IN = "OnFocusChange_In";

    /** One recorded event: what happened, to which control (its id name, else its class) and on which screen. */
    public static final class Event {
        public final String type;
        public final String target;
        public final String page;

        Event(String type, String target, String page) {
            this.type = type;
            this.target = target;
            this.page = page;
        }
    }

    private static volatile boolean enabled;
    private static String sessionId;
    private static String currentLogicalPage;
    private static View currentScreenView;

    public Tealeaf(Application application) {
        EOCore.enable(application);
        synchronized (Tealeaf.class) {
            enabled = true;
            sessionId = UUID.randomUUID().toString();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static synchronized void disable() {
        enabled = false;
        sessionId = null;
    }

    public static void onLowMemory() {
        record("LowMemory", null);
    }

    public static synchronized String getCurrentSessionId() {
        return sessionId;
    }

    public static synchronized String getCurrentLogicalPage() {
        return currentLogicalPage;
    }

    public static synchronized View getCurrentScreenView() {
        return currentScreenView;
    }

    public static void logEvent(View view, String eventType) {
        record(eventType, nameOf(view));
    }

    public static void logSpinnerEvent(View view, String eventType, Spinner spinner) {
        record(eventType, nameOf(spinner) + "[" + spinner.getSelectedItemPosition() + "]");
    }

    public static void logDialogEvent(DialogInterface dialog, int which) {
        record("DialogButtonClick", "button" + which);
    }

    /**
     * The delay is ignored here. The real SDK waits delayMs before capturing the layout, while
     * this stub sets the page and records the event at once.
     */
    public static void logScreenLayout(Activity activity, String logicalPage, int delayMs) {
        screen(activity, logicalPage);
        record("ScreenLayout", activity.getClass().getSimpleName());
    }

    public static void logScreenLayoutSetOnShowListener(Activity activity, Dialog dialog) {
        record("DialogShown", activity.getClass().getSimpleName());
    }

    public static void registerFormField(View view, Activity activity) {
        record("FormField", nameOf(view));
    }

    public static void onResume(Activity activity, String logicalPage) {
        screen(activity, logicalPage);
        record("onResume", activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity, String logicalPage) {
        record("onPause", activity.getClass().getSimpleName());
    }

    public static void onDestroy(Activity activity, String logicalPage) {
        record("onDestroy", activity.getClass().getSimpleName());
    }

    public static void onResumeFragment(Activity activity, String logicalPage, Object fragment) {
        record("onResume", fragment.getClass().getSimpleName());
    }

    public static void onPauseFragment(Activity activity, String logicalPage, Object fragment) {
        record("onPause", fragment.getClass().getSimpleName());
    }

    public static void dispatchTouchEvent(Activity activity, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            record("Touch", activity.getClass().getSimpleName());
        }
    }

    /** Marks a page that a web view opens as part of the session. */
    public static void setTLCookie(String url) {
        // No cookie is written here. The real SDK stores its session cookie for the URL so the
        // page's requests join the session, while this stub only records a LoadUrl event.
        record("LoadUrl", url);
    }

    /** The capture name of a view: its id. */
    public static PropertyName getPropertyName(View view) {
        return new PropertyName(nameOf(view));
    }

    private static synchronized void screen(Activity activity, String logicalPage) {
        currentLogicalPage = logicalPage == null || logicalPage.isEmpty() ? activity.getClass().getSimpleName() : logicalPage;
        currentScreenView = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
    }

    private static void record(String type, String target) {
        Event event;
        synchronized (Tealeaf.class) {
            if (!enabled) {
                return;
            }
            event = new Event(type, target, currentLogicalPage);
        }
        EOCore.post(event);
    }

    private static String nameOf(View view) {
        if (view == null) {
            return null;
        }
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return String.valueOf(view.getId());
            }
        }
        return view.getClass().getSimpleName();
    }
}
