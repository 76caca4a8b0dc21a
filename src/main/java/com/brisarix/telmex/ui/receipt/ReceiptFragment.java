/*
 * Drives the home screen of the receipt section: a pager of balance pages, feature shortcuts, a
 * debt banner, and promotional dialogs and sheets. onAttach takes six callbacks from the host
 * activity, onCreateView builds a ReceiptViewModel over a ReceiptRepository and sets up the pager,
 * and subscribeToViewModel wires the view model's subjects and the view's clicks into RxJava
 * chains that emit Resource states (loading, then success or error), handled on the main thread. A
 * receipt load flows from phoneSubject through loadPhoneData and loadReceiptData into
 * handleReceiptResult, which fills the selected balance page and then chooses the debt and
 * agreement UI. Whether a popup shows depends on static flags on MainActivity and on counts stored
 * in SessionPrefs.
 */
package com.brisarix.telmex.ui.receipt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.attribute.Attribute;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.main.AgreementResponseBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.ui.entertainment.EntertainmentActivity;
import com.brisarix.telmex.ui.mainview.AccountDebitListener;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.mainview.NavigationListener;
import com.brisarix.telmex.ui.mainview.PageNavigation;
import com.brisarix.telmex.ui.mainview.SsidPresenter;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.pdf.PdfActivity;
import com.brisarix.telmex.ui.receipt.balance.BalancePagerAdapter;
import com.brisarix.telmex.ui.receipt.balance.pages.BalanceView;
import com.brisarix.telmex.ui.receipt.balance.pages.BusinessCardFragment;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.telmex.mitelmex.R;

import appstate.AppState;
import com.brisarix.telmex.ui.base.BaseFragment;
import data.PhoneFormatter;
import com.brisarix.telmex.data.ReceiptRepository;
import formatting.ValueFormatter;
import logging.Logger2;
import k8.a_2;
import prefs.SessionPrefs;
import resource.Resource;
import results.StatusResult;
import sheets.InfoBottomSheet;
import com.microsoft.clarity.analytics.ScreenTracker;
import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Passes itself twice to BalancePagerAdapter, so the pages can call back into showPreviousPage and
 * onReload.
 */
public class ReceiptFragment extends BaseFragment implements PageNavigation, BusinessCardFragment.ReloadListener {

    /**
     * ButterKnife fills these view fields from fragment_receipt in onCreateView, so any code that
     * touches them must run after that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_name_card) TextView tvNameCard;
    @BindView(R.id.view_send_holder) View vSendHolder;
    @BindView(R.id.iv_send) View ivSend;
    @BindView(R.id.tv_send) View tvSend;
    @BindView(R.id.view_show_holder) View vShowHolder;
    @BindView(R.id.iv_show) View ivShow;
    @BindView(R.id.tv_show) View tvShow;
    @BindView(R.id.b_pay_bill) Button bPayBill;
    @BindView(R.id.vp_business) ViewPager vpBusiness;
    @BindView(R.id.tl_dots) TabLayout tlDots;
    @BindView(R.id.view_shader) View shader;
    @BindView(R.id.item_amazon_prime) View vItemAmazon;
    @BindView(R.id.item_upsell_welcome_kit) View vItemUpsell;
    @BindView(R.id.item_maps) View vItemMaps;
    @BindView(R.id.item_ssid) View vItemSsid;
    @BindView(R.id.item_tae) View vItemTae;
    @BindView(R.id.iv_logo) ImageView ivLogoCard;
    @BindView(R.id.tv_item_upsell) TextView tvItemUpsell;
    @BindView(R.id.pb_months) ProgressBar pbMonths;
    @BindView(R.id.b_telcel_payment) Button bTelcelPayment;
    @BindView(R.id.b_telcel_hire) Button bTelcelHire;

    /**
     * Created in onCreateView, so every transformer, stream and handler below that reads it must
     * run after the view exists.
     */
    private ReceiptViewModel viewModel;
    private BalancePagerAdapter pagerAdapter;
    /**
     * Null until onPageReady runs for the first time.
     */
    private BalanceView businessCardPage;

    /**
     * Host callbacks cast from the activity in onAttach and cleared in onDetach.
     */
    private UserDataSaver userDataSaver;
    private SsidPresenter ssidPresenter;
    private HomeCallbacks mainViewListener;

    private ToolbarHost homeListener;
    private AccountDebitListener debitListener;
    /**
     * Kept as a field so the pay, exit and cancel handlers can dismiss or update the sheet that
     * showAccountDebitSheet built.
     */
    private BottomSheetDialog accountDebitSheet;
    /**
     * Holds whichever promotional AlertDialog was built last. Each show*Dialog method assigns it,
     * and the cancel handlers call setCancelable on this field rather than on the dialog passed to
     * them.
     */
    private AlertDialog dialog;

    private NavigationListener navigationListener;

    /**
     * Per-dialog counters. Each is loaded from SessionPrefs when its dialog is about to show,
     * incremented once, and written back only by that dialog's button or cancel handlers.
     * backPressCount instead counts onReload calls.
     */
    private int accountDebitCount = 0;
    private int agreementEndedCount = 0;
    private int backPressCount = 0;
    private int hboMaxCount = 0;
    private int homeTaxCount = 0;
    private int businessTaxCount = 0;
    private int claroCount = 0;
    private int giftCardCount = 0;

    /**
     * The debt banner. showAccountDebitBanner fills the two texts and switches the layout's
     * visibility.
     */
    @BindView(R.id.ly_account_debit) ConstraintLayout lyAccountDebit;
    @BindView(R.id.txt_title_account_debit) TextView titleAccountDebit;
    @BindView(R.id.txt_description_account_debit) TextView descriptionAccountDebit;

    public ReceiptFragment() {
    }

    /**
     * Takes no arguments bundle. All state comes from the view model that onCreateView builds.
     */
    public static ReceiptFragment newInstance() {
        ReceiptFragment fragment = new ReceiptFragment();
        return fragment;
    }

    /** The home, as the main screen opens it. */
    public static ReceiptFragment I4() {
        return newInstance();
    }

    /**
     * Implemented by the activity that hosts the home and the main screen's other sections. It
     * takes their toolbars ({@link com.microsoft.clarity.lg.i}, also as the {@link ToolbarHost}
     * the older sections call), pays the session's line ({@link com.microsoft.clarity.lg.f}) and
     * hears from the home: its data loaded is the home showing ({@link #u()}), its shortcuts select
     * side-menu entries ({@link #N(int)}).
     */
    public interface i extends com.microsoft.clarity.lg.i, com.microsoft.clarity.lg.f, ToolbarHost,
            HomeCallbacks, AccountDebitListener, NavigationListener, UserDataSaver, SsidPresenter,
            com.brisarix.telmex.ui.mainview.PayLineListener {

        /** Selects the side menu's entry at that position. */
        void N(int position);

        /** The home screen is showing. */
        void u();

        /**
         * The four defaults map the callbacks this fragment calls onto the interface's own
         * methods. A host implementing i therefore supplies G, u, i and N instead of setToolbar,
         * onHomeDataLoaded, openAccountDebit and navigate.
         */
        @Override
        default void setToolbar(Toolbar toolbar) {
            G(toolbar);
        }

        @Override
        default void onHomeDataLoaded() {
            u();
        }

        @Override
        default void openAccountDebit() {
            i();
        }

        @Override
        default void navigate(int position) {
            N(position);
        }
    }

    /**
     * Each cast checks one interface the host must implement. The first missing one throws a
     * ClassCastException naming that interface, so attaching to a host that lacks any of the six
     * fails before the view is built. An activity implementing i satisfies all six, since i
     * extends each of them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            debitListener = (AccountDebitListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + AccountDebitListener.class.getSimpleName());
        }
        try {
            homeListener = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
        try {
            navigationListener = (NavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + NavigationListener.class.getSimpleName());
        }
        try {
            userDataSaver = (UserDataSaver) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + UserDataSaver.class.getSimpleName());
        }
        try {
            ssidPresenter = (SsidPresenter) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + SsidPresenter.class.getSimpleName());
        }
        try {
            mainViewListener = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
        }
    }

    /**
     * Posted from subscribeToViewModel with a 500 ms delay, so it runs on that Handler's looper
     * after the bindings are in place.
     */
    private static void trackScreenView() {
        new ScreenTracker("ReceiptScreen", false).track();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenName("Home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        // unbinder is a BaseFragment field. Binding here fills every @BindView field before the
        // view model and pager are touched.
        unbinder = ButterKnife.bind(this, view);

        // A new repository and view model are built on each view creation, so view model state
        // does not carry over to a rebuilt view.
        ReceiptRepository repository = new ReceiptRepository(getActivity());
        viewModel = new ReceiptViewModel(repository);

        // Builds the pager with false as the adapter's isOnboarding argument. A failed receipt
        // load later rebuilds it with true.
        setupPager(false);
        // Runs before any receipt is loaded, so it reflects only what the view model and AppState
        // already hold.
        updateCardView();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host references. After detach, a callback that reaches these fields would
        // find null.
        debitListener = null;
        homeListener = null;
        navigationListener = null;
        userDataSaver = null;
        ssidPresenter = null;
        mainViewListener = null;
    }

    // Each transformer only lets clicks through once the receipt is loaded and maps them to the feature's availability
    private ObservableTransformer<Object, StatusResult<String>> descriptionTransformer = upstream -> filterDescriptionStream(upstream);

    /**
     * A tap made before the receipt exists produces no event at all, not even an error message.
     */
    private ObservableSource filterDescriptionStream(Observable upstream) {
        return upstream.filter(this::hasDescriptionSource)
                          .map(this::toDescriptionResult);
    }

    private boolean hasDescriptionSource(Object value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    /**
     * The enabled flag is computed at tap time, so a change in availability after the load is
     * picked up by the next tap.
     */
    private StatusResult toDescriptionResult(Object value) throws Exception {
        return StatusResult.of(viewModel.isAvailable("DESCRT"), "");
    }

    /**
     * Needs both a loaded receipt and a gift card, and it always reports enabled with a null
     * payload.
     */
    private ObservableTransformer giftTransformer = upstream -> filterGiftStream(upstream);

    private ObservableSource filterGiftStream(Observable<Boolean> upstream) {
        return upstream.filter(this::isReceiptLoaded)
                          .filter(this::hasGiftSource)
                          .map((value) -> toTrueResult(value));
    }

    /**
     * Ignores its input. Reaching this map already means both filters passed.
     */
    private static StatusResult toTrueResult(Boolean value) throws Exception {
        return StatusResult.of(true, null);
    }

    private boolean isReceiptLoaded(Boolean value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    private boolean hasGiftSource(Boolean value) throws Exception {
        return viewModel.getGiftCard() != null;
    }

    /**
     * Receives the string emitted by prepareSsid, not the click, and turns it into the web view
     * address through buildSsidPayload.
     */
    private ObservableTransformer<String, StatusResult<String>> ssidTransformer = upstream -> filterSsidStream(upstream);

    private ObservableSource filterSsidStream(Observable<String> upstream) {
        return upstream.filter(this::hasReceiptSource)
                          .map(this::toSsidResult);
    }

    private boolean hasReceiptSource(String ssid) throws Exception {
        return viewModel.getReceipt() != null;
    }

    /**
     * Example: with SSID available, an emitted ssid becomes result.payload =
     * buildSsidPayload(ssid), which onSsidClicked then opens in a web view.
     */
    private StatusResult toSsidResult(String ssid) throws Exception {
        return StatusResult.of(viewModel.isAvailable("SSID"), viewModel.buildSsidPayload(ssid));
    }

    /**
     * Feeds the TAE shortcut with the availability key RECTAE and a payload from getRectae, which
     * onTaeClicked does not read.
     */
    private ObservableTransformer<Object, StatusResult<String>> rectaeTransformer = upstream -> filterRectaeStream(upstream);

    private ObservableSource filterRectaeStream(Observable upstream) {
        return upstream.filter(this::hasRectaeSource)
                          .map(this::toRectaeResult);
    }

    private boolean hasRectaeSource(Object value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    private StatusResult toRectaeResult(Object value) throws Exception {
        return StatusResult.of(viewModel.isAvailable("RECTAE"), viewModel.getRectae());
    }

    /**
     * Shared by the upsell item and the entertainment item. The payload is the receipt's upsell
     * path, which onUpsellClicked opens in a web view for prime members.
     */
    private ObservableTransformer<Object, StatusResult<String>> upsellTransformer = upstream -> filterUpsellStream(upstream);

    private ObservableSource filterUpsellStream(Observable upstream) {
        return upstream.filter(this::hasUpsellSource)
                          .map(this::toUpsellResult);
    }

    private boolean hasUpsellSource(Object value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    private StatusResult toUpsellResult(Object value) throws Exception {
        // getReceipt cannot be null here because the filter above has already checked it.
        return StatusResult.of(viewModel.isAvailable("UPSELL"), viewModel.getReceipt().getUpsellPath());
    }

    /**
     * Uses the same UPSELL availability key as upsellTransformer but carries the upsell code
     * instead of the path.
     */
    private ObservableTransformer upsellDetailTransformer = upstream -> filterUpsellDetailStream(upstream);

    private ObservableSource filterUpsellDetailStream(Observable upstream) {
        return upstream.filter(this::hasUpsellDetailSource)
                .map(this::toUpsellDetailResult);
    }

    private boolean hasUpsellDetailSource(Object value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    private StatusResult toUpsellDetailResult(Object value) throws Exception {
        return StatusResult.of(viewModel.isAvailable("UPSELL"), viewModel.getReceipt().getUpsellCode());
    }

    /**
     * Availability key VIDEOC, with the view model's video code as payload.
     */
    private ObservableTransformer videoTransformer = upstream -> filterVideoStream(upstream);

    private ObservableSource filterVideoStream(Observable upstream) {
        return upstream.filter(this::hasVideoSource)
                          .map(this::toVideoResult);
    }

    private boolean hasVideoSource(Object value) throws Exception {
        return viewModel.getReceipt() != null;
    }

    private StatusResult toVideoResult(Object value) throws Exception {
        return StatusResult.of(viewModel.isAvailable("VIDEOC"), viewModel.getVideoCode());
    }

    /**
     * Every subscription goes into disposables, so clearing that container ends them all. The
     * method needs onAttach to have run, since it calls homeListener first. It also needs
     * onCreateView to have run, since it reads bound views and the view model.
     */
    @Override
    protected void subscribeToViewModel() {
        homeListener.setToolbar(toolbar);

        // buttonStates drives the pay button and the shade over the card. observeOn moves the
        // updates to the main thread because they touch views.
        disposables.add(viewModel.buttonStates
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this::updateShaderAndPayButton));

        // Each phone emission starts a receipt load. flatMap lets a new load start while an
        // earlier one is still running, with results delivered in arrival order. Load errors are
        // already turned into Resource.error, so logReceiptDataError sees only exceptions thrown
        // by handleReceiptResult itself. In RxJava 2 such an exception ends this subscription.
        disposables.add(viewModel.phoneSubject
                                   .flatMap(this::loadPhoneData)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this::handleReceiptResult,
                                                ReceiptFragment::logReceiptDataError));

        // documentSubject emits a string and an Action. The result opens the month picker in
        // handleMonthsResult.
        disposables.add(viewModel.documentSubject
                                   .flatMap(this::loadDocument)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this::handleMonthsResult,
                                                ReceiptFragment::logMonthsError));

        // Needs no observeOn here because loadMonths already moves to the main thread before
        // handleSendInvoiceResult touches the progress dialog.
        disposables.add(viewModel.monthsSubject
                                   .flatMap(this::loadMonths)
                                   .subscribe(this::handleSendInvoiceResult,
                                                ReceiptFragment::logSendInvoiceError));

        // ssidSubject carries a month string here. loadSsid asks whether that month's invoice
        // exists, and handleShowInvoiceResult opens the PDF when it does.
        disposables.add(viewModel.ssidSubject
                                   .flatMap(this::loadSsid)
                                   .subscribe(this::handleShowInvoiceResult,
                                                ReceiptFragment::logShowInvoiceError));

        // Items from a_2.a(vpBusiness) are used as page positions and delayed 50 ms. delay runs on
        // RxJava's computation scheduler, so onPageSelected and the adapter lookup run off the
        // main thread, and only onPageReady is moved back. Only positions whose page is a
        // BalanceView reach onPageReady.
        disposables.add(a_2.a(vpBusiness)
                                    .delay(50, TimeUnit.MILLISECONDS)
                                    .doOnNext(this::onPageSelected)
                                    .map(this::getPageFragment)
                                    .filter(ReceiptFragment::isBusinessCardPage)
                                    .map(ReceiptFragment::asBusinessCardPage)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onPageReady,
                                                 ReceiptFragment::logPageSelectionError));

        // A true result from fetchPromotion reloads the bills, and false does nothing.
        disposables.add(viewModel.promotionSubject
                                   .flatMap(this::loadPromotion)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(this::refreshBills,
                                                ReceiptFragment::logValidatePhoneError));

        // A true validation result reloads the promotions.
        disposables.add(viewModel.phoneValidationSubject
                                    .flatMap(this::loadPhoneValidation)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::refreshPromotions));

        // The click bindings are set up after the data streams, inside the same disposables
        // container.
        bindClicks();

        // The no-argument Handler binds to the calling thread's looper. The screen view is
        // recorded half a second after the bindings.
        Handler handler = new Handler();
        handler.postDelayed(ReceiptFragment::trackScreenView, 500);

    }

    private void refreshBills(Boolean isSuccess) throws Exception {
        if (isSuccess) {
            viewModel.reloadBills();
        }
    }

    private ObservableSource<Boolean> loadPromotion(String phone) throws Exception {
        return viewModel.fetchPromotion(phone);
    }

    private void refreshPromotions(Boolean isSuccess) throws Exception {
        if (isSuccess) {
            viewModel.reloadPromotions();
        }
    }

    private ObservableSource<Boolean> loadPhoneValidation(String phone) throws Exception {
        return viewModel.fetchPhoneValidation(phone);
    }

    /**
     * Emits Resource.loading first, then the result of loadReceiptData. An error anywhere in the
     * fetch or the follow-up becomes Resource.error carrying only the message, so the outer phone
     * stream keeps running.
     */
    private ObservableSource<Resource<Object>> loadPhoneData(PhoneBean phone) throws Exception {
        return viewModel.fetchReceiptData(phone)
                .flatMap(this::loadReceiptData)
                .onErrorReturn(ReceiptFragment::toPhoneErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    private static <T> Resource<T> toPhoneErrorResult(Throwable error) throws Exception {
        return Resource.error(error.getMessage());
    }

    /**
     * Chooses the second step from the balance text already held by the view model. Example:
     * $1,234.50 parses to 1234.5, which is above zero, so fetchBalance runs and its value,
     * possibly an AgreementResponseBean, becomes the success data. $0.00 parses to 0, so the
     * loaded ReceiptData is passed on unchanged. With a debt, the subscriber sees two loading
     * states before the success.
     */
    private ObservableSource<Resource<Object>> loadReceiptData(ReceiptData value) throws Exception {
        double rawMount = parseAmount(viewModel.getReceipt().getBalanceText());
        return (rawMount > 0) ? viewModel.fetchBalance()
                .map(Resource::success)
                .onErrorReturn(ReceiptFragment::toBillErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading()) : Observable.just(Resource.success(value));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateCardView() {
        if (viewModel.isPaperlessActive()) {
            tvNameCard.setText(R.string.home_service_item_activate_paperless);
            ivLogoCard.setImageDrawable(getResources().getDrawable(R.drawable.ita_paperless_124));
            tvNameCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // Needs both conditions, the AppState subscription flag and the account's prime status,
        // before it hides both entertainment shortcuts.
        if (AppState.get().hasPrimeSubscription() && viewModel.isPrimeMember()) {
            vItemAmazon.setVisibility(View.GONE);
            vItemUpsell.setVisibility(View.GONE);
        }
    }

    private static void logReceiptDataError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: getReceiptViewDataError");
    }

    private static <T> Resource<T> toBillErrorResult(Throwable error) throws Exception {
        return Resource.error(error.getMessage());
    }

    /**
     * A JSONException from the queued attributes client is logged and swallowed, so a bad
     * attribute set does not interrupt the receipt handling that calls this method.
     */
    private void updateMceAttributes(List<Attribute> attributes) {
        Logger2.info("updateAttributes() called with: attributes = [" + attributes + "]");

        try {
            MceSdk.getQueuedAttributesClient().updateUserAttributes(getActivity(), attributes);
        }
        catch (JSONException ex) {
            Logger2.error(ex, "updateAttributes: ");
        }
    }

    /**
     * The phone passes through PhoneFormatter before it goes to the host. The account id is stored
     * last, after the balance page has shown the data.
     */
    private void bindReceiptData(ReceiptData data) {
        userDataSaver.saveUserData(data.getUserId(), PhoneFormatter.format(data.getPhoneInfo().getPhone()));
        businessCardPage.showBalance(data);
        viewModel.setAccountId(data.getAccountId());
    }

    /**
     * The order in the success branch matters. bindReceiptData uses businessCardPage, which is
     * only set after onPageReady has received a BalanceView. The debit info is reset to empty
     * before the agreement handling, which may then overwrite it.
     */
    private void handleReceiptResult(Resource<Object> result) throws Exception {
        // A load with debt emits loading twice, so show is then called twice on the same progress
        // dialog before a single dismiss.
        if (result.loading) progressDialog.show();
        else {
            progressDialog.dismiss();
            if (result.success) {
                showStatusMessage(viewModel.getReceipt().getStatusCode());
                bindReceiptData(viewModel.getReceipt());
                showPromotionDialogs();
                updateMceAttributes(viewModel.getAttributes());
                ssidPresenter.onReceiptLoaded();
                mainViewListener.onHomeDataLoaded();
                // Debt is recomputed from the same balance text that chose the fetch in
                // loadReceiptData, so the two decisions agree.
                boolean hasDebt = parseAmount(viewModel.getReceipt().getBalanceText()) > 0;
                viewModel.setDebtStatus(hasDebt, viewModel.getReceipt().getBalanceText());
                viewModel.setAccountDebitInfo(false, "", "");
                // An AgreementResponseBean can only come from the balance fetch, which runs only
                // when there is debt. In that case the agreement, not showAccountDebit, decides
                // the banner.
                if (result.data instanceof AgreementResponseBean) {
                    handleAgreement((AgreementResponseBean) result.data);
                } else {
                    showAccountDebit(hasDebt);
                }
            } else {
                // Any failed load rebuilds the pager with true as the adapter's isOnboarding
                // argument instead of showing an error message.
                setupPager(true);
            }
        }
    }

    /**
     * Ignores the click value and switches to the view model's ssid stream. The progress shown on
     * click is hidden on each value or on an error. The error still travels on to logSsidError,
     * and in RxJava 2 that ends the SSID click subscription.
     */
    private ObservableSource<String> prepareSsid(Object passThrough) throws Exception {
        return viewModel.ssidStream()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(this::hideProgress)
                            .doOnError(this::hideProgressOnError);
    }

    private static <T> Resource<T> toSsidErrorResult(Throwable error) throws Exception {
        return Resource.error(error.getMessage());
    }

    private ObservableSource<Resource<Boolean>> loadSsid(String month) throws Exception {
        return viewModel.fetchInvoiceAvailability(month)
                .map(Resource::success)
                .onErrorReturn(ReceiptFragment::toSsidErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    /**
     * Only the exact values N and S act. Any other value leaves the banner as it was and the debit
     * info empty, as reset by handleReceiptResult.
     */
    private void handleAgreement(AgreementResponseBean agreement) throws Exception {
        String agreementStatus = ValueFormatter.format(agreement.getAgreement());
        if("N".equals(agreementStatus)) {
            showAccountDebitDefault();
        } else if ("S".equals(agreementStatus)) {
            handleAgreementStatus(agreement);
        }
    }

    private static <T> Resource<T> toPaymentErrorResult(Throwable error) throws Exception {
        return Resource.error(error.getMessage());
    }

    private static void logUpsellError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToUpsellError: ");
    }

    private static void logAmazonError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToUpsellError: ");
    }

    private static void logSsidError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToSsidError: ");
    }

    private static void logTaeError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToTaeError: ");
    }

    /**
     * Converts yyyy-MM-dd into dd/MM/yyyy using the default locale. Null or empty input gives an
     * empty string, and so does unparsable input, after its stack trace is printed.
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the following
     * month instead of failing.
     */
    private String formatDate(String date) {
        if (date == null || date.isEmpty()) return "";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String output = "";
        try {
            output = sfDate.format(sf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * The checks run in a fixed order and are independent, so one receipt load can open several
     * dialogs, each new one shown over the previous one. The home tax check requires a non-prime
     * account and the business tax check a prime one, so at most one of those two applies.
     */
    private void showPromotionDialogs() {
        if(viewModel.shouldShowGiftCard())
            showGiftCardDialog();
        // Each of these show methods clears its MainActivity flag on entry, even when the stored
        // count then stops the dialog.
        if(MainActivity.showClaroPopup && viewModel.shouldShowClaro()  && !viewModel.isPrimeMember() && !viewModel.isIvrEnabled())
            showClaroDialog();
        if(MainActivity.showHboPopup && viewModel.shouldShowHbo())
            showHboDialog();
        if(MainActivity.showHomeTaxPopup && viewModel.shouldShowTaxHome() && !viewModel.isPrimeMember())
            showHomeTaxDialog();
        if(MainActivity.showBusinessTaxPopup && viewModel.shouldShowTaxBusiness() && viewModel.isPrimeMember())
            showBusinessTaxDialog();
    }

    /**
     * Shares the claroShowed count with showClaroDialog. It shows only when the key is missing or
     * the count is under 2, and a close or cancel writes the incremented count, so dismissing
     * either dialog moves both toward the cap. It clears no static flag, so it is tried on every
     * load where shouldShowGiftCard holds.
     */
    private void showGiftCardDialog() {
        SessionPrefs prefs = new SessionPrefs(getContext());
        giftCardCount = prefs.getInt("claroShowed");
        if (prefs.contains("claroShowed") && giftCardCount >= 2) return;

        // Incremented in memory only; the stored value changes on close or cancel. Example: a
        // stored 1 becomes 2 and, once written, blocks later showings.
        giftCardCount++;
        View giftCardView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_card_amazon, null);
        TextView tvGiftCardHire = giftCardView.findViewById(R.id.tv_gift_card_hire);
        TextView tvGiftCardFree = giftCardView.findViewById(R.id.tv_gift_card_free);
        TextView tvDatePromoGiftCard = giftCardView.findViewById(R.id.tv_date_promo_gift_card);
        ImageView ivCloseBottom = giftCardView.findViewById(R.id.iv_close_bottom);
        tvDatePromoGiftCard.setText(viewModel.getGiftCardDate());

        SpannableString contentGiftCardHire = new SpannableString(getString(R.string.upsell_pop_up_gift_card_hire));
        // The span offsets are fixed indexes into the localized string. Characters 24 to 28 here
        // and 21 to 25 below take the color, and a text shorter than the end offset makes setSpan
        // throw.
        contentGiftCardHire.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.login_blue_1)), 24, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCardHire.setText(contentGiftCardHire);

        SpannableString contentGiftCardFree = new SpannableString(getString(R.string.upsell_pop_up_gift_card_free));
        contentGiftCardFree.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.login_blue_1)), 21, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCardFree.setText(contentGiftCardFree);

        // Assigned to a local, which the close lambda captures, and also to the shared dialog
        // field.
        AlertDialog giftCardDialog = dialog = new AlertDialog.Builder(requireContext())
                .setView(giftCardView)
                .create();
        ivCloseBottom.setOnClickListener((v) -> onGiftCardCloseClicked(prefs, giftCardDialog));
        dialog.setOnCancelListener(di -> onGiftCardCancel(prefs, di));
        dialog.show();
    }

    /**
     * dismiss does not fire the cancel listener, so only one of this method and onGiftCardCancel
     * writes the count for a given closing.
     */
    private void onGiftCardCloseClicked(SessionPrefs prefs, Dialog dialog) {
        dialog.dismiss();
        prefs.putInt("claroShowed", giftCardCount);
    }

    /**
     * Runs on a back press or a touch outside the dialog. The count is saved here just as on
     * close.
     */
    private void onGiftCardCancel(SessionPrefs prefs, DialogInterface di) {
        dialog.setCancelable(true);
        prefs.putInt("claroShowed", giftCardCount);
    }

    /**
     * Clears the static flag before the stored cap check, so even a capped dialog is not retried
     * while the flag stays false. It shows while claroShowed is missing or under 2, and activate,
     * close and cancel each write the incremented count.
     */
    private void showClaroDialog() {
        MainActivity.showClaroPopup = false;

        SessionPrefs prefs = new SessionPrefs(getContext());
        claroCount = prefs.getInt("claroShowed");
        if (prefs.contains("claroShowed") && claroCount >= 2) return;

        claroCount++;

        View claroView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_activate_claro, null);
        Button btnActivateNow = claroView.findViewById(R.id.btn_activate_now);
        ImageView ivClose = claroView.findViewById(R.id.iv_close_pop);

        AlertDialog claroDialog = dialog = new AlertDialog.Builder(requireContext())
                .setView(claroView)
                .create();
        btnActivateNow.setOnClickListener((v) -> onClaroActivateClicked(prefs, claroDialog));
        ivClose.setOnClickListener((v) -> onClaroCloseClicked(prefs, claroDialog));
        dialog.setOnCancelListener(di -> onClaroCancel(prefs, di));
        dialog.show();
    }

    /**
     * Returns early when disneyPlusShowed is stored as true or the account is prime, then applies
     * a cap of 5 through hboMaxCountShowed. The layout offers only the hire button, so the count
     * is written on hire or on cancel. Example: a stored 4 becomes 5 when written, after which the
     * dialog stops appearing.
     */
    private void showHboDialog() {
        MainActivity.showHboPopup = false;
        SessionPrefs prefs = new SessionPrefs(getContext());
        if ((prefs.contains("disneyPlusShowed") && prefs.getBoolean("disneyPlusShowed")) || viewModel.isPrimeMember())
            return;

        hboMaxCount = prefs.getInt("hboMaxCountShowed");
        if ((prefs.contains("hboMaxCountShowed") && hboMaxCount >= 5) || viewModel.isPrimeMember())
            return;

        hboMaxCount++;
        View hboMaxView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hbo_max, null);
        Button btnHireNow = hboMaxView.findViewById(R.id.btn_hire_now);
        AlertDialog hboDialog = dialog = new AlertDialog.Builder(requireContext())
                .setView(hboMaxView)
                .create();
        btnHireNow.setOnClickListener((v) -> onHboHireClicked(prefs, hboDialog));
        dialog.setOnCancelListener(di -> onHboCancel(prefs, di));
        dialog.show();
    }

    /**
     * Reads the taxDataBusinessShowed key once through getBoolean and once through getInt. With
     * the int cap at 1, the dialog appears until one showing has been written back by update, no
     * thanks or cancel.
     */
    private void showBusinessTaxDialog() {
        MainActivity.showBusinessTaxPopup = false;
        SessionPrefs prefs = new SessionPrefs(getContext());
        if ((prefs.contains("taxDataBusinessShowed") && prefs.getBoolean("taxDataBusinessShowed")))
            return;

        businessTaxCount = prefs.getInt("taxDataBusinessShowed");
        if ((prefs.contains("taxDataBusinessShowed") && businessTaxCount >= 1))
            return;

        businessTaxCount++;
        // Shares the dialog_cfdi layout with showHomeTaxDialog. Only the prefs key and the
        // analytics labels differ.
        View businessTaxView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cfdi, null);
        Button btnHireNow = businessTaxView.findViewById(R.id.btn_update_tax_data);
        TextView tvNoThanksBusiness = businessTaxView.findViewById(R.id.tv_no_thanks);
        SpannableStringBuilder spannableBusinessTax = new SpannableStringBuilder(getString(R.string.tax_data_no_thanks));
        // Both spans cover the whole text, so the no-thanks text is colored and underlined from
        // start to end.
        spannableBusinessTax.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.azure)), 0, spannableBusinessTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBusinessTax.setSpan(new UnderlineSpan(), 0, spannableBusinessTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoThanksBusiness.setText(spannableBusinessTax);
        AlertDialog businessTaxDialog = dialog = new AlertDialog.Builder(requireContext())
                .setView(businessTaxView)
                .create();
        btnHireNow.setOnClickListener((v) -> onBusinessTaxUpdateClicked(prefs, businessTaxDialog));
        tvNoThanksBusiness.setOnClickListener((v) -> onBusinessTaxNoThanksClicked(prefs, businessTaxDialog));
        dialog.setOnCancelListener(di -> onBusinessTaxCancel(prefs, di));
        dialog.show();

    }

    /**
     * Follows the same flow as showBusinessTaxDialog over the taxDataHomeShowed key.
     * showPromotionDialogs calls it only for non-prime accounts.
     */
    private void showHomeTaxDialog() {
        MainActivity.showHomeTaxPopup = false;
        SessionPrefs prefs = new SessionPrefs(getContext());
        if ((prefs.contains("taxDataHomeShowed") && prefs.getBoolean("taxDataHomeShowed")))
            return;

        homeTaxCount = prefs.getInt("taxDataHomeShowed");
        if ((prefs.contains("taxDataHomeShowed") && homeTaxCount >= 1))
            return;

        homeTaxCount++;
        View homeTaxView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cfdi, null);
        Button btnHireNow = homeTaxView.findViewById(R.id.btn_update_tax_data);
        TextView tvNoThanksHome = homeTaxView.findViewById(R.id.tv_no_thanks);
        SpannableStringBuilder spannableHomeTax = new SpannableStringBuilder(getString(R.string.tax_data_no_thanks));
        spannableHomeTax.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.azure)), 0, spannableHomeTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableHomeTax.setSpan(new UnderlineSpan(), 0, spannableHomeTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoThanksHome.setText(spannableHomeTax);
        AlertDialog homeTaxDialog = dialog = new AlertDialog.Builder(requireContext())
                .setView(homeTaxView)
                .create();
        btnHireNow.setOnClickListener((v) -> onHomeTaxUpdateClicked(prefs, homeTaxDialog));
        tvNoThanksHome.setOnClickListener((v) -> onHomeTaxNoThanksClicked(prefs, homeTaxDialog));
        dialog.setOnCancelListener(di -> onHomeTaxCancel(prefs, di));
        dialog.show();
    }

    /**
     * Records the click twice, through trackClick and through Analytics.track with the customer
     * id. It then opens EntertainmentActivity with the claro extra set to true before saving the
     * count and dismissing.
     */
    private void onClaroActivateClicked(SessionPrefs prefs, Dialog dialog) {
        trackClick("Home", "PopUp_Activa_Claro", "button_press");
        Analytics.track("Home", "PopUp_Activa_Claro", "button_press", viewModel.getCustomerId());
        Intent intent = new Intent(getContext(), EntertainmentActivity.class);
        intent.putExtra("claro", true);
        launchActivity(intent);
        prefs.putInt("claroShowed", claroCount);
        dialog.dismiss();
    }

    private void onClaroCloseClicked(SessionPrefs prefs, Dialog dialog) {
        dialog.dismiss();
        prefs.putInt("claroShowed", claroCount);
    }

    private void onClaroCancel(SessionPrefs prefs, DialogInterface dialog) {
        this.dialog.setCancelable(true);
        prefs.putInt("claroShowed", claroCount);
    }

    /**
     * Opens UpsellActivity with the amazon extra set to true. The count is saved before dismiss,
     * and dismiss does not trigger onHboCancel.
     */
    private void onHboHireClicked(SessionPrefs prefs, Dialog dialog) {
        trackClick("Home", "PrimeVDisney_PopUp", "button_press");
        Analytics.track("Home", "PrimeVDisney_PopUp", "button_press", viewModel.getCustomerId());
        Intent intent = new Intent(getContext(), UpsellActivity.class);
        intent.putExtra("amazon", true);
        launchActivity(intent);
        prefs.putInt("hboMaxCountShowed", hboMaxCount);
        dialog.dismiss();
    }

    private void onHboCancel(SessionPrefs prefs, DialogInterface dialog) {
        this.dialog.setCancelable(true);
        prefs.putInt("hboMaxCountShowed", hboMaxCount);
    }

    /**
     * Passes the fixed flow name actualiza_cfdi to openFlow, then saves the count and closes the
     * dialog. The home variant below does the same.
     */
    private void onBusinessTaxUpdateClicked(SessionPrefs prefs, Dialog dialog) {
        trackClick("Home", "CFDI_PopUp_Negocio", "button_press");
        Analytics.track("Home", "CFDI_PopUp_Negocio", "button_press", viewModel.getCustomerId());
        openFlow("actualiza_cfdi");
        prefs.putInt("taxDataBusinessShowed", businessTaxCount);
        dialog.dismiss();
    }

    private void onBusinessTaxNoThanksClicked(SessionPrefs prefs, Dialog dialog) {
        dialog.dismiss();
        prefs.putInt("taxDataBusinessShowed", businessTaxCount);
    }

    private void onBusinessTaxCancel(SessionPrefs prefs, DialogInterface dialog) {
        this.dialog.setCancelable(true);
        prefs.putInt("taxDataBusinessShowed", businessTaxCount);
    }

    private void onHomeTaxUpdateClicked(SessionPrefs prefs, Dialog dialog) {
        trackClick("Home", "CFDI_PopUp_Hogar", "button_press");
        Analytics.track("Home", "CFDI_PopUp_Hogar", "button_press", viewModel.getCustomerId());
        openFlow("actualiza_cfdi");
        prefs.putInt("taxDataHomeShowed", homeTaxCount);
        dialog.dismiss();
    }

    private void onHomeTaxNoThanksClicked(SessionPrefs prefs, Dialog dialog) {
        prefs.putInt("taxDataHomeShowed", homeTaxCount);
        dialog.dismiss();
    }

    private void onHomeTaxCancel(SessionPrefs prefs, DialogInterface dialog) {
        this.dialog.setCancelable(true);
        prefs.putInt("taxDataHomeShowed", homeTaxCount);
    }

    /**
     * Unlike the other error mappers, passes the Throwable itself to Resource.error rather than
     * its message.
     */
    private static <T> Resource<T> toMonthsErrorResult(Throwable error) throws Exception {
        return Resource.error(error);
    }

    /**
     * Feeds the monthsSubject chain, whose BaseBean result handleSendInvoiceResult reads for its
     * code.
     */
    private ObservableSource<Resource<BaseBean>> loadMonths(String phone) throws Exception {
        return viewModel.fetchMonths(phone)
                .map(Resource::success)
                .onErrorReturn(ReceiptFragment::toMonthsErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    /**
     * The web view gets a fixed title, and label goes in as the section extra.
     */
    private void openWebView(String url, String label) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Telmex");
        intent.putExtra("section", label);
        launchActivity(intent);
    }

    /**
     * The title is set as plain text, so its \n breaks the line. The description goes through
     * Html.fromHtml, where <b> renders bold and a newline collapses to a space. An empty title
     * hides only the title view. With showAccountDebit false, the whole banner is hidden and its
     * texts are left untouched.
     */
    private void showAccountDebitBanner(boolean showAccountDebit, String title, String description) {
        if (showAccountDebit) {
            if (title.isEmpty()) {
                titleAccountDebit.setVisibility(View.GONE);
            } else {
                titleAccountDebit.setText(title);
                titleAccountDebit.setVisibility(View.VISIBLE);
            }
            descriptionAccountDebit.setText(Html.fromHtml(description));

            lyAccountDebit.setVisibility(View.VISIBLE);
            // Setting the listener on each call replaces the previous one. A tap opens the host's
            // debit flow.
            lyAccountDebit.setOnClickListener(this::onAccountDebitBannerClicked);
        } else {
            lyAccountDebit.setVisibility(View.GONE);
        }
    }

    private void onAccountDebitBannerClicked(View view) {
        debitListener.openAccountDebit();
    }

    /**
     * With debt, the banner still shows only when hasAccountDebit holds; without debt, it is
     * hidden. The sheet needs the static flag, the debt and eligibility together. Example: a
     * balance of $350.00 with hasAccountDebit true shows the banner with that amount in its title.
     */
    private void showAccountDebit(boolean hasDebt) {
        if(hasDebt) {
            showAccountDebitBanner(viewModel.hasAccountDebit(), String.format("Tu servicio presenta un saldo vencido\n de %s", viewModel.getReceipt().getBalanceText()), getString(R.string.home_description_account_debit));
        } else {
            lyAccountDebit.setVisibility(View.GONE);
        }

        if (MainActivity.showAccountDebitPopup && hasDebt && viewModel.isAccountDebitEligible()) {
            showAccountDebitSheet(viewModel.getReceipt().getBalanceText());
        }
    }

    /**
     * Clears the agreement flag, then shows the sheet while agreement_ended is missing or below 1.
     * Only the exit action writes the count, so choosing pay leaves the sheet eligible on a later
     * load once the flag is true again.
     */
    @SuppressLint("SetTextI18n")
    private void showAgreementEndedSheet(String debt, String endDate) {
        MainActivity.showAgreementPopup = false;
        SessionPrefs prefs = new SessionPrefs(getContext());
        agreementEndedCount = prefs.getInt("agreement_ended");
        if (!prefs.contains("agreement_ended") || agreementEndedCount < 1) {
            agreementEndedCount++;

            // The message is HTML with the date and amount in bold. formatDate turns an unparsable
            // end date into an empty bold span.
            InfoBottomSheet builder = new InfoBottomSheet(2131231091, "PAGAR AHORA", "", "El próximo <b>" + formatDate(endDate) + "</b> es la fecha límite para cumplir con tu promesa de pago por un monto de <b>" + debt + "</b>.\nSigue disfrutando de tu servicio.", false, new InfoBottomSheet.ActionListener() {
                @Override
                public void onExit() {
                    trackClick("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press");
                    Analytics.track("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press", viewModel.getCustomerId());
                    prefs.putInt("agreement_ended", agreementEndedCount);
                }

                @Override
                public void onPay() {
                    trackClick("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press");
                    Analytics.track("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press", viewModel.getCustomerId());
                    debitListener.openAccountDebit();
                }
            });
            // Shown through the activity's support fragment manager, so getActivity must return
            // non-null at this point.
            builder.show(getActivity().getSupportFragmentManager(), "accounDebitBottomSheet");
        }
    }

    /**
     * Clears the debit popup flag first, then shows the sheet while account_debit is missing or
     * under 2. Example: a stored 1 is read, incremented to 2 and written by pay, exit or cancel,
     * after which the sheet no longer appears.
     */
    @SuppressLint("SetTextI18n")
    private void showAccountDebitSheet(String balance) {
        MainActivity.showAccountDebitPopup = false;

        SessionPrefs prefs = new SessionPrefs(getContext());
        accountDebitCount = prefs.getInt("account_debit");
        if (!prefs.contains("account_debit") || accountDebitCount < 2) {
            accountDebitCount++;
            accountDebitSheet = new BottomSheetDialog(getContext(), R.style.ErrorDialogTheme);
            accountDebitSheet.setContentView(R.layout.bottomshet_dialog_home_debt);
            Button btPay = accountDebitSheet.findViewById(R.id.btn_pay);
            ImageView ivClose = accountDebitSheet.findViewById(R.id.iv_close_button);
            TextView tvDebtDescription = accountDebitSheet.findViewById(R.id.tv_debt_title);
            // A single-line form of the banner title, built from the balance passed in.
            tvDebtDescription.setText(String.format("Tu servicio presenta un saldo vencido de %s", balance));
            btPay.setOnClickListener((v) -> onAccountDebitPayClicked(prefs, v));
            ivClose.setOnClickListener((v) -> onAccountDebitExitClicked(prefs, v));
            accountDebitSheet.setOnCancelListener(di -> onAccountDebitCancel(prefs, di));
            accountDebitSheet.show();
        }
    }

    /**
     * Saves the count before opening the debit flow and dismissing. dismiss does not trigger
     * onAccountDebitCancel, so no exit event is recorded for a pay.
     */
    private void onAccountDebitPayClicked(SessionPrefs prefs, View v) {
        trackClick("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press");
        Analytics.track("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press", viewModel.getCustomerId());
        prefs.putInt("account_debit", accountDebitCount);
        debitListener.openAccountDebit();
        accountDebitSheet.dismiss();
    }


    private void onAccountDebitExitClicked(SessionPrefs prefs, View v) {
        trackClick("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press");
        Analytics.track("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press", viewModel.getCustomerId());
        accountDebitSheet.dismiss();
        prefs.putInt("account_debit", accountDebitCount);
    }

    /**
     * A back press or a touch outside counts as an exit for analytics and saves the count.
     */
    private void onAccountDebitCancel(SessionPrefs prefs, DialogInterface di) {
        trackClick("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press");
        Analytics.track("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press", viewModel.getCustomerId());
        accountDebitSheet.setCancelable(true);
        prefs.putInt("account_debit", accountDebitCount);
    }

    /**
     * Used when the agreement status is N. Unlike showAccountDebit, it does not check for debt, so
     * the banner depends only on hasAccountDebit, and the sheet only on the static flag and
     * eligibility.
     */
    private void showAccountDebitDefault() {
        boolean hasDebtDue = viewModel.hasAccountDebit();
        showAccountDebitBanner(hasDebtDue, String.format("Tu servicio presenta un saldo vencido\n de %s", viewModel.getReceipt().getBalanceText()), getString(R.string.home_description_account_debit));

        if(MainActivity.showAccountDebitPopup && viewModel.isAccountDebitEligible())
            showAccountDebitSheet(viewModel.getReceipt().getBalanceText());
    }

    /**
     * A past end date falls back to the overdue banner and records the agreement's debt and date
     * with the flag false. A current end date shows the payment-promise text instead, with
     * hasAgreementDue deciding visibility and the flag true. Only the current case can open the
     * agreement sheet.
     */
    private void handleAgreementStatus(AgreementResponseBean agreement) throws Exception {
        boolean hasAgreementExpired = isBeforeToday(ValueFormatter.format(agreement.getEndDateAgreement()));
        if (hasAgreementExpired) { // the agreement end date is already past
            String agreementDescription = String.format("Tu servicio presenta un saldo vencido\n de %s", viewModel.getReceipt().getBalanceText());
            showAccountDebitBanner(viewModel.hasAccountDebit(), agreementDescription, getString(R.string.home_description_account_debit));
            viewModel.setAccountDebitInfo(false, ValueFormatter.format(agreement.getDebtDue()), ValueFormatter.format(agreement.getEndDateAgreement()));

            if(MainActivity.showAccountDebitPopup && viewModel.isAccountDebitEligible())
                showAccountDebitSheet(viewModel.getReceipt().getBalanceText());
        } else {
            String debt = ValueFormatter.format(agreement.getDebtDue());
            String agreementDescription0 = "El próximo <b>" + formatDate(ValueFormatter.format(agreement.getEndDateAgreement())) + "</b> es la fecha límite para cumplir con tu promesa de pago por un monto de <b>" + debt + "</b>.\nSigue disfrutando de tu servicio.";
            // String.format with an empty pattern returns an empty string and ignores the balance.
            // The banner's title view is therefore hidden, and only the HTML description shows.
            showAccountDebitBanner(viewModel.hasAgreementDue(), String.format("", viewModel.getReceipt().getBalanceText()), agreementDescription0);
            viewModel.setAccountDebitInfo(true, debt, ValueFormatter.format(agreement.getEndDateAgreement()));

            if(MainActivity.showAgreementPopup && viewModel.isAgreementEndedEligible())
                showAgreementEndedSheet(debt, ValueFormatter.format(agreement.getEndDateAgreement()));
        }
    }

    /**
     * On the newer path, a date equal to today is not before today, so it returns false. On the
     * older path, the parsed value is midnight of that day compared with the current instant, so
     * the same date gives true. A null date throws NullPointerException on either path, which
     * neither catch covers.
     */
    public boolean isBeforeToday(String date) {
        boolean output = false;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // On both paths a parse failure is caught and the method returns false.
            try {
                LocalDate newDate = LocalDate.parse(date);
                LocalDate now = LocalDate.now();
                output = newDate.isBefore(now);
            } catch (DateTimeParseException e) {
                e.printStackTrace();
            }

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date newDate = sdf.parse(date);
                Date now = new Date();
                output =  newDate.before(now);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return output;
    }

    /**
     * Expects a one-character currency prefix and comma thousands separators. Example: $1,234.50
     * becomes 1,234.50, then 1234.50, then 1234.5. Text that still fails to parse gives 0.0 and
     * counts as no debt. An empty string throws at substring and a null throws at the call, and
     * neither is caught.
     */
    private double parseAmount(String balance) {
        String balanceClean = balance.substring(1); // remove $
        balanceClean = balanceClean.replace(",","");
        double money = 0.0;
        try {
            money = Double.parseDouble(balanceClean);
        }catch(NumberFormatException e){
        }
        return money;
    }

    /**
     * Allows one retry per fragment instance. The first call re-emits the stored PhoneBean on
     * phoneSubject, which restarts the receipt load. Every later call casts the activity to
     * MainActivity and calls returnHome. Nothing in this class resets backPressCount.
     */
    @Override
    public void onReload() {
        if (backPressCount < 1) {
            backPressCount++;
            viewModel.phoneSubject.onNext(viewModel.getPhoneBean());
        } else {
            ((MainActivity) getActivity()).returnHome();
        }
    }

    /**
     * Scrolls smoothly one page back. On the first page, ViewPager clamps the target -1 to 0, so
     * nothing moves.
     */
    @Override
    public void showPreviousPage() {
        vpBusiness.setCurrentItem(vpBusiness.getCurrentItem() - 1, true);
    }

    /**
     * Every shortcut except the pay button passes through throttleFirst, which keeps the first
     * click in each one-second window and drops the rest. Send and show receipt share
     * descriptionTransformer, and the upsell and entertainment items share upsellTransformer, so
     * each pair is enabled by the same availability key.
     */
    private void bindClicks() {
        disposables.add(RxView.clicks(vSendHolder)
                                   .throttleFirst(1, TimeUnit.SECONDS)
                                   .compose(descriptionTransformer)
                                   .subscribe(this::onSendReceiptClicked));

        disposables.add(RxView.clicks(vShowHolder)
                                   .throttleFirst(1, TimeUnit.SECONDS)
                                   .compose(descriptionTransformer)
                                   .subscribe(this::onShowReceiptClicked));

        // Neither throttled nor gated on a loaded receipt. onPayBillClicked checks availability
        // itself.
        disposables.add(RxView.clicks(bPayBill)
                                   .subscribe(this::onPayBillClicked));

        disposables.add(RxView.clicks(vItemUpsell)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(upsellTransformer)
                .subscribe(this::onUpsellClicked, ReceiptFragment::logUpsellError));

        disposables.add(RxView.clicks(vItemAmazon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(upsellTransformer)
                .subscribe(this::onAmazonClicked, ReceiptFragment::logAmazonError));

        // The order matters. The progress shows on the click, prepareSsid replaces the click with
        // the ssid value and hides the progress, and only then does ssidTransformer check the
        // receipt. A click before the load therefore shows and hides the progress with no other
        // effect.
        disposables.add(RxView.clicks(vItemSsid)
                                   .throttleFirst(1, TimeUnit.SECONDS)
                                   .doOnNext(this::showProgress)
                                   .flatMap(this::prepareSsid)
                                   .compose(ssidTransformer)
                                   .subscribe(this::onSsidClicked,
                                                ReceiptFragment::logSsidError));

        disposables.add(RxView.clicks(vItemTae)
                                   .throttleFirst(1, TimeUnit.SECONDS)
                                   .compose(rectaeTransformer)
                                   .subscribe(this::onTaeClicked,
                                                ReceiptFragment::logTaeError));

        // The maps item goes straight to navigation, with no receipt check.
        disposables.add(RxView.clicks(vItemMaps)
                                   .throttleFirst(1, TimeUnit.SECONDS)
                                   .subscribe(this::onLocationClicked,
                                                ReceiptFragment::logLocationError));
        disposables.add(RxView.clicks(bTelcelPayment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTelcelPaymentClicked,
                        ReceiptFragment::logTelcelPaymentError));

        disposables.add(RxView.clicks(bTelcelHire)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTelcelHireClicked,
                        ReceiptFragment::logTelcelHireError));
    }

    private static void logTelcelPaymentError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToLocationError: ");
    }

    private static void logTelcelHireError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToLocationError: ");
    }

    private static void logLocationError(Throwable error) throws Exception {
        Logger2.error(error, "navigateToLocationError: ");
    }

    /**
     * Opens the offer address from the view model as a view intent in a new task, first limited to
     * one package. If launching with that package throws ActivityNotFoundException, the package is
     * cleared so that any app handling the address may take it. A second failure propagates to
     * logTelcelHireError, which in RxJava 2 ends this click subscription.
     */
    private void onTelcelHireClicked(Object o) throws Exception {
        trackClick("Home", "Telcel_Oferta_Plan", "button_press");
        Analytics.track("Home", "Telcel_Oferta_Plan", "button_press", viewModel.getCustomerId());
        String url = viewModel.getTelcelOfferUrl();
        Intent telcelPaymentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        telcelPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        telcelPaymentIntent.setPackage("com.android.chrome");
        try {
            launchActivity(telcelPaymentIntent);
        } catch (ActivityNotFoundException ex) {
            telcelPaymentIntent.setPackage(null);
            launchActivity(telcelPaymentIntent);
        }
    }

    /**
     * Uses the same launch fallback, with the address taken from a string resource. navigate(3) is
     * called before the intent, so the host changes section even if the launch fails.
     */
    private void onTelcelPaymentClicked(Object o) throws Exception {
        trackClick("Home", "Telcel_Pago", "button_press");
        Analytics.track("Home", "Telcel_Pago", "button_press", viewModel.getCustomerId());
        navigationListener.navigate(3);
        String url = getString(R.string.service_url_telcel_payment);
        Intent telcelPaymentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        telcelPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        telcelPaymentIntent.setPackage("com.android.chrome");
        try {
            launchActivity(telcelPaymentIntent);
        } catch (ActivityNotFoundException ex) {
            telcelPaymentIntent.setPackage(null);
            launchActivity(telcelPaymentIntent);
        }
    }

    /**
     * Goes through four cases in order: available, blocked, IVR, and otherwise the generic error.
     * Only the available case sends requestAction(SEND). The IVR case records the ivrShow step
     * before startIvrFlow.
     */
    private void onSendReceiptClicked(StatusResult<String> result) throws Exception {
        if (result.enabled) {
            trackClick("Home", "DescargarPdf", "button_press");
            Analytics.track("Home", "DescargarPdf", "button_press", viewModel.getCustomerId());
            viewModel.requestAction(ReceiptViewModel.Action.SEND);
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_download_receipt));
        } else if(viewModel.isIvrEnabled()) {
            viewModel.markIvrStep("ivrShow");
            startIvrFlow();
        } else {
            DialogUtils.showMessage(getContext(), viewModel.getGenericError());
        }
    }

    /**
     * Follows the same decision chain as onSendReceiptClicked but with Action.DOWNLOAD. Both
     * record the same analytics label.
     */
    private void onShowReceiptClicked(StatusResult<String> result) throws Exception {
        if (result.enabled) {
            trackClick("Home", "DescargarPdf", "button_press");
            Analytics.track("Home", "DescargarPdf", "button_press", viewModel.getCustomerId());
            viewModel.requestAction(ReceiptViewModel.Action.DOWNLOAD);
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_download_receipt));
        } else if(viewModel.isIvrEnabled()) {
            viewModel.markIvrStep("ivrShow");
            startIvrFlow();
        } else {
            DialogUtils.showMessage(getContext(), viewModel.getGenericError());
        }
    }

    /**
     * Runs for each position on the computation thread after the delay, before the page type is
     * known. The view model's page state therefore updates even when the page is not a
     * BalanceView.
     */
    private void onPageSelected(Integer position) throws Exception {
        viewModel.setPageLoading(false);
        viewModel.setCurrentPage(position);
    }

    /**
     * setupPager replaces the adapter field, so a lookup after a rebuild reads the new adapter.
     */
    private BaseFragment getPageFragment(Integer position) throws Exception {
        return pagerAdapter.getPage(position);
    }

    private void onLocationClicked(Object o) throws Exception {
        trackClick("Home", "PuntosWiFiyTiendasTelmex", "button_press");
        Analytics.track("Home", "PuntosWiFiyTiendasTelmex", "button_press", viewModel.getCustomerId());
        navigationListener.navigate(5);
    }

    /**
     * The payload from rectaeTransformer is not read. TaeActivity opens without extras.
     */
    private void onTaeClicked(StatusResult<String> result) throws Exception {
        if(result.enabled) {
            trackClick("Home", "TAE", "button_press");
            Analytics.track("Home", "TAE", "button_press", viewModel.getCustomerId());
            launchActivity(new Intent(getActivity(), TaeActivity.class));
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_tae));
        } else if(viewModel.isIvrEnabled()) {
            viewModel.markIvrStep("ivrWebViewTae");
            startIvrFlow();
        } else {
            DialogUtils.showMessage(getContext(), viewModel.getGenericError());
        }
    }

    /**
     * When enabled, the payload is the address built by buildSsidPayload, opened in the web view
     * with the app_personaliza_modem section.
     */
    private void onSsidClicked(StatusResult<String> result) throws Exception {
        if (result.enabled) {
            trackClick("Home", "SSID", "button_press");
            Analytics.track("Home", "SSID", "button_press", viewModel.getCustomerId());
            openWebView(result.payload, "app_personaliza_modem");
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_ssid));
        } else if(viewModel.isIvrEnabled()) {
            viewModel.markIvrStep("ivrWebViewSsid");
            startIvrFlow();
        } else {
            DialogUtils.showMessage(getContext(), viewModel.getGenericError());
        }
    }

    /**
     * Prime members only get the item hidden, so the enabled branch runs for non-prime accounts
     * and launches EntertainmentActivity with claro set to false. When the item is neither enabled
     * nor blocked, the IVR step is marked and started without checking isIvrEnabled, unlike the
     * receipt and SSID handlers.
     */
    private void onAmazonClicked(StatusResult<String> result) throws Exception {
        if(viewModel.isPrimeMember()) {
            vItemAmazon.setVisibility(View.GONE);
        } else if (result.enabled) {
            trackClick("Home", "PrimeVDisney_Home", "button_press");
            Analytics.track("Home", "PrimeVDisney_Home", "button_press", viewModel.getCustomerId());
            if (viewModel.isPrimeMember()) {
                openWebView(result.payload, "app_upsell");
            } else {
                Intent intent = new Intent(getContext(), EntertainmentActivity.class);
                intent.putExtra("claro", false);
                launchActivity(intent);
            }
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_upsell));
        } else {
            viewModel.markIvrStep("ivrWebViewUpsell");
            startIvrFlow();
        }
    }

    /**
     * A job in the section takes precedence over availability. When enabled, prime members get the
     * upsell path in a web view, and others get UpsellActivity with amazon set to false. As in
     * onAmazonClicked, the last case goes to IVR without checking isIvrEnabled.
     */
    private void onUpsellClicked(StatusResult<String> result) throws Exception {
        if(viewModel.hasJobInSection()) {
            DialogUtils.showResourceMessage(getContext(), R.string.upsell_message_generic_job_in_section);
        } else if (result.enabled) {
            trackClick("Home", "UpSell", "button_press");
            Analytics.track("Home", "UpSell", "button_press", viewModel.getCustomerId());
            if (viewModel.isPrimeMember()) {
                openWebView(result.payload, "app_upsell");
            } else {
                Intent intent = new Intent(getContext(), UpsellActivity.class);
                intent.putExtra("amazon", false);
                launchActivity(intent);
            }
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_upsell));
        } else {
            viewModel.markIvrStep("ivrWebViewUpsell");
            startIvrFlow();
        }
    }

    /**
     * Code 00 and any other code both lead to startIvrFlow; only the recorded event differs, and
     * on failure it carries the bean's description. In the error case, data is read only when
     * present.
     */
    private void handleSendInvoiceResult(Resource<BaseBean> result) throws Exception {
        if(result.loading) progressDialog.show();
        else {
            progressDialog.dismiss();
            if(result.success) {
                showStatusMessage(result.data.getCode());
                if(result.data.getCode().equals("00")) {
                    viewModel.recordEvent("sendMonthSuccess","");
                    startIvrFlow();
                } else {
                    viewModel.recordEvent("sendMonthFailure",result.data.getDescription());
                    startIvrFlow();
                }
            } else {
                if (result.data != null) showStatusMessage(result.data.getCode());
                Logger2.warn("initBindings: sendInvoice failed" + result.message);
            }
        }
    }

    private static void logSendInvoiceError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: sendInvoiceError");
    }

    private static void logShowInvoiceError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: showInvoiceError");
    }

    /**
     * A success with true opens PdfActivity without extras, and false shows a message dialog. The
     * loading state from loadSsid shows the shared progress dialog.
     */
    private void handleShowInvoiceResult(Resource<Boolean> result) throws Exception {
        if(result.loading) progressDialog.show();
        else {
            progressDialog.dismiss();
            if(result.success) {
                if(result.data) openPdf();
                else {
                    DialogUtils.showMessage(getActivity(), "El recibo no está disponible para el mes seleccionado.").show();
                }
            } else {
                Logger2.warn("initBindings: showInvoice failed" + result.message);
            }
        }
    }

    private void openPdf() {
        Intent intent = new Intent(getActivity(), PdfActivity.class);
        launchActivity(intent);
    }

    /**
     * Reads PAGORT availability directly, so it acts even before a receipt has loaded, whereas the
     * other handlers are gated by transformers. When available, it calls payWithCard and then
     * opens the debit flow through the host.
     */
    private void onPayBillClicked(Object o) throws Exception {
        if (viewModel.isAvailable("PAGORT")) {
            trackClick("Home", "PagarConTarjeta", "button_press");
            Analytics.track("Home", "PagarConTarjeta", "button_press", viewModel.getCustomerId());
            viewModel.payWithCard();
            debitListener.openAccountDebit();
        } else if (viewModel.isBlocked()) {
            DialogUtils.showMessage(getContext(), viewModel.getBlockedMessage(R.string.secondary_blocked_pay_receipt));
        } else if(viewModel.isIvrEnabled()) {
            viewModel.markIvrStep("ivrShow");
            startIvrFlow();
        } else {
            DialogUtils.showMessage(getContext(), viewModel.getGenericError());
        }
    }

    /**
     * which is the position of the row tapped in showMonthsDialog and indexes the same months
     * list. The progress bar is reset before the view model selects a month. Any action other than
     * SEND or DOWNLOAD is ignored.
     */
    private void onMonthSelected(Resource<ReceiptViewModel.ActionState> result, DialogInterface dialog, int which) {
        resetMonthsProgress();
        switch (result.data.getAction()) {
            case SEND: viewModel.selectSendMonth(result.data.getMonths().get(which)); break;
            case DOWNLOAD: viewModel.selectDownloadMonth(result.data.getMonths().get(which)); break;
            default: break;
        }
    }

    private void showProgress(Object click) throws Exception {
        progressDialog.show();
    }

    /**
     * Uses hide, unlike the dismiss in the Resource handlers, so the dialog stays attached while
     * invisible.
     */
    private void hideProgress(String ssid) throws Exception {
        progressDialog.hide();
    }

    private void hideProgressOnError(Throwable error) throws Exception {
        progressDialog.hide();
    }

    /**
     * Passes the pair's string and Action to fetchDocument. Fetch errors become Resource.error
     * with the message, so the documentSubject chain keeps running.
     */
    private ObservableSource<Resource<ReceiptViewModel.ActionState>> loadDocument(Pair<String, ReceiptViewModel.Action> sources) throws Exception {
        return viewModel.fetchDocument(sources.first, sources.second)
                .map(Resource::success)
                .onErrorReturn(ReceiptFragment::toPaymentErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    private static void logMonthsError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: downloadMonthsError");
    }

    /**
     * Loading makes the bar visible and hands the view model a subscription that starts the bar at
     * 20 and follows monthsProgress. Success jumps to 100, calls resetMonths and opens the month
     * dialog, with a title chosen from the action. An action other than SEND or DOWNLOAD leaves
     * the title id at 0. Failure sets the bar to 0 and hides it.
     */
    private void handleMonthsResult(Resource<ReceiptViewModel.ActionState> result) throws Exception {
        if (result.loading) {
            pbMonths.setVisibility(View.VISIBLE);
            // trackMonthsProgress receives the Disposable so the view model can hold it. The inner
            // subscription has no observeOn, so setProgress runs on whatever thread monthsProgress
            // emits on.
            viewModel.trackMonthsProgress(viewModel.monthsProgress().startWith(20)
                    .subscribe(integer -> pbMonths.setProgress(integer)));
        } else if (!result.success) {
            resetMonthsProgress();
            viewModel.resetMonths();
            Logger2.warn("initBindings: downloadMonths failed" + result.message);
        } else {
            pbMonths.setProgress(100);
            viewModel.resetMonths();
            int title = 0;
            switch (result.data.getAction()) {
                case SEND:
                    title = R.string.home_send_months_dialog_title;
                    break;
                case DOWNLOAD:
                    title = R.string.home_show_months_dialog_title;
                    break;
                default:
                    break;
            }
            // Picking a month and cancelling both reset the progress bar; the dialog is shown only
            // after the cancel listener is attached.
            Dialog dialog = showMonthsDialog(title, result.data.getMonths(), (di, which) -> onMonthSelected(result, di, which));
            dialog.setOnCancelListener(di -> onMonthsDialogCancel(di));
            dialog.show();
        }
    }

    private static boolean isBusinessCardPage(BaseFragment fragment) throws Exception {
        return fragment instanceof BalanceView;
    }

    /**
     * The cast follows isBusinessCardPage in the chain, so it only ever receives BalanceView
     * instances.
     */
    private static BalanceView asBusinessCardPage(BaseFragment fragment) throws Exception {
        return (BalanceView) fragment;
    }

    private static void logPageSelectionError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: pageSelectionsError");
    }

    private static void logValidatePhoneError(Throwable error) throws Exception {
        Logger2.error(error, "initBindings: validatePhoneError");
    }

    /**
     * businessCardPage holds the last BalanceView selected, and it gets the view model as
     * presenter. Pages of other types never replace it.
     */
    private void onPageReady(BalanceView page) throws Exception {
        // Called for every ready balance page, not only the first one.
        bindPagerLifecycle(requireActivity(), vpBusiness);
        this.businessCardPage = page;
        businessCardPage.attachPresenter(viewModel);
    }

    private void resetMonthsProgress() {
        pbMonths.setProgress(0);
        pbMonths.setVisibility(View.GONE);
    }

    private void onMonthsDialogCancel(DialogInterface di) {
        resetMonthsProgress();
    }

    /**
     * Builds the dialog without showing it, so the caller can add a cancel listener first. Tapping
     * a row calls listener with that row's index and closes the dialog.
     */
    private AlertDialog showMonthsDialog(int title, List<String> months, DialogInterface.OnClickListener listener) {
        MonthsAdapter adapter = new MonthsAdapter(getActivity(), months);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setAdapter(adapter, listener)
                .create();
    }

    /**
     * Uses the child fragment manager, so the pages are owned by this fragment rather than by the
     * activity.
     */
    private BalancePagerAdapter buildPagerAdapter(int accounts, boolean isOnboarding) {
        return new BalancePagerAdapter(getChildFragmentManager(), accounts, this, isOnboarding, this);
    }

    /**
     * removeAllViews drops the old pages' views before the new adapter replaces the old one. The
     * offscreen limit is the page count capped at 5: 3 pages keep 3, 7 keep 5, and 0 is raised to
     * ViewPager's minimum of 1. tlDots is linked before setAdapter with autoRefresh true, so the
     * dots follow the new adapter and its later changes.
     */
    private void setupPager(boolean beta) {
        vpBusiness.removeAllViews();
        int pages = viewModel.getPageCount();
        pagerAdapter = buildPagerAdapter(pages, beta);
        if(pages >= 5)
            vpBusiness.setOffscreenPageLimit(5);
        else
            vpBusiness.setOffscreenPageLimit(pages);
        tlDots.setupWithViewPager(vpBusiness, true);
        vpBusiness.setAdapter(pagerAdapter);
        pagerAdapter.refresh();
    }

    /**
     * Example: true fades the shade to transparent over 300 ms and enables pay, while false fades
     * it to half opacity and disables pay. Each animation starts from the current alpha, so a
     * quick change of state does not jump.
     */
    private void updateShaderAndPayButton(Boolean enable) throws Exception {
        shader.animate()
                .alpha(enable ? 0f : 0.5f)
                .setDuration(300)
                .start();
        bPayBill.setEnabled(enable);
    }

    /**
     * bindReceiptData passes the receipt's user id as the first argument and the formatted phone
     * as the second.
     */
    public interface UserDataSaver {
        void saveUserData(String ownerName, String phoneNumber);
    }

    /**
     * Null until onCreateView has run. Each new view creates a new view model, so a caller should
     * not keep the returned instance across view rebuilds.
     */
    public ReceiptViewModel getViewModel() {
        return viewModel;
    }

}
