package com.brisarix.telmex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.telmex.mitelmex.R;

/**
 * Static helper that shows a message in an alert with one "Aceptar" button. It is the one class
 * behind the several DialogUtils names the screens import; the alert itself is built by
 * {@link ErrorManager}. Each call shows the alert at once and returns it. Unless a call says
 * otherwise the alert is not cancelable, so the user has to press the button. Call on the UI
 * thread.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static AlertDialog showMessage(Context context, CharSequence message) {
        return showDialog(context, message, false, null);
    }

    public static AlertDialog showMessage(Context context, @StringRes int message) {
        return showMessage(context, context.getString(message));
    }

    /** Same as {@link #showMessage(Context, int)}. */
    public static AlertDialog showMessageRes(Context context, @StringRes int message) {
        return showMessage(context, message);
    }

    /** Same as {@link #showMessage(Context, int)}. */
    public static AlertDialog showResourceMessage(Context context, @StringRes int message) {
        return showMessage(context, message);
    }

    /** An error; an empty or missing message shows the generic communication error. */
    public static AlertDialog showError(Context context, CharSequence message) {
        CharSequence shown = TextUtils.isEmpty(message)
                ? context.getString(R.string.dialog_generic_error) : message;
        return showMessage(context, shown);
    }

    public static AlertDialog showDialog(Context context, CharSequence message) {
        return showMessage(context, message);
    }

    /**
     * The alert with the given cancelability; the button calls {@code onClick} (a null listener
     * only dismisses).
     */
    public static AlertDialog showDialog(Context context, CharSequence message, boolean cancelable,
                                         DialogInterface.OnClickListener onClick) {
        return ErrorManager.showMessage(context, message == null ? null : message.toString(),
                cancelable, onClick);
    }

    /** Same as {@link #showDialog(Context, CharSequence, boolean, DialogInterface.OnClickListener)}. */
    public static AlertDialog showConfirm(Context context, CharSequence message, boolean cancelable,
                                          DialogInterface.OnClickListener onClick) {
        return showDialog(context, message, cancelable, onClick);
    }
}
