package com.microsoft.clarity.tj;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telmex.mitelmex.R;

/**
 * Message helpers of the screens (shortened name): a short toast ({@link #l}) and a one-button
 * alert with a message given as text ({@link #n}) or as a string resource ({@link #k}).
 */
public final class l {

    private l() {
    }

    /** A short toast; nothing when the activity is gone. */
    public static void l(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An alert with the message and an "Aceptar" button that runs the listener; cancelable says
     * whether back or a tap outside closes it.
     */
    public static AlertDialog n(Activity activity, String message, boolean cancelable,
                                DialogInterface.OnClickListener onAccept) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.b_accept, onAccept)
                .show();
    }

    /** Same as {@link #n}, with the message as a string resource. */
    public static AlertDialog k(Activity activity, int message, boolean cancelable,
                                DialogInterface.OnClickListener onAccept) {
        return n(activity, activity.getString(message), cancelable, onAccept);
    }
}
