package com.brisarix.telmex.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.custom.TelmexLoader;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.utils.GaValues;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment counterpart of BaseActivity, with the same unbinder, disposables and analytics rules.
 */
public abstract class BaseFragment extends Fragment {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Unbinder unbinder;
    protected CompositeDisposable disposables;
    protected ProgressDialog loader;

    protected Tracker mTracker;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getContext and getActivity are non-null here.
        loader = TelmexLoader.instance(getContext());

        mTracker = ((TelmexApp) getActivity().getApplication()).getDefaultTracker();
    }

    @Override
    public void onResume() {
        super.onResume();
        bind();
    }

    @Override
    public void onPause() {
        // Disposables are cleared before the superclass pauses, the reverse of the activity's
        // order.
        unbind();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Views are released with the view, not the fragment, because a fragment can outlive and
        // recreate its view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();

    }

    private void bind() {
        disposables = new CompositeDisposable();
        if (unbinder != null) {
            initBindings();
        }
    }

    private void unbind() {
        disposables.clear();
    }


    protected abstract void initBindings();

    protected void sendAnalyticsScreen(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
    }

    protected void sendHit(@GaValues.EventCategory String eventCategory, String eventLabel, @GaValues.EventActions String eventAction) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setValue(1)
                .build());
    }

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }

    public void tintSpinner(Context context, Spinner spinner, int color){
        Drawable background = spinner.getBackground();
        // The tint goes on a new drawable built from the background's constant state, not on the
        // instance currently set. A spinner without a background throws here.
        Drawable newBackground = background.getConstantState().newDrawable();
        // color is a color resource id, not a color value.
        newBackground.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        spinner.setBackground(newBackground);
    }

    public void checkForInvalidResponseCode(String responseCode) {
        switch (responseCode) {
            case "T65":
            case "05":
            case "403":
                ((BaseActivity) getActivity()).goLoginScreen();
                break;
            default:
                break;

        }
    }

    protected void goEmergentResponse() {
        startActivity(new Intent(getActivity(), EmergentResponseActivity.class));
    }

}
