package com.microsoft.clarity.yd;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brisarix.telmex.application.TelmexApp;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.chat.WatsonActivity;
import com.brisarix.telmex.ui.custom.TelmexLoader;
import com.brisarix.telmex.utils.DialogUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telmex.mitelmex.R;

import java.util.Map;

import timber.log.Timber;

/**
 * The base fragment of the newer screens (shortened name). It gives each screen a loading dialog
 * ({@code e}), a subscription container ({@code d}) and the analytics tracker, and calls the
 * screen's {@link #H()} on every resume, right after a fresh container is made; the container is
 * cleared on pause, so the subscriptions H makes live while the screen is in the foreground.
 *
 * <p>The Java screens reach the dialog and the container as {@code e_3} and {@code d_3}; those
 * point at the same objects as {@code e} and {@code d}.
 */
public abstract class a extends Fragment {

    /**
     * The result screen (EmergentResponseActivity), named by class so that this base, which many
     * screens extend, does not need it to compile.
     */
    private static final String RESULT_SCREEN =
            "com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity";

    /** The loading dialog, made in onCreate; a screen may replace it (showSimpleProgressDialog). */
    protected ProgressDialog e;
    /** Same as {@link #e}, for the Java screens. */
    protected ProgressDialog e_3;

    /** The subscription container: replaced on every resume, cleared on every pause. */
    protected CompositeDisposable d;
    /** Same as {@link #d}, for the Java screens. */
    protected CompositeDisposable d_3;

    /** The container in use from onCreate until the first resume; disposed in onDestroy. */
    private CompositeDisposable startupDisposables;

    private Tracker tracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e = TelmexLoader.instance(requireContext());
        e_3 = e;
        startupDisposables = new CompositeDisposable();
        d = startupDisposables;
        d_3 = startupDisposables;
        tracker = ((TelmexApp) requireActivity().getApplication()).getDefaultTracker();
    }

    @Override
    public void onResume() {
        super.onResume();
        d = new CompositeDisposable();
        d_3 = d;
        H();
    }

    @Override
    public void onPause() {
        d.clear();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        startupDisposables.dispose();
    }

    /** The screen's views and listeners; called on every resume. */
    protected void H() {
    }

    /** Makes the loading dialog again if the screen has none. */
    protected void I() {
        if (e == null) {
            e = TelmexLoader.instance(requireContext());
        }
        e_3 = e;
    }

    // ---------------------------------------------------------------------------------------
    // Analytics. Six values: event name, category, label, type (the screen), action and alias
    // (the button); "screen_view" is a screen hit for the screen named by type, anything else an
    // event whose other values ride along in the hit. Three values: category, label, action.
    // ---------------------------------------------------------------------------------------

    public void J(String eventName, String eventCategory, String eventLabel, String type,
                  String eventAction, String eventAlias) {
        if ("screen_view".equals(eventName)) {
            K(type);
            return;
        }
        Map<String, String> hit = new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setValue(1)
                .build();
        putIfPresent(hit, "eventName", eventName);
        putIfPresent(hit, "type", type);
        putIfPresent(hit, "eventAlias", eventAlias);
        tracker.send(hit);
    }

    public void L(String eventCategory, String eventLabel, String eventAction) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setValue(1)
                .build());
    }

    /** A screen shown. */
    public void K(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /** The response code of a failed request, as a "service_response" event of this screen. */
    public void z(String errorCode) {
        L(getClass().getSimpleName(), errorCode, "service_response");
    }

    private static void putIfPresent(Map<String, String> hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.put(key, value);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------------------

    /** The assistance chat page for a section (WatsonActivity reads the "section" extra). */
    public void A(String section) {
        Intent intent = new Intent(requireContext(), WatsonActivity.class);
        intent.putExtra("section", section);
        startActivity(intent);
    }

    /**
     * The result screen (EmergentResponseActivity) for the result the screen has just stored (an
     * IVR type such as "ivrMcAfee").
     */
    public void B() {
        startActivity(new Intent().setClassName(requireContext(), RESULT_SCREEN));
    }

    /** Opens a web address in the browser. */
    public void y(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            Timber.w(ex, "No app for %s", url);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Dialogs and keyboard
    // ---------------------------------------------------------------------------------------

    /** A message in an alert with one button. */
    public void D(String message) {
        DialogUtils.showMessage(requireContext(), message);
    }

    /**
     * An error alert (message, isVague, supportMessage): the message is shown, the generic
     * communication error when it is empty; the other two describe the failure for support and
     * only go to the log.
     */
    public void F(String message, boolean isVague, String supportMessage) {
        Timber.w("%s error: %s (vague: %s, support: %s)", getClass().getSimpleName(), message,
                isVague, supportMessage);
        DialogUtils.showError(requireContext(), message);
    }

    /** Hides the soft keyboard that the view's window shows. */
    public void G(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A loading dialog with the message, shown at once; the caller dismisses it. */
    public ProgressDialog showSimpleProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** An alert with a title, a message and one "Aceptar" button that only closes it. */
    public AlertDialog showSimpleDialog(Context context, String title, String message) {
        return showSimpleDialog(context, title, message, null);
    }

    /**
     * An alert with a title, a message and one "Aceptar" button; the button runs onAccept (when
     * given) after closing the alert. The alert is not cancelable.
     */
    public AlertDialog showSimpleDialog(Context context, String title, String message,
                                        @Nullable Runnable onAccept) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.b_accept, (dialog, which) -> {
                    dialog.dismiss();
                    if (onAccept != null) {
                        onAccept.run();
                    }
                })
                .show();
    }
}
