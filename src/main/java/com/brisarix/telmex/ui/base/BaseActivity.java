package com.brisarix.telmex.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;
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
import com.brisarix.telmex.ui.chat.WatsonActivity;
import com.brisarix.telmex.ui.custom.TelmexLoader;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.utils.DialogUtils;
import com.brisarix.telmex.utils.GaValues;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.Map;

import timber.log.Timber;

/**
 * Subclasses that bind views with ButterKnife assign unbinder; initBindings runs on each resume.
 */
public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads and enables vector drawables from resources for the whole
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The main screen (MainActivity), named by class so that this base, which every screen
     * extends, does not need it to compile.
     */
    private static final String MAIN_SCREEN = "com.brisarix.telmex.ui.mainview.MainActivity";

    protected Unbinder unbinder;
    protected CompositeDisposable disposables;
    protected ProgressDialog loader;

    protected Tracker mTracker;

    /**
     * The names the newer screens use for {@link #loader}: all three are the same dialog, set in
     * onCreate.
     */
    protected ProgressDialog progressDialog;
    protected ProgressDialog loadingDialog;

    /**
     * The names the newer screens use for {@link #disposables}: all three point at the same
     * container, which bind() replaces on every resume and unbind() clears on every pause.
     */
    protected CompositeDisposable compositeDisposable;
    protected CompositeDisposable subscriptions;

    /** The container in use from onCreate until the first resume; disposed in onDestroy. */
    private CompositeDisposable startupDisposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = TelmexLoader.instance(this);
        progressDialog = loader;
        loadingDialog = loader;
        // Subscriptions a screen makes before its first resume (a fragment wiring the toolbar
        // while the activity starts) go here; bind() hands out a fresh container on each resume.
        startupDisposables = new CompositeDisposable();
        disposables = startupDisposables;
        compositeDisposable = startupDisposables;
        subscriptions = startupDisposables;

        // Requires the application class to be TelmexApp, or the cast throws.
        mTracker = ((TelmexApp) getApplication()).getDefaultTracker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startupDisposables != null) {
            startupDisposables.dispose();
        }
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
        trackScreenView();
    }

    private void bind() {
        // A fresh container on every resume, so onPause always has a non-null one to clear.
        disposables = compositeDisposable = subscriptions = new CompositeDisposable();
        initBindings();
        bindScreen();
    }

    private void unbind() {
        disposables.clear();
    }

    public void goAssistanceFragment() {
        goFragment(AssistanceFragment.newInstance());
    }


    /**
     * Bottom sheets are shown as dialogs with an empty tag. Other fragments replace whatever is in
     * fl_container, tagged with their class name (the main screen finds its home by that tag), and
     * are not added to the back stack.
     */
    protected void goFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment instanceof BottomSheetDialogFragment) {
            ((BottomSheetDialogFragment) fragment).show(fm, "");
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_container, fragment, fragment.getClass().getName());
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

    protected void initBindings() {
    }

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

    // ---------------------------------------------------------------------------------------
    // Hooks of the newer screens. Each screen overrides the one it was written against; bind()
    // calls them on every resume, right after the fresh subscription container is made, so the
    // click streams they subscribe are dropped on pause and made again on the next resume (like
    // initBindings, but without needing an unbinder). The views hooks run before the listener
    // hooks, and the "ready" hooks last.
    // ---------------------------------------------------------------------------------------

    private void bindScreen() {
        initView();
        initViews();
        onInitViews();
        onInitLayout();
        onInitExtra();
        onBaseSetup();
        onSetupContent();
        configureLayout();
        setupViews();
        setUpViews();
        setupAdditionalViews();
        populateViews();
        setupNavigation();
        setupListeners();
        setUpListeners();
        bindListeners();
        bindEvents();
        bindClickEvents();
        bindCloseClicks();
        subscribeClicks();
        initEvents();
        bindObservers();
        setupObservers();
        bindOfferDetails();
        onContentReady();
        onActivityReady();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void onInitViews() {
    }

    protected void onInitLayout() {
    }

    protected void onInitExtra() {
    }

    protected void onBaseSetup() {
    }

    protected void onSetupContent() {
    }

    protected void configureLayout() {
    }

    protected void setupViews() {
    }

    protected void setUpViews() {
    }

    protected void setupAdditionalViews() {
    }

    protected void populateViews() {
    }

    protected void setupNavigation() {
    }

    protected void setupListeners() {
    }

    protected void setUpListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    protected void bindClickEvents() {
    }

    protected void bindCloseClicks() {
    }

    protected void subscribeClicks() {
    }

    protected void initEvents() {
    }

    protected void bindObservers() {
    }

    protected void setupObservers() {
    }

    protected void bindOfferDetails() {
    }

    protected void onContentReady() {
    }

    protected void onActivityReady() {
    }

    /**
     * Not called by this class: the one screen that overrides it (UpsellActivity) calls it itself
     * on each resume.
     */
    protected void initObservers() {
    }

    /** Not called by this class: the screens that override it call it from their onCreate. */
    public void applyFont() {
    }

    /** Called on every resume, after the hooks; a screen overrides it to report its screen view. */
    protected void trackScreenView() {
    }

    // ---------------------------------------------------------------------------------------
    // Action bar and toolbar
    // ---------------------------------------------------------------------------------------

    /** Makes the toolbar the action bar (setSupportActionBar). */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView getToolbarTitle(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView getToolbarTitleView(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView getTitleTextView(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView toolbarTitle(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView findTitleView(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    /** Same as {@link #getToolBarTextView(Toolbar)}. */
    public TextView findTextView(Toolbar toolbar) {
        return getToolBarTextView(toolbar);
    }

    // ---------------------------------------------------------------------------------------
    // Analytics. Three values: category (the screen), label (the button) and action
    // ("button_press", "service_response"...), sent like sendHit. Six values: event name,
    // category, label, type (the screen), action and alias (the button); "screen_view" is sent
    // as a screen hit for the screen named by type, anything else as an event whose other values
    // ride along in the hit.
    // ---------------------------------------------------------------------------------------

    public void trackEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackEvent(String eventName, String eventCategory, String eventLabel, String type,
                           String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void sendAnalyticsEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void sendAnalyticsEvent(String eventName, String eventCategory, String eventLabel,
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

    public void logEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void logEvent(String eventName, String eventCategory, String eventLabel, String type,
                         String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void sendEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackButtonEvent(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackButtonPress(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackAction(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void trackClick(String eventCategory, String eventLabel, String eventAction) {
        sendHit(eventCategory, eventLabel, eventAction);
    }

    public void logAnalyticsEvent(String eventName, String eventCategory, String eventLabel,
                                  String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void trackContentEvent(String eventName, String eventCategory, String eventLabel,
                                  String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void trackAnalyticsEvent(String eventName, String eventCategory, String eventLabel,
                                    String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void logGa4Event(String eventName, String eventCategory, String eventLabel, String type,
                            String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void logContentEvent(String eventName, String eventCategory, String eventLabel,
                                String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void trackSelectContent(String eventName, String eventCategory, String eventLabel,
                                   String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void trackDetailedEvent(String eventName, String eventCategory, String eventLabel,
                                   String type, String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    public void sendMetric(String eventName, String eventCategory, String eventLabel, String type,
                           String eventAction, String eventAlias) {
        sendAnalyticsEvent(eventName, eventCategory, eventLabel, type, eventAction, eventAlias);
    }

    /** The six values in the order the callers name them: (name, category, action, screen, status, section). */
    public void trackScreenEvent(String eventName, String category, String action,
                                 String screenName, String status, String section) {
        sendAnalyticsEvent(eventName, category, action, screenName, status, section);
    }

    /** A screen shown, sent at once like sendAnalyticsScreen. */
    public void trackScreen(String screenName) {
        sendAnalyticsScreen(screenName);
    }

    /**
     * An event with the values a Bundle holds: "category", "click" (the action) and
     * "content_type" (the label) make the event; every entry also rides along in the hit.
     */
    public void logBundleEvent(Bundle params) {
        Map<String, String> hit = new HitBuilders.EventBuilder()
                .setCategory(params.getString("category"))
                .setAction(params.getString("click"))
                .setLabel(params.getString("content_type"))
                .setValue(1)
                .build();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            putIfPresent(hit, key, value == null ? null : String.valueOf(value));
        }
        mTracker.send(hit);
    }

    /** A response code of a failed request, sent as a "service_response" event of this screen. */
    public void logErrorCode(String errorCode) {
        sendHit(screenCategory(), errorCode, "service_response");
    }

    /** Same as {@link #logErrorCode(String)}. */
    public void registerError(String errorCode) {
        logErrorCode(errorCode);
    }

    /** Writes a value to the debug log only. */
    public void logValue(String value) {
        Timber.d("%s: %s", getClass().getSimpleName(), value);
    }

    /** The IVR hand-over of this screen, sent as an event of the screen. */
    public void trackIvrRedirect() {
        sendHit(screenCategory(), "IVR", "redirect");
    }

    /** The screen title without blanks, the category the screens use for their own events. */
    private String screenCategory() {
        CharSequence title = getTitle();
        return title == null ? "" : title.toString().replaceAll(" ", "");
    }

    private static void putIfPresent(Map<String, String> hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.put(key, value);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Assistance: the chat page for a section (WatsonActivity reads the "section" extra and
    // picks the page; "app_upsell" also reopens the upsell screen when the chat closes). The
    // sections are the tags the screens pass ("app_home", "app_tae", "actualiza_cfdi"...).
    // ---------------------------------------------------------------------------------------

    public void openAssistance(String section) {
        Intent intent = new Intent(this, WatsonActivity.class);
        intent.putExtra("section", section);
        startActivity(intent);
    }

    public void startAssistance(String section) {
        openAssistance(section);
    }

    public void openSupportChat(String section) {
        openAssistance(section);
    }

    public void openHelp(String section) {
        openAssistance(section);
    }

    public void openHelpTopic(String section) {
        openAssistance(section);
    }

    public void openChat(String section) {
        openAssistance(section);
    }

    public void startChat(String section) {
        openAssistance(section);
    }

    public void goToChat(String section) {
        openAssistance(section);
    }

    public void openAssistanceChat(String section) {
        openAssistance(section);
    }

    public void startAttention(String section) {
        openAssistance(section);
    }

    /**
     * The assistance page of a section: the screens' help buttons call it with
     * "asistencia_app_infinitummail" or "WEBVIEW".
     */
    public void trackEvent(String section) {
        openAssistance(section);
    }

    /** The assistance page of a section ("app_atn_videoconferencia"). */
    public void trackPage(String pageName) {
        openAssistance(pageName);
    }

    /** The assistance page of a section ("app_atn_videoconferencia"). */
    public void trackAction(String name) {
        openAssistance(name);
    }

    /** The assistance page of a section; the callers' help button passes "Aclaraciones". */
    public void setToolbarTitle(String title) {
        openAssistance(title);
    }

    /** The assistance page of a section; the callers' help button passes "app_home". */
    public void handleHeaderAction(String section) {
        openAssistance(section);
    }

    /** The assistance page of a section; the callers' help button passes "Registro". */
    public void onSectionClicked(String section) {
        openAssistance(section);
    }

    /**
     * Opens the in-app section for a tag. The tags the screens pass ("app_home", "applex",
     * "queja_garantia", "actualiza_cfdi", "mcafee"...) are sections of the assistance chat, so the
     * chat page for that section opens. MainPresenter calls this on the main screen for the
     * "AL" and "ADF" notifications.
     */
    public void openSectionByTag(String tag) {
        openAssistance(tag);
    }

    public void navigateTo(String section) {
        openSectionByTag(section);
    }

    public void openSection(String section) {
        openSectionByTag(section);
    }

    public void goToSection(String section) {
        openSectionByTag(section);
    }

    public void openScreen(String section) {
        openSectionByTag(section);
    }

    // ---------------------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------------------

    /** Back to the main screen already in the task, closing the screens above it. */
    public void goHome() {
        Intent intent = new Intent().setClassName(this, MAIN_SCREEN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /** Same as {@link #goLoginScreen()}. */
    public void goToLogin() {
        goLoginScreen();
    }

    /** Same as {@link #goLoginScreen()}. */
    public void navigateToLogin() {
        goLoginScreen();
    }

    /** The session ended (a 401 reply): back to login, like an invalid response code. */
    public void onSessionExpired() {
        goLoginScreen();
    }

    /** Same as {@link #checkForInvalidResponseCode(String)}. */
    public void checkResponseCode(String responseCode) {
        checkForInvalidResponseCode(responseCode);
    }

    /** Same as {@link #checkForInvalidResponseCode(String)}. */
    public void handleResponseCode(String responseCode) {
        checkForInvalidResponseCode(responseCode);
    }

    /**
     * The IVR result screen for an IVR type ("ivrEntertainment", "ivrMcAfee"...): the type is
     * stored under "responseKey", where the result screen's response type is kept (as
     * ViewModel.setResponse does), and the result screen opens.
     */
    public void openIvr(String ivrType) {
        TelmexApp.sharedPreferencesManager.setString("responseKey", ivrType);
        goResponseActivity();
    }

    /** True while a user session is stored ("sessionUser", as ViewModel.isUserActive reads it). */
    public boolean isUserLoggedIn() {
        return TelmexApp.sharedPreferencesManager.hasKey("sessionUser");
    }

    /** Same as {@link #isUserLoggedIn()}. */
    public boolean isSessionValid() {
        return isUserLoggedIn();
    }

    /** A short notice that the service cannot be used from here. */
    public void showServiceUnavailable() {
        Toast.makeText(this, R.string.base_service_unavailable, Toast.LENGTH_LONG).show();
    }

    /** Dials nothing by itself: opens the phone app with the number filled in. */
    public void dialPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        startExternal(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /** Same as {@link #dialPhone(String)}. */
    public void callPhone(String phoneNumber) {
        dialPhone(phoneNumber);
    }

    /** Same as {@link #dialPhone(String)}. */
    public void callNumber(String phoneNumber) {
        dialPhone(phoneNumber);
    }

    /** The customer support line (a phone number) in the phone app. */
    public void showCustomerSupport(String phoneNumber) {
        dialPhone(phoneNumber);
    }

    /** Opens a web address in the browser. */
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startExternal(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void startExternal(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app for %s", intent.getData());
        }
    }

    /** Same as {@link #goFragment(Fragment)}. */
    public void showFragment(Fragment fragment) {
        goFragment(fragment);
    }

    /** Same as {@link #goFragment(Fragment)}. */
    public void replaceFragment(Fragment fragment) {
        goFragment(fragment);
    }

    /** A payment reached its end: the loader is closed before the screen goes. */
    protected void onPaymentFinished() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Messages. An empty or missing message shows the generic communication error.
    // The three-value forms take (message, isVague, supportMessage): the message is shown; the
    // other two describe the failure for support and only go to the log.
    // ---------------------------------------------------------------------------------------

    public void showMessage(String message) {
        DialogUtils.showMessage(this, message);
    }

    public void showMessage(String message, boolean isVague, String supportMessage) {
        showErrorDialog(message, isVague, supportMessage);
    }

    public void showMessageDialog(String message, boolean isVague, String supportMessage) {
        showErrorDialog(message, isVague, supportMessage);
    }

    public void showError(String message) {
        DialogUtils.showError(this, message);
    }

    public void showError(String message, boolean isVague, String supportMessage) {
        showErrorDialog(message, isVague, supportMessage);
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    public void showErrorDialog(String message) {
        showError(message);
    }

    public void showErrorDialog(String message, boolean isVague, String supportMessage) {
        reportError(message, isVague, supportMessage);
        showError(message);
    }

    public void showAlert(String message, Boolean isVague, String supportMessage) {
        showErrorDialog(message, isVague != null && isVague, supportMessage);
    }

    public void showAlertDialog(String message, boolean isVague, String supportMessage) {
        showErrorDialog(message, isVague, supportMessage);
    }

    /** Writes an error to the log only; the screens show it themselves. */
    public void reportError(String message, boolean isVague, String supportMessage) {
        Timber.w("%s error: %s (vague: %s, support: %s)", getClass().getSimpleName(), message,
                isVague, supportMessage);
    }
}
