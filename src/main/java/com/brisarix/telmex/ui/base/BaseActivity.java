package com.brisarix.telmex.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brisarix.telmex.R;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.assistance.AssistanceFragment;
import com.brisarix.telmex.ui.custom.TelmexLoader;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.utils.GaValues;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;

/**
 * Subclasses must assign unbinder when binding views; initBindings runs on each resume only while
 * unbinder is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads and enables vector drawables from resources for the whole
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Unbinder unbinder;
    protected CompositeDisposable disposables;
    protected ProgressDialog loader;

    protected Tracker mTracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = TelmexLoader.instance(this);

        // Requires the application class to be TelmexApp, or the cast throws.
        mTracker = ((TelmexApp) getApplication()).getDefaultTracker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscriptions made in initBindings are dropped whenever the activity leaves the
        // foreground.
        unbind();

    }

    @Override
    protected void onResume() {
        super.onResume();
        bind();
    }

    private void bind() {
        // A fresh container on every resume, so onPause always has a non-null one to clear.
        disposables = new CompositeDisposable();
        if (unbinder != null) {
            initBindings();
        }
    }

    private void unbind() {
        disposables.clear();
    }

    public void goAssistanceFragment() {
        goFragment(AssistanceFragment.newInstance());
    }


    /**
     * Bottom sheets are shown as dialogs with an empty tag. Other fragments replace whatever is in
     * fl_container and are not added to the back stack.
     */
    protected void goFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment instanceof BottomSheetDialogFragment) {
            ((BottomSheetDialogFragment) fragment).show(fm, "");
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_container, fragment);
            // commit() throws IllegalStateException once the activity has saved its state, so this
            // must run before that.
            ft.commit();
        }
    }

    protected void goResponseActivity() {
        startActivity(new Intent(this, EmergentResponseActivity.class));
    }

    protected void goLoginScreen() {
        Intent logInIntent = new Intent(this, LogInActivity.class);
        // Clearing the task means Back cannot return to screens opened under the ended session.
        logInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(new Intent(logInIntent));
    }

    protected abstract void initBindings();

    /**
     * Screen hits are dispatched at once instead of waiting for the next batch.
     */
    protected void sendAnalyticsScreen(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    /**
     * Every event is sent with value 1.
     */
    protected void sendHit(@GaValues.EventCategory String eventCategory, String eventLabel, @GaValues.EventActions String eventAction) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setValue(1)
                .build());
    }

    /**
     * helper function to retrieve textview in toolbar
     */
    public TextView getToolBarTextView(Toolbar mToolBar) {
        TextView toolbarTitle = null;
        try {
            // getDeclaredField searches only the runtime class, so a Toolbar subclass yields
            // NoSuchFieldException and null is returned.
            Field f = mToolBar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            toolbarTitle = (TextView) f.get(mToolBar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return toolbarTitle;
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // The view must be attached, or it has no window token to hide the keyboard for.
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }

    /**
     * "T65", "05" and "403" are treated as an ended session and send the user to login. A null
     * code throws.
     */
    public void checkForInvalidResponseCode(String responseCode) {
        switch (responseCode) {
            case "T65":
            case "05":
            case "403":
                goLoginScreen();
                break;
            default:
                break;

        }
    }
}
