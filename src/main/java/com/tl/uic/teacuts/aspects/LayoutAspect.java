package com.tl.uic.teacuts.aspects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.tl.uic.Tealeaf;
import com.tl.uic.teacuts.util.ExceptionInterceptor;
import com.tl.uic.teacuts.util.TLHelper;
import com.tl.uic.util.DialogLogScreenTask;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.Aspects;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Logs a dialog's screen layout once, from whichever hook sees it first: AlertDialog.Builder
 * create, Dialog.show, or an OnShowListener's onShow.
 */
@Aspect
public class LayoutAspect extends BaseAspect {

    /**
     * Used to avoid logging the same dialog twice across create and show.
     * createHash = toString of the dialog + "create", set after AlertDialog.Builder create
     * onShowHash = toString of the dialog + "onShow", set when the dialog is shown
     */
    private String createHash;
    /**
     * Each hash holds only the most recent dialog, so a later dialog replaces the mark left by an
     * earlier one.
     */
    private String onShowHash;

    private static final String TAG = LayoutAspect.class.getSimpleName();

    LayoutAspect() {
        if (isAutoInstrumentationEnabled()) {
            // Increment the counter with the aspect type
            aspectjCounter.increment(this.toString());
        }
    }

    /**
     * Pointcut for show() calls on Dialog objects.
     */
    @Pointcut("(if() && (!within(com.tl.uic.teacuts.aspects.LayoutAspect) && " +
    		"(call(* android.app.Dialog+.show(..)) && target(dialog))))")
    public static boolean onAlertDialogShow(Dialog dialog) {
        return isDialogEnabled();
    }

    /**
     * Logs the dialog's screen on show unless it was already handled after Builder create.
     */
    @SuppressWarnings("unused")
    @Before("onAlertDialogShow(dialog)")
    public void After_onShow_AlertDialog(Dialog dialog) {
        try {
            // For a dialog whose toString is "AlertDialog@1a2b", the keys are
            // "AlertDialog@1a2bcreate" and "AlertDialog@1a2bonShow".
            String localCreateHash = dialog.toString() + "create";
            String localOnShowHash = dialog.toString() + "onShow";
            Context context = dialog.getContext();
            Activity parentActivity = TLHelper.getActivity(context);
            // A dialog already logged after Builder create is skipped here, so create followed by
            // show logs once.
            if (!((createHash != null) && (localCreateHash.equals(createHash)))) {
                if (parentActivity != null) {
                    // Use the top-level parent activity
                    Activity activity = parentActivity;
                    // Nested activities are logged through their outermost parent. The loop stops
                    // at the activity whose getParent is null.
                    while (activity.getParent() != null) {
                        activity = activity.getParent();
                    }
                    // Log screen
                    Tealeaf.logScreenLayoutSetOnShowListener(activity, dialog);
                    //AJC instrumentation counter
                    aspectjCounter.increment(activity.toString() + "Dialog:  " + Tealeaf.getCurrentLogicalPage());
                    // Marks this dialog so the create advice skips it.
                    onShowHash = localOnShowHash;
                } else {
                    Log.e(TAG, "Unexpected null activity in Create.");
                }
            }
        } catch (Throwable th) {
            // The exception reaches the interceptor and is then rethrown, so the caller of show
            // still sees it.
            Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
            throw th;
        }
    }

    /**
     * Pointcut for AlertDialog.Builder create() calls.
     */
    @Pointcut("(if() && (!within(com.tl.uic.teacuts.aspects.LayoutAspect) && call(* android..*.app.AlertDialog.Builder+.create(..))))")
    public static boolean onAlertDialogCreate() {
        return isDialogEnabled();
    }

    /**
     * After create returns, logs the dialog's screen unless it was already logged on show.
     */
    @SuppressWarnings("unused")
    @AfterReturning(pointcut = "onAlertDialogCreate()", returning = "dialog")
    public void SwisszleDialog(Dialog dialog) {
        try {
            String localCreateHash = dialog.toString() + "create";
            String localOnShowHash = dialog.toString() + "onShow";
            Context context = dialog.getContext();
            Activity parentActivity = TLHelper.getActivity(context);
            // Skips a dialog that the show advice already logged. This advice runs only when
            // create returns normally.
            if (!((onShowHash != null) && (localOnShowHash.equals(onShowHash)))) {
                if (parentActivity != null) {
                    // Use the top-level parent activity
                    Activity activity = parentActivity;
                    while (activity.getParent() != null) {
                        activity = activity.getParent();
                    }
                    // Log screen
                    Tealeaf.logScreenLayoutSetOnShowListener(activity, dialog);

                    //AJC instrumentation counter
                    aspectjCounter.increment(localCreateHash);
                    // Keep track of the creation of a dialog
                    createHash = localCreateHash;
                } else {
                    Log.e(TAG, "Unexpected null activity in Create.");
                }
            }
        } catch (Throwable th) {
            Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
            throw th;
        }
    }

    /**
     * Pointcut for onShow of all OnShowListener instances.
     */
    @Pointcut("(if() && (!within(com.tl.uic.teacuts.aspects.LayoutAspect) && " +
    		"(execution(public void onShow(..)) && (target(onShowListener) && args(dialog)))))")
    public static boolean onShowAlertDialog(DialogInterface.OnShowListener onShowListener, DialogInterface dialog) {
        return isDialogEnabled();
    }

    @SuppressWarnings("unused")
    @Before("onShowAlertDialog(onShowListener, dialog)")
    public void SwisszleOnShow(DialogInterface.OnShowListener onShowListener, DialogInterface dialog) {
        try {
            // The cast throws ClassCastException if the DialogInterface is not a Dialog. That
            // exception is passed to the interceptor and rethrown below.
            Context context = ((Dialog) dialog).getContext();
            Activity parentActivity = TLHelper.getActivity(context);
            String localCreateHash = dialog.toString() + "create";
            String localOnShowHash = dialog.toString() + "onShow";
            if (!((createHash != null) && (localCreateHash.equals(createHash)))
                    && !((onShowHash != null) && (localOnShowHash.equals(onShowHash)))) {
                if (parentActivity != null) {
                    // Use the top-level parent activity
                    Activity activity = parentActivity;
                    while (activity.getParent() != null) {
                        activity = activity.getParent();
                    }

                    // Log screen
                    DialogLogScreenTask dialogLogScreenTask = new DialogLogScreenTask(activity,
                            "", (Dialog) dialog,
                            Tealeaf.getCurrentSessionId());
                    // Logging here goes through DialogLogScreenTask with the current session id,
                    // not the direct Tealeaf call used by the other two hooks.
                    dialogLogScreenTask.execute();

                    //AJC instrumentation counter
                    aspectjCounter.increment(localOnShowHash);
                    onShowHash = localOnShowHash;
                } else {
                    Log.e(TAG, "Unexpected null activity in OnShowListener.");
                }
            }
        } catch (Throwable th) {
            Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
            throw th;
        }
    }
}
