/*
 * Runs the main screen with its side menu for both signed-in and guest sessions. It builds the
 * menu from the presenter's item streams, shows a fragment or starts another screen when an entry
 * is chosen, and starts screens for payments, entertainment, inbox, help and re-login. onCreate
 * builds the binding and presenter and sets the static guest flag; initBindings subscribes to the
 * presenter's selected entries, menu list and logout stream, and reads any push extras from the
 * intent. A push launch is kept in instance fields and only acted on when u() runs, which passes
 * it to the presenter, empties the intent's extras and highlights a menu position. Logout requests
 * go through a subject so each one drives the loading dialog and ends in goToLogin or the password
 * login screen.
 */
package com.brisarix.telmex.ui.mainview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisarix.telmex.ui.agreementAndQuitas.PaymentAgreementPreviewActivity;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.biometric.BiometricSecurityActivity;
import com.brisarix.telmex.ui.biometric.OnlyPasswordLogInActivity;
import com.brisarix.telmex.ui.directDebit.manage.ManageDirectDebitActivity;
import com.brisarix.telmex.ui.entertainment.EntertainmentActivityRedesigned;
import com.brisarix.telmex.ui.fiberOptic.FiberOpticActivity;
import com.brisarix.telmex.ui.inbox.InboxActivity;
import com.brisarix.telmex.ui.locator.LocatorFragment;
import com.brisarix.telmex.ui.locator.LocatorListener;
import com.brisarix.telmex.ui.locator.LocatorModel;
import com.brisarix.telmex.ui.ondemand.events.OnDemandConsultEventsActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.brisarix.telmex.ui.receipt.ReceiptFragment;
import com.brisarix.telmex.ui.receipt.ReceiptViewModel;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.brisarix.telmex.ui.chat.myservices.MyServicesFragment;
import com.brisarix.telmex.ui.shop.ShopFragment;
import com.brisarix.telmex.ui.services.ServicesFragment2;
import com.microsoft.clarity.kd.n1;
import com.microsoft.clarity.lg.g;
import com.microsoft.clarity.lg.h;
import com.microsoft.clarity.lg.i;
import com.microsoft.clarity.tj.e;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.d0;
import com.brisarix.telmex.ui.profile.ProfileFragment;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.telmex.mitelmex.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * actividad principal con el menu lateral
 */
public class MainActivity extends BaseActivity implements LocatorListener, g, h, i,
        com.microsoft.clarity.lg.f, ReceiptFragment.i, com.microsoft.clarity.lg.d, IPaymentRedirect {
    /**
     * Every public static flag lives for the whole process and is shared by all instances of this
     * screen, so a value set by one instance is still seen by a later one; in this class
     * openedInbox, inMyAccount and loggingOut are only ever set to true.
     */
    public static boolean showHomeFlagE = true;
    public static boolean showHomeFlagF = true;
    public static boolean showHomeFlagG = true;
    public static boolean showHomeFlagH = true;
    public static boolean showHomeFlagI = true;
    public static boolean showHomeFlagJ = true;
    public static boolean openedInbox = false;
    public static boolean inMyAccount = false;
    public static boolean loggingOut = true;
    public static boolean showNavFlagN = true;
    /** Set by the login screen when it opens this screen after a login. */
    public static boolean fromLogin = false;
    /** The upsell screen shows its offer dialog once per run of the app, then clears this. */
    public static boolean showUpsellDialog = true;
    public static boolean showNavFlagO = true;
    public static boolean showNavFlagP = true;
    public static boolean showNavFlagQ = true;
    /**
     * The home's pop-ups (streaming offers, tax data, overdue balance, payment agreement) show at
     * most once per run of the app; each clears its flag when it is shown.
     */
    public static boolean showClaroPopup = true;
    public static boolean showHboPopup = true;
    public static boolean showHomeTaxPopup = true;
    public static boolean showBusinessTaxPopup = true;
    public static boolean showAccountDebitPopup = true;
    public static boolean showAgreementPopup = true;
    /**
     * Result strings returned through validationLauncher; handleValidationResult compares against
     * them, so a result matching none of the three, or null, does nothing.
     */
    private static final String LOGIN_PASSWORD = "VALIDATE_WITH_PASSWORD";
    private static final String LOGIN_BIOMETRIC = "SUCCESS";
    private static final String LOGIN_EXIT = "CANCEL";
    /**
     * Set from the intent in initBindings and cleared in openPushContent, so u() handles a given
     * push launch at most once.
     */
    private boolean isFromPush = false;
    private String campaignId = "";
    private String pushTag = "";
    private String pushUrl = "";
    private String pushButtonTitle = "";
    /**
     * The push strings keep "" only until a push launch, where Bundle.getString can store null in
     * them; handlePushNavigation guards pushTag against that.
     */
    private boolean systemNotificationSelected = false;
    private String requestId = "";
    /**
     * Gates the "MiCuenta" menu branch; in this class it only turns true in u() during a push
     * launch and is reset to false when the logout button is tapped.
     */
    private boolean isAccountMenuEnabled = false;
    /**
     * vinculacion del xml con main activity
     */
    private n1 viewBinding;
    /**
     * Owned by this activity: created in onCreate, cleared at the start of initBindings so the
     * selected-entries stream is never subscribed twice, and disposed in onDestroy.
     */
    protected CompositeDisposable disposables;
    private MainPresenter presenter;
    private Toolbar toolbar;
    /**
     * adaptador de sub menus despues de seleccionar
     * una opcion del menu
     */
    private MenuAdapter menuAdapter;
    /**
     * Registered in onCreate because result launchers must be registered before the activity
     * starts; its String result goes to handleValidationResult.
     */
    private androidx.activity.result.ActivityResultLauncher<Boolean> validationLauncher;
    /**
     * Kept so G can remove the previous listener before adding a new one; without this each G call
     * would stack another keyboard-hiding listener.
     */
    private DrawerLayout.DrawerListener keyboardDrawerListener;

    /**
     * Closes the drawer first so it also closes on a null item; this listener is used only by the
     * adapter built in setupAdapter.
     */
    private void onMenuItemSelected(MainPresenter.MenuItem itemMenu) throws Exception {
        viewBinding.e.closeDrawer(GravityCompat.START);
        if (itemMenu != null)
            presenter.onMenuItemSelected(itemMenu);
    }

    /**
     * Listener for adapters built in showMenuItems; a null item is treated as the home row and
     * only logs the "menu_lateral_inicio" event.
     */
    private void onMenuItemSelectedWithDefault(MainPresenter.MenuItem itemMenu) throws Exception {
        viewBinding.e.closeDrawer(GravityCompat.START);
        if (itemMenu != null)
            presenter.onMenuItemSelected(itemMenu);
        else
            trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_inicio");

    }

    /**
     * Used only for guest sessions, where the toolbar tap leaves this screen instead of opening
     * the drawer.
     */
    private void onToolbarBackClicked(Object o) throws Exception {
        finish();
    }

    private void onInboxListLoaded(int selected, List<MainPresenter.MenuItem> menuItems) throws Exception {
        showMenuItems(menuItems, selected);
    }

    /**
     * The unread count is read when the SDK is ready and passed as the adapter's notification
     * count, so the badge is refreshed on each drawer opening. For example, 3 unread messages
     * rebuild the menu with 3 as the count.
     */
    private void loadUnreadInboxCount(MarketingCloudSdk sdk) {
        int unreadInboxCount = sdk.getInboxMessageManager().getUnreadMessageCount();
        subscriptions.add(presenter
                .getMenuItems()
                .subscribe(menuItems -> onInboxListLoaded(unreadInboxCount, menuItems))
        );
    }

    /**
     * The navigation icon opens the drawer only while the fragment tagged with ReceiptFragment's class name is
     * present; on any other screen it acts as back.
     */
    private void onToolbarNavigationClicked(FragmentManager fragmentManager, Object o) throws Exception {
        if (fragmentManager.findFragmentByTag(ReceiptFragment.class.getName()) instanceof ReceiptFragment) {
            viewBinding.e.openDrawer(GravityCompat.START);
            trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "btn_menu_lateral");
            // requestSdk calls back asynchronously, so the drawer opens before the menu is rebuilt
            // with the new count.
            MarketingCloudSdk.requestSdk(this::loadUnreadInboxCount);
        } else onBackPressed();
    }

    /**
     * Error handler of the logout stream; in RxJava an error ends that subscription, so later
     * logout requests are not handled until initBindings subscribes again.
     */
    private static void logInitError(Throwable error) throws Exception {
        Timber.e(error, "initBindings: ");
    }

    private void onHelpClicked(View v) {
        openHelpSection();
    }

    /**
     * LOGIN_BIOMETRIC continues the pending push navigation, LOGIN_PASSWORD launches the
     * validation again with true, and LOGIN_EXIT closes this screen.
     */
    private void handleValidationResult(String loginOutcome) {
        if (loginOutcome != null) {
            switch (loginOutcome) {
                case LOGIN_BIOMETRIC:
                    this.handlePushNavigation();
                    break;
                case LOGIN_PASSWORD:
                    this.validationLauncher.launch(true);
                    break;
                case LOGIN_EXIT:
                    this.finish();
                    break;
            }
        }
    }

    private void handlePushNavigation() {
        this.openPushContent(this.pushTag, this.pushUrl, this.pushButtonTitle, this.systemNotificationSelected, this.requestId, this.campaignId);
        // Switching on a null String would throw a NullPointerException, so a missing tag is
        // mapped to "", which matches no case and leaves the selection unchanged.
        switch (this.pushTag == null ? "" : this.pushTag) {
            case "PE":
            case "N_PE":
                // Each tag and its "N_" variant highlight the same row; for example "LC" and
                // "N_LC" both select position 5. Any other tag leaves the highlight as it is.
                this.menuAdapter.setSelectedPosition(4);
                break;
            case "LC":
            case "N_LC":
                this.menuAdapter.setSelectedPosition(5);
                break;
            case "MS":
            case "N_MS":
                this.menuAdapter.setSelectedPosition(2);
                break;
            case "CV":
            case "N_CV":
            case "ST":
            case "N_ST":
            case "MF":
            case "N_MF":
            case "IM":
            case "N_IM":
                this.menuAdapter.setSelectedPosition(1);
                break;
        }
    }

    /**
     * asigna el adaptador del menu y crea el listener
     */
    private void setupAdapter() {
        // Initial adapter with no items, built before the presenter's menu list arrives; the cast
        // picks the functional type that MenuAdapter expects.
        com.microsoft.clarity.yl.f<MainPresenter.MenuItem> itemListener =
                (com.microsoft.clarity.yl.f<MainPresenter.MenuItem>) this::onMenuItemSelected;
        menuAdapter = new MenuAdapter(itemListener);
        viewBinding.h.setAdapter(menuAdapter);
    }

    /**
     * metodo para mostrar los elementos del menu
     */
    private void showMenuItems(List<MainPresenter.MenuItem> menuItems, int notificationCount) {
        // A new adapter replaces the old one on every list update, so the highlighted row is lost
        // and must be restored from the presenter right after.
        com.microsoft.clarity.yl.f<MainPresenter.MenuItem> itemListener =
                (com.microsoft.clarity.yl.f<MainPresenter.MenuItem>) this::onMenuItemSelectedWithDefault;
        menuAdapter = new MenuAdapter(menuItems, itemListener, notificationCount);
        viewBinding.h.setAdapter(menuAdapter);
        // Goes through selectMenuPosition, so a position the presenter rejects with
        // canSelectPosition is not reapplied.
        selectMenuPosition(presenter.getSelectedPosition());
    }

    /**
     * abre contenido push
     */
    private void openPushContent(String contentType, String content, String buttonTitle, boolean isSystemNotification, String isRequestId, String campaignId){
        // The presenter decides what the push opens; this method only clears the launch state
        // afterwards.
        this.presenter.handlePushContent(contentType, content, buttonTitle, isSystemNotification,isRequestId, campaignId);
        Bundle extras = new Bundle();
        // Replaces the intent's extras with an empty bundle, so a later read in initBindings finds
        // no IS_FROM_PUSH and does not replay the push.
        this.getIntent().replaceExtras(extras);
        this.isFromPush = false;
    }

    private void clearPushExtras() {
        // Resets the IS_PUSH and CAMPAIGN_ID keys through e.j(); initBindings calls it whenever
        // the intent does not mark a push launch.
        e pref = e.j();
        pref.n("IS_PUSH", false);
        pref.p("CAMPAIGN_ID", "");
    }

    /**
     * abre el menu de ayuda
     */
    private void openHelpSection() {
        // The screen title with spaces removed is the analytics screen name, so a title of "Mi
        // recibo" is logged as "Mirecibo"; the same values go to both trackEvent and p.a.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getAnalyticsId());
        // Hides the soft keyboard before the assistance screen opens so it does not stay over the
        // next screen.
        hideSoftKeyboard(this.toolbar);
        String location = presenter.getCurrentSection();
        // Only the "services" section asks the first attached fragment for the location. A ServicesFragment2
        // there supplies it through I0(); otherwise the presenter's value is used.
        if (location.equals("services")) {
            Fragment actualFragment = getSupportFragmentManager().getFragments().get(0);
            if (actualFragment != null && actualFragment instanceof ServicesFragment2) {
                location = ((ServicesFragment2) actualFragment).I0();
            }
        }
        openAssistance(location);
    }


    /**
     * Guests get a locked drawer and a back arrow that finishes the activity. Other users get the
     * menu icon and an unlocked drawer only on the ReceiptFragment-tagged fragment, and a back icon and a
     * locked drawer elsewhere. Toolbar taps are throttled to one per second, so a double tap acts
     * once.
     */
    @Override
    public void G(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);

        // The guest check comes first, so guests get the back behaviour on every fragment,
        // including the receipt.
        if (MainPresenter.isGuestSession()) {
            viewBinding.e.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // throttleFirst passes the first tap and drops the others for one second.
                subscriptions.add(com.microsoft.clarity.ck.a.b(toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onToolbarBackClicked)
                );
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFragment = fm.findFragmentByTag(ReceiptFragment.class.getName());
            if (currentFragment instanceof ReceiptFragment) {
                setTitle(R.string.action_receipt);

                if (menuAdapter != null) {
                    // the receipt entry is position 0
                    if (menuAdapter.getSelectedTitle().equals(getString(R.string.action_receipt))) {
                        menuAdapter.setSelectedPosition(0);
                    } else {
                        menuAdapter.setSelectedPosition(1);
                    }
                }

                if (getSupportActionBar() != null) {
                    toolbar.setNavigationIcon(R.drawable.ic_menu);
                    viewBinding.e.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            } else {
                setTitle(toolbar.getTitle().toString());
                if (getSupportActionBar() != null) {
                    toolbar.setNavigationIcon(R.drawable.ic_back);
                    viewBinding.e.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
            // Each call to G adds another subscription on the toolbar to subscriptions; fm is
            // captured so the click checks the fragment shown at tap time.
            subscriptions.add(com.microsoft.clarity.ck.a.b(toolbar)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onToolbarNavigationClicked(fm, o))
            );
        }

        //Evento al deslizar sobre el menu abierto para cerrarlo
        //se utiliza para ocultar el teclado
        if (keyboardDrawerListener != null) {
            viewBinding.e.removeDrawerListener(keyboardDrawerListener);
        }
        keyboardDrawerListener = new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Runs on every slide step, so the keyboard hides as soon as the drawer starts
                // moving in either direction.
                hideSoftKeyboard(viewBinding.e);
            }
        };
        viewBinding.e.addDrawerListener(keyboardDrawerListener);

        viewBinding.d.b_3.cancelPendingCollapse();
        getToolbarTitle(toolbar).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));


    }

    @Override
    public void N(int position) {
        // Selecting position 5 also resets the presenter's badge count to 0 before the selection
        // is applied.
        if(position == 5) {
            this.presenter.updateBadgeCount(0);
        }
        selectMenuPosition(position);
    }

    @Override
    public void O(String imei, String sim) {
        // Writes the imei and sim values into two text views of the binding.
        viewBinding.g.e.setText(imei);
        viewBinding.g.f.setText(sim);
    }

    @Override
    public void i() {
        // Opens the payment screen for the session's own line: false marks it as not another line,
        // and the phone number is left empty.
        x(false, "");
    }

    /** The payment of the user's own line, as a push (PR) or a result page asks for it. */
    @Override
    public void goPayment() {
        // Both goPayment overloads go to the same own-line payment; the boolean argument does not
        // change the result.
        i();
    }

    @Override
    public void goPayment(boolean resultLauncher) {
        i();
    }

    /**
     * metodo para abrir la activity de domicilia tu recibo
     */
    public void openDirectDebit(boolean isNotif, boolean isSystemNotif) {
        // Logs the direct-debit button event, then passes the push and system-notification flags
        // to the direct-debit screen as extras.
        trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "btn_domicilia_tu_recibo");
        Intent intent = new Intent(this, ManageDirectDebitActivity.class)
                .putExtra("IS_FROM_PUSH", isNotif)
                .putExtra("IS_SYSTEM_NOTIFICATION", isSystemNotif);
        startActivity(intent);
    }

    /**
     * metodo para abrir la activity de entretenimiento
     */
    public void openEntertainment() {
        trackEvent("NotificacionPush", "EN", "notification_press");
        p.a("NotificacionPush", "EN", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, EntertainmentActivityRedesigned.class);
        // The entertainment screen receives "claro" as false on every route from this class that
        // sets that extra.
        intent.putExtra("claro", false);
        startActivity(intent);
    }

    @Override
    public void onLocatorItemSelected(LocatorModel.Place item) {
        openLocatorItem(item);
    }

    /**
     * metodo para abrir la activity de entretenimiento desde notificacion
     */
    public void openEntertainmentFromPush(String pushTagNotification, Boolean isFromPushNotification) {
        trackEvent("NotificacionPush", "EN", "notification_press");
        p.a("NotificacionPush", "EN", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, EntertainmentActivityRedesigned.class);
        // Unlike openEntertainment, this version also forwards the push tag and push flag.
        intent.putExtra("PUSH_TAG_NOTIFICATION", pushTagNotification);
        intent.putExtra("IS_FROM_PUSH_NOTIFICATION", isFromPushNotification);
        intent.putExtra("claro", false);
        startActivity(intent);
    }

    /**
     * metodo para abrir la activity de entretenimiento desde notificacion
     */
    public void openEntertainmentNotification() {
        trackEvent("NotificacionPush", "N_EN", "notification_press");
        p.a("NotificacionPush", "N_EN", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, EntertainmentActivityRedesigned.class);
        startActivity(intent);
    }

    /**
     * metodo para abrir la activity de fibra optica
     */
    public void openFiberOptic() {
        // Started from the application context rather than this activity.
        Intent intent = new Intent(getApplicationContext(), FiberOpticActivity.class);
        startActivity(intent);
    }

    /**
     * abre la activity de eventos en demanda
     */
    public void openOnDemandEvents() {
        trackEvent("NotificacionPush", "IBD", "notification_press");
        p.a("NotificacionPush", "IBD", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, OnDemandConsultEventsActivity.class);
        startActivity(intent);
    }

    /**
     * abre la activity de eventos en demanda de notificacion
     */
    public void openOnDemandEventsFromNotification() {
        trackEvent("NotificacionPush", "N_IBD", "notification_press");
        p.a("NotificacionPush", "N_IBD", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, OnDemandConsultEventsActivity.class);
        startActivity(intent);
    }

    /**
     * metodo para abrir la activity de inbox
     * "notificaciones"
     */
    public void openInbox() {
        Intent intent = new Intent(this, InboxActivity.class);
        startActivity(intent);
    }

    /**
     * metodo para abrir la activity de TAE
     */
    public void openTae() {
        trackEvent("NotificacionPush", "TAE", "notification_press");
        p.a("NotificacionPush", "TAE", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, TaeActivity.class);
        startActivity(intent);
    }

    /**
     * metodo para cerrar el menu solo si es visible, si no
     * esta visible, regresa al inicio o se termina el activity
     */
    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; the screen stays and no fragment is replaced.
        if (viewBinding.e.isDrawerOpen(GravityCompat.START)) {
            viewBinding.e.closeDrawer(GravityCompat.START);
            getFragmentManager().popBackStack();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // Guests never return to the receipt; a back press always closes the whole task.
            if (!MainPresenter.isGuestSession()) {
                // Signed-in users on one of these fragments return to the fragment from ReceiptFragment.I4()
                // instead of leaving. Any other case finishes every activity in the task.
                if (fm.findFragmentByTag(ServicesFragment2.class.getName()) instanceof ServicesFragment2 ||
                        fm.findFragmentByTag(MyServicesFragment.class.getName()) instanceof MyServicesFragment ||
                        fm.findFragmentByTag(LocatorFragment.class.getName()) instanceof LocatorFragment ||
                        fm.findFragmentByTag(ShopFragment.class.getName()) instanceof ShopFragment ||
                        fm.findFragmentByTag(com.brisarix.telmex.ui.payment.CashPaymentFragment.class.getName()) instanceof com.brisarix.telmex.ui.payment.CashPaymentFragment ||
                        fm.findFragmentByTag(com.brisarix.telmex.ui.followup.FollowUpFragment.class.getName()) instanceof com.brisarix.telmex.ui.followup.FollowUpFragment ||
                        fm.findFragmentByTag(ProfileFragment.class.getName()) instanceof ProfileFragment) {
                    showFragment(ReceiptFragment.I4());
                } else {
                    // finishAffinity closes this activity and every activity below it in the same
                    // task, so back leaves the app's screens.
                    finishAffinity();
                    super.onBackPressed();
                }
            } else {
                finishAffinity();
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.disposables = new CompositeDisposable();
        // The binding must exist before setContentView and before any use of viewBinding later in
        // this class.
        viewBinding = n1.c(getLayoutInflater());
        setContentView(viewBinding.g());
        // The presenter is attached before setupAdapter and the launcher registration, which both
        // rely on it through the listeners.
        presenter = new MainPresenter(new d0(this));
        presenter.attachView(this);
        viewBinding.h.setLayoutManager(new LinearLayoutManager(this));
        Bundle extras = getIntent().getExtras();
        // The static guest flag is reset on every creation; a missing "guestSession" extra, or no
        // extras at all, means a signed-in session.
        if (extras != null) {
            boolean isGuest = extras.getBoolean("guestSession");
            MainPresenter.setGuestSession(isGuest);
        } else {
            MainPresenter.setGuestSession(false);
        }
        // Installs an empty adapter first so the drawer list has an adapter before the presenter's
        // menu items arrive.
        setupAdapter();
        // The result lambda passes the returned String to handleValidationResult.
        this.validationLauncher = registerForActivityResult(new com.microsoft.clarity.zd.b(), this::handleValidationResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers an onDestroy reached before onCreate assigned the field.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, such as the extras read in initBindings, see
        // this new intent's push extras instead of the old ones.
        setIntent(intent);
        Log.d("Push", "newIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.d.b_3.r();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the menu rows on return to the screen, for example after the inbox changed the
        // unread state.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The receipt, which is the home section ("Mi recibo"), as a push (PR) opens it. The home
     * shows the balance of the session's line; fromPush and phone are what the push carried.
     */
    public void openReceipt(boolean fromPush, String phone) {
        // Always shows a new receipt fragment from ReceiptFragment.I4(); the parameters do not
        // change the result.
        setTitle(R.string.action_receipt);
        showFragment(ReceiptFragment.I4());
    }

    /** The section the screen falls back to for pushes with nothing else to open: the home. */
    public void openDefaultSection() {
        openReceipt(false, "");
    }

    public void openUpsell() {
        trackEvent("NotificacionPush", "UpSell", "notification_press");
        p.a("NotificacionPush", "UpSell", "notification_press", presenter.getAnalyticsId());
        Intent intent = new Intent(this, UpsellActivity.class);
        intent.putExtra("amazon", false);
        startActivity(intent);
    }

    @Override
    public void u() {
        // Acts only on a push launch; openPushContent clears isFromPush, so a second call does
        // nothing.
        if (this.isFromPush) {
            this.isAccountMenuEnabled = true;
            this.handlePushNavigation();
        }
    }

    @Override
    public void w() {
    }

    /**
     * The home's payment: a line with a payment agreement running shows what the agreement asks to
     * pay; any other line opens the payment of the session's line.
     */
    @Override
    public void openAccountDebit() {
        // Without a ReceiptFragment under its tag, receipt stays null and the own-line payment
        // opens.
        Fragment home = getSupportFragmentManager().findFragmentByTag(ReceiptFragment.class.getName());
        ReceiptViewModel receipt = home instanceof ReceiptFragment ? ((ReceiptFragment) home).getViewModel() : null;
        if (receipt != null && receipt.isAgreementActive()) {
            startActivity(new Intent(this, PaymentAgreementPreviewActivity.class)
                    .putExtra("phone", receipt.getCurrentTelephone())
                    .putExtra("amount", receipt.getAgreementDebt()));
        } else {
            i();
        }
    }

    /** Back to a fresh home (the receipt could not be loaded again). */
    public void returnHome() {
        showFragment(ReceiptFragment.I4());
    }

    /** The home's line: the toolbar shows its number under the title. */
    @Override
    public void saveUserData(String ownerName, String phoneNumber) {
        // The subtitle is set only when G has already installed the toolbar as the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(phoneNumber);
        }
    }

    /** The home's receipt loaded: a launch from a push opens what it pointed at (see u()). */
    @Override
    public void onReceiptLoaded() {
    }

    /** Another line was looked up on the home and kept as the one to pay: its payment opens. */
    @Override
    public void onLineChanged(boolean changed) {
        if (changed) {
            // The number comes from the repository's balance to pay, and the payment screen opens
            // in other-line mode; false opens nothing.
            x(true, new com.brisarix.telmex.data.PaymentRepository(this).getBalanceToPay().getTelephone());
        }
    }

    /**
     * metodo para abrir un fragmento en el activity
     */
    @Override
    public void showFragment(Fragment fragment) {
        super.showFragment(fragment);
    }

    /**
     * open payment flow
     */
    @Override
    public void x(boolean paymentOtherLine, String numberPayment) {
        // Both extras are always sent; the own-line path passes false and an empty number.
        Intent intent = new Intent(this, NewPaymentActivity.class);
        intent.putExtra("IsPaymentOtherLine", paymentOtherLine);
        intent.putExtra("PhoneOtherLine", numberPayment);
        startActivity(intent);
    }

    /*****************************************************************
     * * * * * * * * * * * *  ESCUCHAR CAMBIOS  * * * * * * * * * * * *
     * ****************************************************************/
    @Override
    protected void initBindings() {
        // clear, unlike dispose, keeps the container usable, so the selected-entries stream can be
        // subscribed again on a later initBindings call.
        if (disposables != null) {
            disposables.clear();
            disposables.add(presenter.getSelectedEntries()
                    .subscribe(this::onMenuEntryClicked)
            );
        }

        // This path passes 0 as the notification count, so the badge reads 0 until the drawer is
        // opened and the SDK returns the real count.
        subscriptions.add(presenter.getMenuItems()
                .subscribe(this::onMenuListUpdated)
        );

        subscriptions.add(RxView.clicks(viewBinding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHelpButtonTapped)
        );

        subscriptions.add(RxView.clicks(viewBinding.g.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSupportMenuClicked)
        );

        // The view is shown and enabled only when M() returns true, but its click subscription
        // below is added in every case.
        if (com.microsoft.clarity.rc.b.i().M()) {
            viewBinding.g.b_3.setVisibility(View.VISIBLE);
            viewBinding.g.b_3.setEnabled(true);
        }

        subscriptions.add(RxView.clicks(viewBinding.g.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLogoutClicked)
        );

        // Guests get no subscription on the logout subject from this class, so logout() triggers
        // no loading dialog or login screen here.
        if (!MainPresenter.isGuestSession()) {
            subscriptions.add(presenter.getLogoutSubject()
                    .flatMap(this::loadSessionState)
                    .subscribe(this::handleSessionState, MainActivity::logInitError)
            );
        }

        // Push data is read only when IS_FROM_PUSH is true; every other case, including no extras,
        // resets the stored push keys.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.isFromPush = extras.getBoolean("IS_FROM_PUSH", false);
            if (this.isFromPush) {
                this.pushTag = extras.getString("PUSH_TAG");
                this.pushUrl = extras.getString("URL_FROM_PUSH");
                this.pushButtonTitle = extras.getString("BUTTON_TITLE_PUSH");
                this.systemNotificationSelected = extras.getBoolean("IS_SYSTEM_NOTIFICATION_SELECTED", false);
                this.requestId = extras.getString("REQUEST_ID_NOTIFICATION");
                this.campaignId = extras.getString("CAMPAIGN_ID");
                // A push launch moves the selection back to position 0 unless it is already there.
                if (this.presenter.getSelectedPosition() != 0) {
                    this.selectMenuPosition(0);
                }
            } else {
                clearPushExtras();
            }
        } else {
            clearPushExtras();
        }

        // This help view uses a plain click listener, so unlike the throttled buttons above,
        // repeated taps each open help.
        viewBinding.d.b_3.setOnClickListener(this::onHelpClicked);
    }

    private void onLogoutClicked(Object o) throws Exception {
        // Turning off the account menu first means a "MiCuenta" selection after this tap no longer
        // opens the profile fragment.
        isAccountMenuEnabled = false;
        presenter.selectPosition(9);
        viewBinding.e.closeDrawer(8388611);
    }

    private void onSupportMenuClicked(Object o) throws Exception {
        // Selecting position 7 in the presenter makes its selected-entries stream emit, which
        // onMenuEntryClicked then handles.
        presenter.selectPosition(7);
        viewBinding.e.closeDrawer(8388611);
    }

    private void onHelpButtonTapped(Object o) throws Exception {
        openHelpSection();
    }

    /**
     * Each new menu list rebuilds the adapter with a count of 0; see initBindings.
     */
    private void onMenuListUpdated(List<MainPresenter.MenuItem> menuItems) throws Exception {
        showMenuItems(menuItems, 0);
    }

    /*****************************************************************
     * * * * * * * * * * * *  OPERACIONES  * * * * * * * * * * * *
     *****************************************************************/

    public void logout() {
        // The value sent is not used; each emission starts one logout run through
        // loadSessionState.
        this.presenter.getLogoutSubject().onNext("Ignored");
    }

    private void openBiometricSecurity() {
        Intent biometricIntent = new Intent(this, BiometricSecurityActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so back cannot
        // return to it.
        biometricIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        biometricIntent.putExtra("IS_SESSION_VALID", true);
        startActivity(biometricIntent);
    }

    private void openPasswordLogin() {
        Intent refreshIntent = new Intent(this, OnlyPasswordLogInActivity.class);
        // Same task clearing as the biometric screen, so the password login becomes the only
        // screen in the task.
        refreshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(new Intent(refreshIntent));
    }

    private void openTelcelPayment() {
        // Opens the Telcel payment page inside the app's web view, unlike the "Telcel_Pago"
        // section branch, which opens it with ACTION_VIEW.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urltoshow", getString(R.string.service_url_telcel_payment));
        intent.putExtra("title", "Pago de Factura Telcel");
        intent.putExtra("section", "Telcel_Pago");
        startActivity(intent);
    }

    /**
     * metodo para seleccionar un contenido del menu
     */
    private void onMenuEntryClicked(MainPresenter.MenuEntry itemMenuSelected) {
        // Logs a content event from the entry's title alone; it runs for guests too, and titles
        // not listed here log nothing.
        switch (itemMenuSelected.getTitle()) {
            case "Inicio":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_inicio");
                break;
            case "Sitios WiFi y CAT’s":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_wifi_cats");
                break;
            case "Servicios Telmex":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_servicios");
                break;
            case "Actualizar Datos Fiscales":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_actualizar_datos");
                break;
            case "Recibo Telmex Digital":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_recibo_digital");
                break;
            case "Estoy aquí para ayudarte":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_asistencia");
                break;
            case "Mi perfil":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_perfil");
                break;
            case "Notificaciones":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_notificaciones");
                break;
            case "Pago de Factura Telcel":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_pago_fac_telcel");
                break;
            case "Cerrar sesión":
                trackContentEvent("select_content", "Inicio", "Inicio", "Inicio", "button_press", "menu_lateral_cerrar_sesion");
                break;
        }

        // While the account menu is disabled, a "MiCuenta" entry falls through to the checks
        // below. When enabled, a new ProfileFragment is built on each selection.
        if (itemMenuSelected.getSection().contentEquals("MiCuenta") && this.isAccountMenuEnabled) {
            // The profile fragment is shown directly with a fixed "MiCuenta" entry, not the
            // fragment carried by the selected entry.
            inMyAccount = true;
            MainPresenter.MenuItem myProfile = new MainPresenter.MenuItem(
                    this.getString(R.string.action_profile),
                    0,
                    false
            );

            MainPresenter.MenuEntry itemMenuNavigated = new MainPresenter.MenuEntry(
                    myProfile.getTitle(),
                    new ProfileFragment(),
                    "MenuIzquierdo",
                    "MiCuenta",
                    "button_press"
            );
            setTitle(itemMenuNavigated.getTitle());
            showFragment(itemMenuNavigated.getFragment());
        } else if (itemMenuSelected.getSection().contentEquals("PagoEnEfectivo")) {
            // Opens the payment screen straight at its list of payment places, with no fragment
            // change here.
            Intent intent = new Intent(this, NewPaymentActivity.class);
            intent.putExtra("openPaymentPlaces", true);
            startActivity(intent);
        } else if (itemMenuSelected.getSection().contentEquals("Telcel_Pago")) {
            // The section checks run before the title checks, so an entry in the "Telcel_Pago"
            // section opens outside the app even if its title also matches "Pago de Factura
            // Telcel".
            String url = getResources().getString(R.string.service_url_telcel_payment);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (itemMenuSelected.getFragment().getClass().equals(Fragment.class)) {
            // A plain Fragment instance marks an entry that starts an action instead of showing a
            // screen; the title picks the action, and an unmatched title does nothing.
            if (itemMenuSelected.getTitle().equals("Notificaciones")) {
                openedInbox = true;
                Intent intent = new Intent(this, InboxActivity.class);
                startActivity(intent);
            } else if (itemMenuSelected.getTitle().equals("Pago de Factura Telcel")) {
                openTelcelPayment();
            } else if (itemMenuSelected.getTitle().equals("Estoy aquí para ayudarte")) {
                openHelpSection();
            } else if (itemMenuSelected.getTitle().equals("Actualizar Datos Fiscales")) {
                openAssistance("actualiza_cfdi");
            } else if (itemMenuSelected.getTitle().equals("Cerrar sesión")) {
                // Biometric re-login is used only when V() is true and the stored
                // "biometricEnabled" value is set; otherwise logout runs through the logout
                // subject.
                if (com.microsoft.clarity.rc.b.i().V()) {
                    if (e.j().f("biometricEnabled")) {
                        this.openBiometricSecurity();
                    } else {
                        this.logout();
                    }
                } else {
                    this.logout();
                }
            }
        } else {
            // Every other entry shows its own fragment and uses its title as the screen title.
            setTitle(itemMenuSelected.getTitle());
            showFragment(itemMenuSelected.getFragment());
        }

        // Guests only get the title-based event at the top; the screen, section and event type of
        // the entry are logged only for signed-in sessions.
        if (!MainPresenter.isGuestSession()) {
            trackEvent(itemMenuSelected.getScreen(), itemMenuSelected.getSection(), itemMenuSelected.getEventType());
            p.a(itemMenuSelected.getScreen(), itemMenuSelected.getSection(), itemMenuSelected.getEventType(), presenter.getAnalyticsId());
        }
    }

    /*****************************************************************
     * * * * * * * * * * * *  U T I L S  * * * * * * * * * * * * *
     * ***************************************************************/

    /**
     * metodo para seleccionar una opcion del menu
     */
    private void selectMenuPosition(int position) {
        // Positions rejected by canSelectPosition are ignored and leave the current selection as
        // it is.
        if (this.presenter.canSelectPosition(position)) this.presenter.selectPosition(position);
    }

    private void openLocatorItem(LocatorModel.Place itemMenuSelected) {
        // Shows the fragment that f.X builds from the chosen place.
        showFragment(
                com.microsoft.clarity.eg.f.X(itemMenuSelected)
        );
    }

    /*****************************************************************
     * * * * * * * * * * * * * * R X * * * * * * * * * * * * * * * *
     * ***************************************************************/
    private static com.microsoft.clarity.sj.a toErrorResult(Throwable throwable) throws Exception {
        // Errors do not end the stream: they become a result built from the error message, which
        // may be null.
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    private io.reactivex.ObservableSource<? extends com.microsoft.clarity.sj.a> loadSessionState(Object o) throws Exception {
        // Each request first emits f(), then one value from g per logout result or one from the
        // error, delivered on the main thread so handleSessionState can touch views.
        return presenter.logout()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(MainActivity::toErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    private void handleSessionState(com.microsoft.clarity.sj.a result) throws Exception {
        // result.b alone drives the loading dialog: true closes the drawer and shows it, false
        // dismisses it.
        if (result.b) {
            viewBinding.e.closeDrawer(GravityCompat.START);
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        if (!result.b) {
            // With result.b false, result.c chooses between finishing the logout and only logging
            // an error.
            if (result.c) {
                loggingOut = true;
                trackEvent("MenuIzquierdo", "CerrarSesion", "button_press");
                p.a("MenuIzquierdo", "CerrarSesion", "button_press", presenter.getAnalyticsId());
                // When V() is false, the session is cleared and goToLogin runs; otherwise the
                // password login screen opens and clearSession is not called here.
                if (!com.microsoft.clarity.rc.b.i().V()) {
                    this.presenter.clearSession();
                    goToLogin();
                } else {
                    this.openPasswordLogin();
                }
            } else {
                Timber.e("initBindings: Ha ocurrido un error");
            }
        }
    }
}
