/*
 * Shows a simple alert dialog with one accept button. The overloads taking a string resource
 * resolve it through the Context, and every overload funnels into the last one, defaulting to not
 * cancelable and no click listener.
 */
package com.brisarix.telmex.utils;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.R;

public class ErrorManager {

    private static final String TAG = ErrorManager.class.getSimpleName();

    /**
     * Replaced on every call, so it only refers to the builder of the most recent dialog; nothing
     * reads it between calls.
     */
    private static AlertDialog.Builder mAlertDialogBuilder;

    private ErrorManager() {
        //No instance needed
    }

    public static AlertDialog showMessage(Context context, @StringRes int message) {
        return showMessage(context, message, false);
    }

    public static AlertDialog showMessage(Context context, @StringRes int message, boolean cancelable) {
        return showMessage(context, message, cancelable, null);
    }

    public static AlertDialog showMessage(Context context, @StringRes int message, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        return showMessage(context, context.getString(message), cancelable, onClickListener);
    }

    public static AlertDialog showMessage(Context context, String message) {
        return showMessage(context, message, false);
    }

    public static AlertDialog showMessage(Context context, String message, boolean cancelable) {
        return showMessage(context, message, cancelable, null);
    }

    /**
     * A null listener still adds the accept button, and tapping it just dismisses the dialog.
     * show() creates and displays the dialog in one step and returns it so callers can dismiss it
     * later.
     */
    public static AlertDialog showMessage(Context context, String message, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        mAlertDialogBuilder = new AlertDialog.Builder(context);
        mAlertDialogBuilder.setCancelable(cancelable);
        mAlertDialogBuilder.setMessage(message);
        mAlertDialogBuilder.setPositiveButton(R.string.b_accept, onClickListener);
        return mAlertDialogBuilder.show();
    }

}
