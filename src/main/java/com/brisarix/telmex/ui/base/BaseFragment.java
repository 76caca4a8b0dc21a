package com.brisarix.telmex.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.custom.TelmexLoader;
import com.brisarix.telmex.ui.chat.WatsonActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.utils.DialogUtils;
import com.brisarix.telmex.utils.GaValues;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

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

    /** The names the newer screens use for {@link #loader}: the same dialog, set in onCreate. */
    protected ProgressDialog progressDialog;
    protected ProgressDialog loadingDialog;

    /**
     * The name the newer screens use for {@link #disposables}: the same container, replaced on
     * every resume and cleared on every pause.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * The container in use from onCreate until the first resume (a screen subscribing while it
     * makes its view); disposed in onDestroy.
     */
    private CompositeDisposable startupDisposables;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getContext and getActivity are non-null here.
        loader = TelmexLoader.instance(getContext());
        progressDialog = loader;
        loadingDialog = loader;
        startupDisposables = new CompositeDisposable();
        disposables = startupDisposables;
        compositeDisposable = startupDisposables;

        mTracker = ((TelmexApp) getActivity().getApplication()).getDefaultTracker();
        K0(savedInstanceState);
        c(savedInstanceState);
        initialize();
        onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        bind();
        h1();
    }

    @Override
    public void onPause() {
        i1();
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
        disposables = compositeDisposable = new CompositeDisposable();
        if (unbinder != null) {
            initBindings();
        }
        bindScreen();
    }

    private void unbind() {
        disposables.clear();
    }


    protected void initBindings() {
    }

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

    // ---------------------------------------------------------------------------------------
    // The fragment lifecycle under the shrunk names the newer screens override (each override
    // calls super first, as with the framework methods): H0 onAttach, K0 and c onCreate,
    // O0 and createView onCreateView, h1 onResume, i1 onPause, S0 and T onDetach. The framework
    // method has already run when these are called, so here they do nothing themselves.
    // ---------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        H0(context);
        attachListener(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return O0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp();
        onViewReady();
        bindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startupDisposables != null) {
            startupDisposables.dispose();
        }
    }

    @Override
    public void onDetach() {
        S0();
        T();
        detachListener();
        super.onDetach();
    }

    public void H0(Context context) {
    }

    public void K0(@Nullable Bundle savedInstanceState) {
    }

    public void c(@Nullable Bundle savedInstanceState) {
    }

    /** The view of the screens that override O0 or createView; by default the framework's. */
    public View O0(LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void h1() {
    }

    public void i1() {
    }

    public void S0() {
    }

    public void T() {
    }

    /** The host, as given to onAttach; a screen keeps it as its listener. */
    public void attachListener(Context context) {
    }

    /** Called from onDetach; a screen drops the listener it kept. */
    public void detachListener() {
    }

    // ---------------------------------------------------------------------------------------
    // Hooks of the newer screens, each overridden by the screens written against it. The view
    // hooks (bindScreen) run on every resume right after the fresh subscription container is
    // made, like initBindings but without needing an unbinder, so their click streams are
    // dropped on pause and made again on the next resume. setUp, onViewReady and bindViews run
    // once the view exists (onViewCreated); initialize and onInit at the end of onCreate.
    // ---------------------------------------------------------------------------------------

    private void bindScreen() {
        initViews();
        setupViews();
        setUpViews();
        onVisible();
        onScreenVisible();
        onLoadData();
        initListeners();
        bindListeners();
        bindEvents();
        onSubscribeEvents();
        subscribeToEvents();
        subscribeToStreams();
        subscribeToViewModel();
        bindStreams();
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setUpViews() {
    }

    protected void onVisible() {
    }

    protected void onScreenVisible() {
    }

    protected void onLoadData() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    protected void onSubscribeEvents() {
    }

    protected void subscribeToEvents() {
    }

    protected void subscribeToStreams() {
    }

    protected void subscribeToViewModel() {
    }

    protected void bindStreams() {
    }

    protected void setUp() {
    }

    protected void onViewReady() {
    }

    protected void bindViews() {
    }

    protected void initialize() {
    }

    protected void onInit() {
    }

    /** (Re)makes the progress dialog of the screen if it has none yet. */
    protected void initDialogs() {
        if (loader == null) {
            loader = TelmexLoader.instance(getContext());
        }
        progressDialog = loader;
        loadingDialog = loader;
    }

    /** The host activity, or null while detached. */
    @Nullable
    public FragmentActivity getHostContext() {
        return getActivity();
    }

    /** startActivity. */
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /** Same as {@link #launchActivity(Intent)}. */
    public void startScreen(Intent intent) {
        startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers under the other names the screens call.
    // ---------------------------------------------------------------------------------------

    /** Same as {@link #hideSoftKeyboard(Context, View)}. */
    public void hideKeyboard(Context context, View view) {
        hideSoftKeyboard(context, view);
    }

    /** Same as {@link #hideSoftKeyboard(Context, View)}: paging hides the keyboard of a page. */
    public void bindPagerLifecycle(Context context, View pager) {
        hideSoftKeyboard(context, pager);
    }

    /** Same as {@link #tintSpinner(Context, Spinner, int)}. */
    public void styleSpinner(Context context, Spinner spinner, int color) {
        tintSpinner(context, spinner, color);
    }

    /** Same as {@link #checkForInvalidResponseCode(String)}. */
    public void handleStatusCode(String responseCode) {
        checkForInvalidResponseCode(responseCode);
    }

    /** Same as {@link #checkForInvalidResponseCode(String)}. */
    public void logResponseCode(String responseCode) {
        checkForInvalidResponseCode(responseCode);
    }

    /** Same as {@link #checkForInvalidResponseCode(String)}. */
    public void showStatusMessage(String responseCode) {
        checkForInvalidResponseCode(responseCode);
    }

    /**
     * The result screen (EmergentResponseActivity) for the result the screen's presenter has just
     * recorded (an IVR type, "sendMonthSuccess", "activatePaperlessSuccess"...).
     */
    public void showResult() {
        goEmergentResponse();
    }

    /** Same as {@link #showResult()}. */
    public void refreshView() {
        goEmergentResponse();
    }

    /** Same as {@link #showResult()}. */
    public void finishAction() {
        goEmergentResponse();
    }

    /** Same as {@link #showResult()}. */
    public void startIvrFlow() {
        goEmergentResponse();
    }

    /** Same as {@link #showResult()}. */
    public void launchIvr() {
        goEmergentResponse();
    }

    /** Same as {@link #showResult()}. */
    public void showIvrDialog() {
        goEmergentResponse();
    }

    /**
     * The assistance chat page for a section (WatsonActivity reads the "section" extra), as
     * BaseActivity.openAssistance opens it.
     */
    public void openAssistance(String section) {
        Intent intent = new Intent(requireContext(), WatsonActivity.class);
        intent.putExtra("section", section);
        startActivity(intent);
    }

    /** Same as {@link #openAssistance(String)}. */
    public void startAssistance(String section) {
        openAssistance(section);
    }

    /** Same as {@link #openAssistance(String)}; the callers pass "actualiza_cfdi". */
    public void openFlow(String section) {
        openAssistance(section);
    }

    /** An error alert; an empty or missing message shows the generic communication error. */
    public void showError(String message) {
        DialogUtils.showError(getContext(), message);
    }

    // Analytics, as in BaseActivity: three values are (category, label, action), six are (event
    // name, category, label, type (the screen), action, alias (the button)).

    /** Same as {@link #sendAnalyticsScreen(String)}. */
    public void setScreenName(String screenName) {
        sendAnalyticsScreen(screenName);
    }

    /** Same as {@link #sendAnalyticsScreen(String)}. */
    public void trackView(String screenName) {
        sendAnalyticsScreen(screenName);
    }

    /** Same as {@link #sendAnalyticsScreen(String)}. */
    public void sendScreen(String screenName) {
        sendAnalyticsScreen(screenName);
    }

    /** Same as {@link #sendAnalyticsScreen(String)}. */
    public void trackScreen(String screenName) {
        sendAnalyticsScreen(screenName);
    }

    public void trackEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void sendEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void logEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackClick(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackEvent(String eventName, String eventCategory, String eventLabel, String type,
                           String eventAction, String eventAlias) {
        logAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    /** "screen_view" is a screen hit for the screen named by type; anything else an event. */
    public void logAnalyticsEvent(String eventName, String eventCategory, String eventLabel,
                                  String type, String eventAction, String eventAlias) {
        if ("screen_view".equals(eventName)) {
            sendAnalyticsScreen(type);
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
        mTracker.send(hit);
    }

    private static void putIfPresent(Map<String, String> hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.put(key, value);
        }
    }
}
