/*
 * Shows the customer's current home package and lets them tick streaming add-on tiles, asking the
 * presenter for upgrade offers after each change and listing them through OfferAdapter. onCreate
 * reads selection flags from the intent and builds the presenter. Every onResume runs
 * initObservers, which binds loadUpsellData to bindUpsellData, feeds each upsellSubject value
 * through buildOfferRequest into onOffersLoaded, and wires the checkboxes. The first
 * onOffersLoaded starts a chain: loadOffers, handleStreamingPromos, loadDirectDebitState,
 * handleDirectDebit, showTypeDialog. These callbacks share the selection flags, netflixType,
 * promoCode, speed, contentLoaded and errorCode fields, and onOfferAction passes most of them to
 * UpsellOfferActivity.
 */
package com.brisarix.telmex.ui.upsell;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisarix.telmex.model.upsell.DirectDebitBean;
import com.brisarix.telmex.model.upsell.StreamingPromotion;
import com.brisarix.telmex.model.upsell.StreamingPromotionBean;
import com.brisarix.telmex.model.upsell.UpsellEntertainmentItems;
import com.brisarix.telmex.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.directDebit.manage.ManageDirectDebitActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.utils.UpsellItemView;
import com.microsoft.clarity.analytics.EventCodeFormatter;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.config.AppConfiguration;
import com.microsoft.clarity.databinding.ActivityUpsellBinding;
import com.microsoft.clarity.netflix.NetflixPopupDialog;
import com.microsoft.clarity.netflix.NetflixPopupListener;
import com.microsoft.clarity.netflix.NetflixSheetListener;
import com.microsoft.clarity.netflix.NetflixTypeSheet;
import com.microsoft.clarity.prefs.PreferencesManager;
import com.microsoft.clarity.resource.Resource;
import com.microsoft.clarity.upsell.UpsellRepository;
import com.microsoft.clarity.upsell.UpsellTextUtils;
import com.microsoft.clarity.utils.StringHelper;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

/**
 * The activity is passed as `this` to OfferAdapter in showOffers, to NetflixPopupDialog in
 * showTypeDialog and to NetflixTypeSheet in showNetflixTypeSheet, so those objects call back into
 * it through its listener methods below.
 */
public class UpsellActivity extends BaseActivity implements OfferAdapter.OfferActionListener, NetflixPopupListener, NetflixSheetListener
{
    /**
     * Inflated in onCreate before anything touches views; every screen element used below is
     * reached through it.
     */
    private ActivityUpsellBinding binding;
    /**
     * Built in onCreate from an UpsellRepository. It supplies every request stream and keeps the
     * loaded UpsellData and the last offer list, which the callbacks read back through
     * getUpsellData and getOffers.
     */
    private UpsellPresenter2 presenter;
    /**
     * Rebuilt on every showOffers call. handleStreamingPromos adjusts it only when one already
     * exists, so it is null until the first offer list has been shown.
     */
    private OfferAdapter offerAdapter;
    /**
     * The eight selectable service tiles, created once in initItems and added to lyStreamingItems
     * by bindUpsellData. Every offer request and the enabling rules in updateBanners read their
     * checked and enabled states.
     */
    private UpsellItemView netflixItem;
    private UpsellItemView amazonItem;
    private UpsellItemView f1Item;
    private UpsellItemView disneyItem;
    private UpsellItemView maxItem;
    private UpsellItemView appleTvItem;
    private UpsellItemView starTvItem;
    private UpsellItemView mvsItem;
    /**
     * Promotional dialog built in showDisneyPromoDialog; onDialogAccepted dismisses it.
     */
    private AlertDialog offerDialog;
    /**
     * Set only by showTypeDialog, which clears it first and then assigns a popup only for the case
     * that matches, so it stays null when no case applies.
     */
    private NetflixPopupDialog typeDialog;
    /**
     * Number of times the promotional dialog has been shown. It is read from preferences and
     * incremented in showDisneyPromoDialog, and the new value is stored only when the user accepts
     * or cancels.
     */
    private int upsellShownCount;
    /**
     * Shared by the symmetry sheet and the plan sheet from showDisneySheet. Each show replaces the
     * reference, so closeSheet, onDisneySheetClosed and onDisneyContinue dismiss the most recently
     * built sheet.
     */
    private com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    /**
     * Selections carried in by the intent. While any is true, updateBanners re-ticks its tile and
     * showOffers switches to the single-column list. onMvsChecked and onStarTvChecked clear their
     * flag on uncheck, while onMaxChecked makes maxSelected mirror the box both ways.
     */
    boolean starTvSelected = false;
    boolean maxSelected = false;
    boolean mvsHubSelected = false;
    /**
     * Plan state for disneyItem. disneyPremium and disneyStandard follow the current plan, the
     * sheet choice or the intent; disneyAnnual is set only when the customer already has the
     * annual plan. buildOfferRequest, showOffers and trackOfferSelected read them, and
     * onOfferAction passes them on.
     */
    boolean disneyPremium = false;
    boolean disneyStandard = false;
    boolean disneyAnnual = false;

    /**
     * Starts from the "amazon" extra and is cleared when amazonItem is unticked; onAmazonChecked
     * never sets it true.
     */
    boolean amazonSelected = false;
    /**
     * Set true in buildOfferRequest when the customer's getSymmetric() value is "1".
     */
    boolean fiberOneFlag = false;
    /**
     * True once bindUpsellData shows the gift card promotion on amazonItem; forwarded to the offer
     * screen.
     */
    boolean amazonGiftCard = false;
    /**
     * True when the current technology is FTTH or GPON. Together with getSymmetric() "1" it
     * reveals the upload-speed line, and it is passed to OfferAdapter and the offer screen.
     */
    boolean fiberCount = false;
    /**
     * From the NEW_INSTANCE extra; only used to build the UpsellRepository.
     */
    boolean newInstance = false;

    /**
     * Chosen plan type for netflixItem; empty means no plan is chosen. It comes from the intent,
     * from promoCode in bindUpsellData, or from onNetflixTypeSelected. refreshOffers,
     * buildOfferRequest, updateBanners and showOffers count a non-empty value as a selection.
     */
    private String netflixType = "";
    /**
     * Set by handleDirectDebit. showTypeDialog uses it to choose the popup type, and it is also
     * passed to the offer screen.
     */
    boolean domiciledAccount = false;
    /**
     * True when the customer's current bonus or a streaming promotion carries code BONF8 or BONF9.
     * It switches the price line to the bonus format and is passed to OfferAdapter and the offer
     * screen.
     */
    boolean netflixCodeOffer = false;

    /**
     * Intent flags. When fromNotification is true, restoreSelections ticks the matching tiles, and
     * buildOfferRequest uses netflixSelected and appleTvSelected instead of what the customer
     * already owns.
     */
    boolean netflixSelected = false;
    boolean formulaSelected = false;
    boolean appleTvSelected = false;
    boolean fromNotification = false;
    /**
     * Written by every parse*Error method from the "code" field of a 500 response body, and read
     * by bindUpsellData and onNetflixActivation. It therefore holds the code of the most recent
     * parsed failure from any request; a non-500 failure leaves it as it was.
     */
    String errorCode = "";
    /**
     * Sent to the offer screen. It becomes the upsell data's own code after refreshOffers or a
     * plan change, or the code of the last offer in the list after a per-tile request; an empty
     * list leaves it unchanged.
     */
    private String serviceCode = "";
    /**
     * Gate for the checkbox handlers: they request and show offers only while it is true. onCreate
     * clears it and onResume sets it. bindUpsellData clears it while it sets tile states and sets
     * it again at the end, and onOfferAction clears it before leaving for the offer screen.
     */
    private boolean contentLoaded = false;
    /**
     * Plan last confirmed through the sheet: -1 for none yet, 1 for standard, 2 for premium.
     * showDisneySheet reads it to preselect a row.
     */
    private int disneyChoice = -1;
    /**
     * Extended streaming price from the upsell data, or "$0" when the data gives an empty string.
     */
    private String extendedPrice = "";
    /**
     * Bonus price shown next to the regular price; "$0" when the data gives none.
     */
    private String promoPrice = "";
    /**
     * Normalized current entertainment code, empty when the customer has none. It picks
     * netflixType in bindUpsellData, decides whether onNetflixClicked and showNetflixTypeSheet
     * open the plan sheet, and selects the popup in showTypeDialog.
     */
    private String promoCode = "";
    /**
     * Speed in megas as text from getMegas(); handleDirectDebit parses it as an int and compares
     * it with 80.
     */
    private String speed = "";
    /**
     * True until the first onOffersLoaded, which then starts loadOffers only on that call.
     * onCreate clears it when the intent carries a netflixType, so that path never starts the
     * streaming promotion chain. bindUpsellData closes the progress dialog itself whenever this is
     * false.
     */
    private boolean firstLoad = true;
    /**
     * Popup type picked by showTypeDialog and forwarded to the offer screen; it stays empty until
     * a popup case matches.
     */
    private String actionNetflixType = "";
    /**
     * From ACTION_NETFLIX_DIRECT. bindUpsellData clears it once promoCode is NFX01, NFX02, NFX03,
     * NFX07 or NFX10. While it is still true, showTypeDialog hides the package views before
     * showing its popup.
     */
    private boolean netflixDirect = false;
    /**
     * True once a streaming promotion carries BONF8 or BONF9. It makes offers selectable in the
     * adapter, is handed to the plan sheet, and stops showTypeDialog from showing any popup.
     */
    boolean bonusOffer = false;
    /** Offer requests made on a Netflix plan choice; they run on through a pause and end in onDestroy. */
    private final CompositeDisposable offerRequests = new CompositeDisposable();

    /**
     * Fetches streaming promotions. A success is wrapped with Resource.success and an error is
     * turned into a Resource by parseStreamingError. Resource.loading() is emitted first, so
     * handleStreamingPromos shows the progress dialog before the result arrives. Only
     * onOffersLoaded calls it, on the first offer list.
     */
    @SuppressLint("CheckResult")
    private void loadOffers() {
        presenter.loadStreamingPromotions()
                .map(Resource::success)
                .onErrorReturn(this::parseStreamingError)
                .startWith(Resource.loading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStreamingPromos, UpsellActivity::logError);
    }

    /**
     * Builds the eight tiles unchecked, each with its selector drawable; only amazonItem gets a
     * caption, the gift card title. It must run before bindCheckBoxes and bindUpsellData, which
     * both dereference these fields, so onCreate calls it right after setContentView.
     */
    private void initItems()
    {
        String netflixText;

        netflixText = "";
        netflixItem = new UpsellItemView(this, R.drawable.selector_netflix_check, false, netflixText);

        netflixText = getString(R.string.upsell_gift_card_title);
        amazonItem = new UpsellItemView(this, R.drawable.selector_amazon_check, false, netflixText);

        netflixText = "";
        f1Item = new UpsellItemView(this, R.drawable.selector_f1_check, false, netflixText);

        netflixText = "";
        disneyItem = new UpsellItemView(this, R.drawable.selector_disney_plus_check, false, netflixText);

        netflixText = "";
        // The maxItem selector depends on the configuration flag read by getHboIcon.
        maxItem = new UpsellItemView(this, getHboIcon(), false, netflixText);

        netflixText = "";
        appleTvItem = new UpsellItemView(this, R.drawable.selector_apple_tv, false, netflixText);

        netflixText = "";
        starTvItem = new UpsellItemView(this, R.drawable.selector_star_tv_check, false, netflixText);

        netflixText = "";
        mvsItem = new UpsellItemView(this, R.drawable.selector_mvs_hub_check, false, netflixText);
    }

    /**
     * Picks the image for the current-package badge in bindUpsellData: ic_max by default,
     * ic_hbo_max when the configuration flag is on. If loading the configuration throws an
     * exception, it is logged and the default is returned, so binding goes on.
     */
    private int getMaxIcon() {
        int iconMax;

        iconMax = R.drawable.ic_max;

        try {
            AppConfiguration configuration;

            configuration = AppConfiguration.getInstance();
            configuration.load();

            if (configuration.isNewMaxIconEnabled()) {
                iconMax = R.drawable.ic_hbo_max;
            }
        } catch (Exception exception) {
            Timber.tag("UpserllActivity").e(exception);
        }

        return iconMax;
    }

    /**
     * Same choice as getMaxIcon, for the maxItem checkbox selector: selector_hbo_check unless the
     * flag asks for selector_hbo_check_new. An exception keeps the default and logs only its
     * message.
     */
    private int getHboIcon() {
        int iconMax;

        iconMax = R.drawable.selector_hbo_check;

        try {
            AppConfiguration configuration;

            configuration = AppConfiguration.getInstance();
            configuration.load();

            if (configuration.isNewMaxIconEnabled()) {
                iconMax = R.drawable.selector_hbo_check_new;
            }
        } catch (Exception exception) {
            Timber.tag("getIconHboMax").e(exception.getMessage());
        }
        return iconMax;
    }

    /**
     * finish() removes this screen, so going back from the emergent response screen does not
     * return here. When this runs inside onCreate, the activity is finished before onResume, so
     * initObservers never runs.
     */
    private void openEmergentResponse() {
        startActivity(new Intent(this, EmergentResponseActivity.class));
        finish();
    }

    /**
     * Popup callback: starts the activation request through loadServiceStatus.
     */
    @Override
    public void onActivatePromotion() {
        loadServiceStatus();
    }

    /**
     * Turns an activation failure into a Resource. Only an HTTP 500 is read: its body is parsed as
     * JSON, "code" goes to errorCode and "message" becomes the error text, so a body
     * {"code":"C1","message":"m"} yields errorCode "C1" and Resource.error("m"). Any other
     * failure, including other HTTP codes, becomes Resource.failure(throwable). A body that is not
     * JSON, or lacks either field, throws, and the stream then ends in the subscriber's error
     * consumer.
     */
    private <T> Resource<T> parseErrorResponse(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;

            if (httpException.code() == 500) {
                String errorString = httpException.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errorString);

                errorCode = jsonObject.getString("code");
                return Resource.error(jsonObject.getString("message"));
            }
        }

        return Resource.failure(throwable);
    }

    /**
     * Handles the activation result. Loading shows the progress dialog. Any other state dismisses
     * it, opens UpsellNetflixSuccessActivity (flagged as a direct TYPE_ACTIVATE_PROMOTION) or
     * UpsellErrorActivity with the message and errorCode, then finishes this screen. For a non-500
     * failure errorCode still holds whatever an earlier request left there.
     */
    private void onNetflixActivation(Resource resource) throws Exception {
        if (resource.isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();

            Intent intent;

            if (resource.isSuccess) {
                intent = new Intent(this, UpsellNetflixSuccessActivity.class);
                intent.putExtra("DIRECT_ACTIVATION_NETFLIX", true);
                intent.putExtra("ACTION_NETFLIX_TYPE_SELECTED", "TYPE_ACTIVATE_PROMOTION");
            } else {
                intent = new Intent(this, UpsellErrorActivity.class);
                intent.putExtra("errorTitle", getString(R.string.upsell_error_response));
                intent.putExtra("errorMessage", resource.message);
                intent.putExtra("errorCode", errorCode);
            }

            startActivity(intent);
            finish();
        }
    }

    /**
     * Error consumer for the upsell data and activation streams: closes the progress dialog and
     * logs, and the screen stays open with whatever was already bound.
     */
    private void onLoadOfferError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");
    }

    /**
     * Re-requests offers with the current tile states. The netflix flag comes from netflixType,
     * not from netflixItem, so a ticked tile without a chosen plan counts as no selection. The
     * request subscribes on a new thread, and results return on the main thread to onOfferLoaded.
     */
    @Override
    @SuppressLint("CheckResult")
    public void refreshOffers() {
        presenter.requestOffers(
                f1Item.isChecked(),
                amazonItem.isChecked(),
                maxItem.isChecked(),
                !netflixType.isEmpty(),
                disneyItem.isChecked(),
                appleTvItem.isChecked(),
                mvsItem.isChecked(),
                starTvItem.isChecked(),
                netflixType
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this ::onOfferLoaded);
    }

    /**
     * Takes the upsell data's code as serviceCode, then asks for the single-column layout when any
     * tile is ticked and the grid otherwise; showOffers can still force the list.
     */
    private void onOfferLoaded(List list) throws Exception {
        if (presenter.getUpsellData() != null) {
            serviceCode = presenter.getUpsellData().getCode();
        }

            showOffers(list, f1Item.isChecked()
                    || amazonItem.isChecked()
                    || maxItem.isChecked()
                    || netflixItem.isChecked()
                    || disneyItem.isChecked()
                    || appleTvItem.isChecked()
                    || mvsItem.isChecked()
                    || starTvItem.isChecked());

    }

    /**
     * Same 500-body parsing as parseErrorResponse, for the direct debit request; the parsed code
     * also lands in the shared errorCode.
     */
    private <T> Resource<T> parseDirectDebitError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;

            if (httpException.code() == 500) {
                String errorString = httpException.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errorString);

                errorCode = jsonObject.getString("code");
                return Resource.error(jsonObject.getString("message"));
            }
        }

        return Resource.failure(throwable);
    }

    /**
     * Decides domiciledAccount, then the popup. On success it becomes true when the bean code is
     * "00" or the speed is below 80, and it is never set back to false there; on failure it is
     * simply speed < 80. Example: speed "50" gives true either way; speed "200" with code "01"
     * keeps the earlier value. A speed that is not a number makes parseInt throw, and the lambda
     * subscriber hands that to onDirectDebitError. The closing dismiss ends the progress dialog
     * opened by the first-load chain.
     */
    private void handleDirectDebit(boolean bonusOffer, Resource resource) throws Exception {
        if (resource.isLoading) {
            progressDialog.show();
        } else {
            if (resource.isSuccess) {
                DirectDebitBean bean = (DirectDebitBean) resource.data;
                if (bean.getCode().contentEquals("00") || Integer.parseInt(speed) < 80) {
                    domiciledAccount = true;
                }

                if (promoCode != null && speed != null) {
                    showTypeDialog(Integer.parseInt(speed), bonusOffer, domiciledAccount, promoCode);
                }
            } else {
                domiciledAccount = Integer.parseInt(speed) < 80;
                if (promoCode != null && speed != null) {
                    showTypeDialog(Integer.parseInt(speed), bonusOffer, domiciledAccount, promoCode);
                }
            }

            progressDialog.dismiss();
        }
    }

    /**
     * Only closes the progress dialog; no popup is shown and domiciledAccount keeps its value.
     */
    private void onDirectDebitError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
    }

    /**
     * Same 500-body parsing, for the streaming promotions request.
     */
    private <T> Resource<T> parseStreamingError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;

            if (httpException.code() == 500) {
                String errorString = httpException.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errorString);

                errorCode = jsonObject.getString("code");
                return Resource.error(jsonObject.getString("message"));
            }
        }

        return Resource.failure(throwable);
    }

    /**
     * Scans the promotions for BONF8 or BONF9, stops at the first hit and sets bonusOffer and
     * netflixCodeOffer. In every non-loading case it continues with loadDirectDebitState, passing
     * the bonus flag on success and false on failure. The progress dialog shown here is therefore
     * closed later by handleDirectDebit or onDirectDebitError.
     */
    private void handleStreamingPromos(Resource resource) throws Exception {
        if (resource.isLoading) {
            progressDialog.show();
        } else {
            if (resource.isSuccess) {
                StreamingPromotionBean bean = (StreamingPromotionBean) resource.data;

                for (StreamingPromotion promotion : bean.getStreamingPromotions()) {
                    String code = StringHelper.normalize(promotion.getItem());

                    if (code.equals("BONF8") || code.equals("BONF9")) {
                        bonusOffer = true;
                        netflixCodeOffer = true;
                        break;
                    }
                }

                // netflixCodeOffer may already be true from bindUpsellData. With it set and no
                // current promo code, a chosen plan flips netflixItem's checked state, and no plan
                // leaves the tile unticked.
                if (netflixCodeOffer && promoCode.isEmpty()) {
                    if (!netflixType.isEmpty()) {
                        netflixItem.setChecked(!netflixItem.isChecked());
                    } else {
                        netflixItem.setChecked(false);
                    }
                }

                // The adapter exists only if offers were already shown; notifyDataSetChanged
                // redraws it with the new selectable flag.
                if (offerAdapter != null) {
                    offerAdapter.setSelectable(bonusOffer);
                    offerAdapter.notifyDataSetChanged();
                }
                loadDirectDebitState(bonusOffer);
            } else {
                loadDirectDebitState(false);
            }
        }
    }

    /**
     * Error consumer for loadOffers. It is reached only when parseStreamingError itself throws or
     * a result handler fails, because other errors are turned into a Resource first.
     */
    private static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable, "loadOffer: loadOfferError");
    }

    /**
     * The toolbar event carries nothing used here; each one is treated as a back press.
     */
    private void onBackPressedClicked(Object event) throws Exception {
        onBackPressed();
    }

    /**
     * Tracks the tap under the screen title with all spaces removed (a title "Mi paquete" becomes
     * "Mipaquete"), then opens assistance with the app_upsell source.
     */
    private void onSupportClicked(View view) {
        trackButtonEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        EventTracker.trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getTrackingId());
        openAssistance("app_upsell");
    }

    /**
     * Used for the main upsell data request. It parses a 500 body like the other parse methods,
     * but checks the error body with requireNonNull. A 500 without a body therefore fails with
     * NullPointerException and reaches onLoadOfferError instead of becoming a Resource.
     */
    private <T> Resource<T> parseErrorWithCode(Throwable throwable) throws Exception {
        String errorString;
        JSONObject jsonObject;

        if (throwable instanceof HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;

            if (httpException.code() == 500) {
                errorString = Objects.requireNonNull(httpException.response().errorBody()).string();
                jsonObject = new JSONObject(errorString);
                errorCode = jsonObject.getString("code");
                errorString = jsonObject.getString("message");

                // The code comparison has no effect on the result
                if (!errorCode.equals("01") && !errorCode.equals("50")) {
                    errorCode.equals("52");
                }

                return Resource.error(errorString);
            }

        }

        return Resource.failure(throwable);

    }

    /**
     * Binds the customer's current package. Loading shows the progress dialog. Success fills the
     * tiles, price, speed, lines and current-service badges, derives promoCode, netflixType,
     * fiberCount and extendedPrice, and stores the data in the presenter. Failure closes the
     * dialog and replaces this screen with UpsellErrorActivity.
     */
    private void bindUpsellData(Resource resource) throws Exception {
        if (resource.isLoading) {
            progressDialog.show();
        }

        if (!resource.isLoading) {
            if (resource.isSuccess) {
                binding.lyStreamingItems.setVisibility(View.VISIBLE);
                // The configuration decides which tiles appear and in what order; with no list,
                // all eight appear in the default order. Unknown names are skipped. A name listed
                // twice would add the same view twice, which Android rejects with
                // IllegalStateException because the view already has a parent.
                List<UpsellEntertainmentItems.ResidentialItem> list = AppConfiguration.getInstance().getResidentialItems();

                if (list == null || list.isEmpty()) {
                    binding.lyStreamingItems.addView(netflixItem);
                    binding.lyStreamingItems.addView(amazonItem);
                    binding.lyStreamingItems.addView(maxItem);
                    binding.lyStreamingItems.addView(disneyItem);
                    binding.lyStreamingItems.addView(f1Item);
                    binding.lyStreamingItems.addView(appleTvItem);
                    binding.lyStreamingItems.addView(starTvItem);
                    binding.lyStreamingItems.addView(mvsItem);
                } else {
                    for (UpsellEntertainmentItems.ResidentialItem item : list) {
                        switch (item.getName()) {
                            case "nfx":
                                binding.lyStreamingItems.addView(netflixItem);
                                break;
                            case "amazon":
                                binding.lyStreamingItems.addView(amazonItem);
                                break;
                            case "max":
                                binding.lyStreamingItems.addView(maxItem);
                                break;
                            case "disney":
                                binding.lyStreamingItems.addView(disneyItem);
                                break;
                            case "starTV":
                                binding.lyStreamingItems.addView(starTvItem);
                                break;
                            case "appleTV":
                                binding.lyStreamingItems.addView(appleTvItem);
                                break;
                            case "f1":
                                binding.lyStreamingItems.addView(f1Item);
                                break;
                            case "mvs":
                                binding.lyStreamingItems.addView(mvsItem);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The promotional dialog needs both the static flag from MainActivity and the
                // presenter's check. showDisneyPromoDialog clears the static flag, so a later bind
                // shows it only if something sets the flag again.
                if (MainActivity.showUpsellDialog && presenter.shouldShowUpsellDialog()) {
                    showDisneyPromoDialog();
                }

                // The gift card promotion is offered only when the data has isAmazon() false;
                // otherwise the tile gets the plain selector and no promo text.
                if (!((UpsellData) resource.data).isAmazon() && presenter.isAmazonGiftCardPromo()) {
                    amazonItem.setTextPromoVisible(true);
                    amazonGiftCard = true;
                    amazonItem.setBackgroundResource(R.drawable.selector_amazon_check_promo);
                } else {
                    amazonItem.setBackgroundResource(R.drawable.selector_amazon_check);
                    amazonItem.setTextPromoVisible(false);
                }

                String var7;

                // With a current bonus of BONF8 or BONF9, the price line comes from
                // formatBonusPrice using the regular price and the bonus price, and an empty bonus
                // price counts as "$0". Any other bonus shows the regular price alone.
                if (!((UpsellData) resource.data).getCurrentBonusNetflix().contentEquals("BONF8") && !((UpsellData) resource.data).getCurrentBonusNetflix().contentEquals("BONF9")) {
                    binding.tvPrice.setText(((UpsellData) resource.data).getPrice());
                } else {
                    promoPrice = ((UpsellData) resource.data).getBonusPriceNetflix();
                    if (promoPrice.isEmpty()) {
                        promoPrice = "$0";
                    }

                    var7 = UpsellTextUtils.formatBonusPrice(((UpsellData) resource.data).getPrice(), promoPrice);
                    binding.tvPrice.setText(var7);
                    netflixCodeOffer = true;
                }

                binding.tvSpeed.setText(((UpsellData) resource.data).getMegas());
                // The fallback to "$0" means later screens receive a non-empty price string even
                // when the data has none.
                if (((UpsellData) resource.data).getExtendedPriceStreaming().isEmpty()) {
                    var7 = "$0";
                } else {
                    var7 = ((UpsellData) resource.data).getExtendedPriceStreaming();
                }

                extendedPrice = var7;
                // Values are trimmed, so padded technology names still match.
                if (((UpsellData) resource.data).getCurrentTechnology().trim().contentEquals("FTTH") || ((UpsellData) resource.data).getCurrentTechnology().trim().contentEquals("GPON")) {
                    fiberCount = true;
                }

                // netflixType is derived only when nothing has chosen it yet, so an intent type or
                // an earlier plan choice wins. The mapping is: netflixDirect with no promo code
                // gives ADS; NFX07 or NFX10 gives ADS; NFX01 or NFX02 gives STANDARD; NFX03 gives
                // PREMIUM; any other code leaves it empty. Each matched code also clears
                // netflixDirect. Example: promoCode "NFX02" sets NETFLIX_TYPE_STANDARD.
                promoCode = StringHelper.normalize(((UpsellData) resource.data).getCurrentEntertainment());
                if (netflixType.isEmpty()) {
                    if (netflixDirect && promoCode.isEmpty()) {
                        netflixType = "NETFLIX_TYPE_ADS";
                    } else if (!promoCode.contentEquals("NFX07") && !promoCode.contentEquals("NFX10")) {
                        if (!promoCode.contentEquals("NFX01") && !promoCode.contentEquals("NFX02")) {
                            if (promoCode.contentEquals("NFX03")) {
                                netflixType = "NETFLIX_TYPE_PREMIUM";
                                netflixDirect = false;
                            }
                        } else {
                            netflixDirect = false;
                            netflixType = "NETFLIX_TYPE_STANDARD";
                        }
                    } else {
                        netflixDirect = false;
                        netflixType = "NETFLIX_TYPE_ADS";
                    }
                }

                // For 500, 750 and 1000 megas the upload line is shown with a fixed text. For
                // other speeds it appears only on fiber with getSymmetric() "1", keeping the
                // layout's text.
                speed = ((UpsellData) resource.data).getMegas();
                if (!((UpsellData) resource.data).getMegas().contentEquals("500") && !((UpsellData) resource.data).getMegas().contentEquals("750") && !((UpsellData) resource.data).getMegas().contentEquals("1000")) {
                    if (fiberCount && ((UpsellData) resource.data).getSymmetric().contentEquals("1")) {
                        binding.tvUploadSpeed.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvUploadSpeed.setVisibility(View.VISIBLE);
                    binding.tvUploadSpeed.setText(this.getString(R.string.upsell_upload_speed));
                }

                // When isNaked() is true, the lines text is hidden but keeps its space
                // (INVISIBLE). Otherwise zero lines shows the calls template, and any other count
                // goes through the plural resource, so 1 and 2 lines can use different wording.
                if (!((UpsellData) resource.data).isNaked()) {
                    if (((UpsellData) resource.data).getLines() == 0) {
                        binding.tvLines.setText(this.getString(R.string.upsell_calls_template, new Object[]{((UpsellData) resource.data).getCalls()}));
                    } else {
                        String linesMessage = this.getResources().getQuantityString(R.plurals.upsell_lines_template, ((UpsellData) resource.data).getLines(), new Object[]{((UpsellData) resource.data).getLines()});
                        binding.tvLines.setText(linesMessage);
                    }
                } else {
                    binding.tvLines.setVisibility(View.INVISIBLE);
                }

                // Kept false while the tiles are set below. Any checkbox handler from
                // bindCheckBoxes that runs meanwhile returns an empty list instead of requesting
                // offers. It is set true again once the presenter holds the data.
                contentLoaded = false;

                // Each service the customer already has is ticked, disabled and dimmed to half
                // opacity. netflixItem and the isDisneyPlus branch for disneyItem are only ticked
                // and dimmed, not disabled.
                if (((UpsellData) resource.data).isMvsHub()) {
                    mvsItem.setChecked(((UpsellData) resource.data).isMvsHub());
                    mvsItem.setEnabled(!((UpsellData) resource.data).isMvsHub());
                    mvsItem.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isStarTv()) {
                    starTvItem.setChecked(((UpsellData) resource.data).isStarTv());
                    starTvItem.setEnabled(!((UpsellData) resource.data).isStarTv());
                    starTvItem.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isAppleTv()) {
                    appleTvItem.setChecked(((UpsellData) resource.data).isAppleTv());
                    appleTvItem.setEnabled(!((UpsellData) resource.data).isAppleTv());
                    appleTvItem.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isFormula()) {
                    f1Item.setChecked(((UpsellData) resource.data).isFormula());
                    f1Item.setEnabled(!((UpsellData) resource.data).isFormula());
                    f1Item.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isAmazon()) {
                    amazonItem.setChecked(((UpsellData) resource.data).isAmazon());
                    amazonItem.setEnabled(!((UpsellData) resource.data).isAmazon());
                    amazonItem.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isHbo()) {
                    maxItem.setChecked(((UpsellData) resource.data).isHbo());
                    maxItem.setEnabled(!((UpsellData) resource.data).isHbo());
                    maxItem.setAlpha(0.5F);
                }

                if (((UpsellData) resource.data).isNetflix()) {
                    netflixItem.setChecked(((UpsellData) resource.data).isNetflix());
                    netflixItem.setAlpha(0.5F);
                }

                // disneyAnnual is set only here. The three plan checks are independent, so data
                // with several plan flags sets several of disneyAnnual, disneyStandard and
                // disneyPremium.
                if (((UpsellData) resource.data).isDisneyPlusAnual()) {
                    disneyItem.setChecked(((UpsellData) resource.data).isDisneyPlusAnual());
                    disneyItem.setEnabled(!((UpsellData) resource.data).isDisneyPlusAnual());
                    disneyItem.setAlpha(0.5F);
                    disneyAnnual = true;
                }

                if (((UpsellData) resource.data).isDisneyPlus()) {
                    disneyItem.setChecked(((UpsellData) resource.data).isDisneyPlus());
                    disneyItem.setAlpha(0.5F);
                    disneyStandard = true;
                }

                if (((UpsellData) resource.data).isDisneyPlusPremium()) {
                    disneyItem.setChecked(((UpsellData) resource.data).isDisneyPlusPremium());
                    disneyItem.setEnabled(!((UpsellData) resource.data).isDisneyPlusPremium());
                    disneyItem.setAlpha(0.5F);
                    disneyPremium = true;
                }

                // The current-plan badge and text appear when any plan is present. The text reads
                // premium for the premium or annual plan, and that branch also sets disneyPremium.
                // Example: an annual-only customer ends with disneyAnnual and disneyPremium both
                // true, and showOffers then keeps the premium variants because it tests
                // disneyPremium first.
                binding.currentDisneyView.setVisibility(!((UpsellData) resource.data).isDisneyPlusPremium() && !((UpsellData) resource.data).isDisneyPlusAnual() && !((UpsellData) resource.data).isDisneyPlus() ? View.GONE : View.VISIBLE);
                binding.tvDisneyPlan.setVisibility(!((UpsellData) resource.data).isDisneyPlusPremium() && !((UpsellData) resource.data).isDisneyPlusAnual() && !((UpsellData) resource.data).isDisneyPlus() ? View.GONE : View.VISIBLE);
                if (!((UpsellData) resource.data).isDisneyPlusPremium() && !((UpsellData) resource.data).isDisneyPlusAnual()) {
                    binding.tvDisneyPlan.setText(this.getString(R.string.upsell_text_disney_standard));
                } else {
                    binding.tvDisneyPlan.setText(this.getString(R.string.upsell_text_disney_premium));
                    disneyPremium = true;
                }

                // Badges for the remaining current services follow their flags; getMaxIcon picks
                // the image for ivCurrentMax.
                binding.currentStarTvView.setVisibility(((UpsellData) resource.data).isStarTv() ? View.VISIBLE : View.GONE);
                binding.currentMvsView.setVisibility(((UpsellData) resource.data).isMvsHub() ? View.VISIBLE : View.GONE);
                binding.currentAppleTvView.setVisibility(((UpsellData) resource.data).isAppleTv() ? View.VISIBLE : View.GONE);
                binding.currentF1View.setVisibility(((UpsellData) resource.data).isFormula() ? View.VISIBLE : View.GONE);
                binding.currentAmazonView.setVisibility(((UpsellData) resource.data).isAmazon() ? View.VISIBLE : View.GONE);
                binding.ivCurrentMax.setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), this.getMaxIcon()));
                binding.ivCurrentMax.setVisibility(((UpsellData) resource.data).isHbo() ? View.VISIBLE : View.GONE);
                binding.currentNetflixView.setVisibility(((UpsellData) resource.data).isNetflix() ? View.VISIBLE : View.GONE);
                // noStreamingView appears only when none of the ten current-service flags is set.
                binding.noStreamingView.setVisibility(!((UpsellData) resource.data).isDisneyPlusAnual() && !((UpsellData) resource.data).isDisneyPlusPremium() && !((UpsellData) resource.data).isDisneyPlus() && !((UpsellData) resource.data).isAmazon() && !((UpsellData) resource.data).isHbo() && !((UpsellData) resource.data).isNetflix() && !((UpsellData) resource.data).isFormula() &&
                        !((UpsellData) resource.data).isAppleTv() && !((UpsellData) resource.data).isMvsHub() && !((UpsellData) resource.data).isStarTv() ? View.VISIBLE : View.GONE);
                // Without the streaming promotions chain nothing else closes the progress dialog.
                if (!firstLoad) {
                    progressDialog.dismiss();
                }
                // The data is stored in the presenter before contentLoaded turns true, because the
                // checkbox handlers and updateBanners read getUpsellData once requests are
                // allowed.
                presenter.setUpsellData((UpsellData) resource.data);
                contentLoaded = true;
            } else {
                // On failure, registerError records the code, then UpsellErrorActivity replaces
                // this screen. A code starting with "01" uses the upsell_max title and sends no
                // code. One starting with "61" uses the generic title. "50", "52" and every other
                // code use the response-error title. Example: errorCode "5203" starts with "52"
                // and takes the response-error path.
                progressDialog.dismiss();
                registerError(errorCode);
                Intent intent;
                if (errorCode.startsWith("01")) {
                    intent = new Intent(this, UpsellErrorActivity.class);
                    intent.putExtra("errorTitle", this.getString(R.string.upsell_max));
                    intent.putExtra("errorMessage", resource.message);
                    startActivity(intent);
                    finish();

                } else if (!errorCode.startsWith("50") && !errorCode.startsWith("52")) {
                    if (errorCode.startsWith("61")) {
                        intent = new Intent(this, UpsellErrorActivity.class);
                        intent.putExtra("errorTitle", this.getString(R.string.error_title_generic));
                        intent.putExtra("errorMessage", resource.message);
                        intent.putExtra("errorCode", errorCode);
                        startActivity(intent);
                        finish();

                    } else {
                        intent = new Intent(this, UpsellErrorActivity.class);
                        intent.putExtra("errorTitle", this.getString(R.string.upsell_error_response));
                        intent.putExtra("errorMessage", resource.message);
                        intent.putExtra("errorCode", errorCode);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intent = new Intent(this, UpsellErrorActivity.class);
                    intent.putExtra("errorTitle", this.getString(R.string.upsell_error_response));
                    intent.putExtra("errorMessage", resource.message);
                    intent.putExtra("errorCode", errorCode);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Builds the offer request for each UpsellData from upsellSubject by combining what the
     * customer owns with the selection flags. disneySelected comes from the plan flags alone. When
     * fromNotification is true, the netflix and appleTVPlus values come from the intent flags
     * alone and f1 is forced on. Example: fromNotification true, netflixSelected false and data
     * with isNetflix() true give netflix false; with fromNotification false the same data gives
     * true.
     */
    private io.reactivex.ObservableSource<? extends List> buildOfferRequest(UpsellData upsellData) throws Exception {
        boolean netflixFinalSelection;
        boolean disneySelected;
        boolean amazonPrime;
        boolean f1;
        boolean hboMax;
        boolean mvsHub;
        boolean starTvPromo;
        boolean appleTVPlus;

        disneySelected = disneyPremium || disneyStandard || disneyAnnual;
        amazonPrime = upsellData.isAmazon() || amazonSelected;
        hboMax = upsellData.isHbo() || maxSelected;
        mvsHub = upsellData.isMvsHub() || mvsHubSelected;
        starTvPromo = upsellData.isStarTv() || starTvSelected;
        netflixFinalSelection = (fromNotification) ? netflixSelected : (upsellData.isNetflix() || !netflixType.isEmpty());
        f1 = upsellData.isFormula() || formulaSelected || fromNotification;
        appleTVPlus = (fromNotification) ? appleTvSelected : upsellData.isAppleTv();
        if (upsellData.getSymmetric().contentEquals("1")) {
            fiberOneFlag = true;
        }
        return presenter.requestOffers(f1, amazonPrime, hboMax, netflixFinalSelection, disneySelected, appleTVPlus, mvsHub, starTvPromo, netflixType);
    }

    /**
     * Stores the list in the presenter, where updateBanners reads it through getOffers. A
     * non-empty list is shown, in the list layout when the customer owns any of the eight
     * services. The first call starts the streaming promotion chain.
     */
    private void onOffersLoaded(List<OfferData> offernames) throws Exception {
        presenter.setOffers(offernames);

        if (offernames.isEmpty()) {
            // For an empty list each owned service ticks and disables a different tile: isAmazon
            // locks netflixItem, isNetflix locks maxItem, and isHbo or isDisneyPlusPremium lock
            // disneyItem. Each check also re-enables some other tiles, so a later check can
            // re-enable a tile an earlier one locked.
            if (presenter.getUpsellData().isAmazon()) {
                netflixItem.setChecked(true);
                netflixItem.setEnabled(false);
                maxItem.setEnabled(true);
                disneyItem.setEnabled(true);
            }

            if (presenter.getUpsellData().isNetflix()) {
                maxItem.setChecked(true);
                maxItem.setEnabled(false);
                amazonItem.setEnabled(true);
                disneyItem.setEnabled(true);
            }

            if (presenter.getUpsellData().isHbo()) {
                disneyItem.setChecked(true);
                disneyItem.setEnabled(false);
                netflixItem.setEnabled(true);
                amazonItem.setEnabled(true);
            }

            if (presenter.getUpsellData().isDisneyPlus()) {
                maxItem.setEnabled(true);
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(true);
            }

            if (presenter.getUpsellData().isDisneyPlusPremium()) {
                disneyItem.setChecked(true);
                disneyItem.setEnabled(false);
                maxItem.setEnabled(true);
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(true);
            }

            // amazonItem is ticked for every empty list, whatever the customer owns.
            amazonItem.setChecked(true);
        } else {
            showOffers(offernames,presenter.getUpsellData().isFormula() || presenter.getUpsellData().isAmazon() || presenter.getUpsellData().isHbo()
                    || presenter.getUpsellData().isNetflix() || presenter.getUpsellData().isDisneyPlus()
                    || presenter.getUpsellData().isAppleTv() || presenter.getUpsellData().isMvsHub() || presenter.getUpsellData().isStarTv());
        }

        // Only the first offer list starts loadOffers; firstLoad stays false afterwards.
        if (firstLoad) {
            firstLoad = false;
            loadOffers();
        }

        // An amazonSelected flag from the intent re-ticks amazonItem when the data has isAmazon()
        // false.
        if (amazonSelected && !presenter.getUpsellData().isAmazon()) {
            amazonItem.setChecked(true);
        }
    }

    /**
     * serviceCode ends up as the code of the last offer in the list, and an empty list leaves it
     * unchanged. Offers are shown only once data exists and contentLoaded is true, so the empty
     * lists returned during binding are dropped.
     */
    private void onMaxOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            Log.d("offerCodeSelected: ", data.getCode());
            serviceCode = data.getCode();
        }

        if (presenter.getUpsellData() != null && this.contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked()
                    || disneyItem.isChecked() || appleTvItem.isChecked()
                    || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Handler for amazonItem changes. Ticking logs analytics; unticking clears amazonSelected so
     * updateBanners will not tick the tile again. Tracking and updateBanners run either way. While
     * contentLoaded is false it returns an empty list; otherwise it requests offers with the new
     * checked value in the amazon position and the current state of the other tiles.
     */
    private io.reactivex.ObservableSource<? extends List> onAmazonChecked(Boolean checked) throws Exception {

        if (checked) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_amazon");
        } else {
            amazonSelected = false;
        }

        trackButtonEvent("UpsellRes_Oferta", "UpsellRes_Oferta_PrimeV", "button_press");
        EventTracker.trackEvent("UpsellRes_Oferta", "UpsellRes_Oferta_PrimeV", "button_press", presenter.getTrackingId());
        updateBanners();

        if (contentLoaded) {
            return presenter.requestOffers(f1Item.isChecked(), checked, maxItem.isChecked(), netflixItem.isChecked(), disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), netflixType);
        } else {
            return io.reactivex.Observable.just(new ArrayList());
        }
    }

    /**
     * Same handling as onMaxOffers, for amazonItem results.
     */
    private void onAmazonOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null && this.contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                    || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * formulaSelected mirrors the f1Item box both ways, so updateBanners re-ticks f1Item only
     * while its last change was a tick. Requests are gated on contentLoaded as in the other
     * handlers.
     */
    private io.reactivex.ObservableSource<? extends List> onF1Checked(Boolean checked) throws Exception {
        formulaSelected = checked;

        if (checked) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_f1");
        }

        trackButtonEvent("UpsellRes_Oferta", "UpsellRes_Oferta_F1", "button_press");
        EventTracker.trackEvent("UpsellRes_Oferta", "UpsellRes_Oferta_F1", "button_press", presenter.getTrackingId());
        updateBanners();

        if (contentLoaded) {
            return presenter.requestOffers(checked, amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                    disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), netflixType);
        } else {
            return io.reactivex.Observable.just(new ArrayList());
        }
    }

    /**
     * Same handling as onMaxOffers, for f1Item results.
     */
    private void onF1Offers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null && this.contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                    || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * appleTvItem has no selection flag, so updateBanners never re-ticks it. The handler tracks
     * the change, refreshes banners, and requests offers only while contentLoaded is true.
     */
    private io.reactivex.ObservableSource<? extends List> onAppleTvChecked(Boolean checked) throws Exception {
        trackButtonEvent("UpsellRes_Oferta", "btn_agregar_appletv", "button_press");
        EventTracker.trackEvent("UpsellRes_Oferta", "btn_agregar_appletv", "button_press", presenter.getTrackingId());

        updateBanners();

        if (contentLoaded) {
            return presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                    disneyItem.isChecked(), checked, mvsItem.isChecked(), starTvItem.isChecked(), netflixType);
        }
        return io.reactivex.Observable.just(new ArrayList());
    }

    /**
     * Same handling as onMaxOffers, for appleTvItem results.
     */
    private void onAppleTvOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null && this.contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                    || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Unticking clears mvsHubSelected; ticking does not set it. Requests are gated on
     * contentLoaded.
     */
    private io.reactivex.ObservableSource<? extends List> onMvsChecked(Boolean checked) throws Exception {

        if (checked) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_mvs");
        } else {
            mvsHubSelected = false;
        }

        updateBanners();

        if (contentLoaded) {
            return presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                    disneyItem.isChecked(), appleTvItem.isChecked(), checked, starTvItem.isChecked(), netflixType);
        } else {
            return io.reactivex.Observable.just(new ArrayList());
        }
    }

    /**
     * Same handling as onMaxOffers, for mvsItem results.
     */
    private void onMvsOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null && contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                    || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Unticking clears starTvSelected; ticking does not set it. Requests are gated on
     * contentLoaded.
     */
    private io.reactivex.ObservableSource<? extends List> onStarTvChecked(Boolean checked) throws Exception {

        if (checked) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_star");
        } else {
            starTvSelected = false;
        }

        updateBanners();
        if (contentLoaded) {
            return presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                    disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), checked, netflixType);
        } else {
            return io.reactivex.Observable.just(new ArrayList());
        }
    }

    /**
     * Same handling as onMaxOffers, for starTvItem results.
     */
    private void onStarTvOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null && contentLoaded) {
            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                    || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Click listener that reads netflixItem.isChecked() after the click. With a current promo code
     * the tile stays ticked and the plan sheet opens. Without one, an unticked tile clears
     * netflixType and requests offers through onNetflixTypeSelected(""). A ticked tile is reverted
     * and the sheet opens, so the tile is turned on only when the sheet reports a plan.
     * showNetflixTypeSheet opens nothing when promoCode is NFX03.
     */
    private void onNetflixClicked(View view) {

        if (netflixItem.isChecked()) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_netflix");
        }

        if (!promoCode.isEmpty()) {
            netflixItem.setChecked(true);
            showNetflixTypeSheet();
        } else if (!netflixItem.isChecked()) {
            netflixItem.setChecked(false);
            netflixType = "";
            onNetflixTypeSelected("");
        } else {
            netflixItem.setChecked(!netflixItem.isChecked());
            showNetflixTypeSheet();
        }
    }

    /**
     * Shows the results of the unticking path in onDisneyClicked. Unlike the per-tile handlers it
     * does not check contentLoaded, and its layout test leaves out disneyItem.
     */
    private void onDisneyOffers(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null) {
            showOffers(offernames, f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked() || appleTvItem.isChecked()
                    || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Click listener for disneyItem. A ticked tile is reverted and the plan sheet opens, so the
     * tile is ticked again only by onDisneyOffersSelected. A customer with isDisneyPlus keeps the
     * tile ticked and gets the sheet. Otherwise both plan flags are cleared and offers are
     * requested without disney. This request is not gated by contentLoaded and sets no schedulers
     * of its own.
     */
    @SuppressLint("CheckResult")
    private void onDisneyClicked(View view) {

        if (disneyItem.isChecked()) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_disney");
        }

        if (disneyItem.isChecked()) {
            disneyItem.setChecked(false);
            showDisneySheet();
        } else if (presenter.getUpsellData().isDisneyPlus()) {
            disneyItem.setChecked(true);
            showDisneySheet();
        } else {
            disneyPremium = false;
            disneyStandard = false;
            disneyItem.setChecked(false);
            updateBanners();
            presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                    disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), netflixType)
                    .subscribe(this::onDisneyOffers);
        }
    }

    /**
     * maxSelected mirrors the maxItem box both ways. Requests are gated on contentLoaded as in the
     * other handlers.
     */
    private io.reactivex.ObservableSource<? extends List> onMaxChecked(Boolean checked) throws Exception {
        maxSelected = checked;

        if (checked) {
            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_max");
        }

        trackButtonEvent("UpsellRes_Oferta", "UpsellRes_Oferta_ Star", "button_press");
        EventTracker.trackEvent("UpsellRes_Oferta", "UpsellRes_Oferta_ Star", "button_press", presenter.getTrackingId());

        updateBanners();

        if (contentLoaded) {
            return presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), checked, netflixItem.isChecked(),
                    disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), netflixType);
        } else {
            return io.reactivex.Observable.just(new ArrayList());
        }
    }

    /**
     * Result of a plan choice from onNetflixTypeSelected: serviceCode becomes the upsell data's
     * code, and the layout follows the current tile states.
     */
    private void onPlainOffersLoaded(List<OfferData> offernames) throws Exception {

        if (presenter.getUpsellData() != null) {
            serviceCode = presenter.getUpsellData().getCode();
        }

        showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                || maxItem.isChecked() || netflixItem.isChecked() || disneyItem.isChecked()
                || appleTvItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
    }

    /**
     * Close icon of the plan sheet: drops the choice made in the sheet and restores the flags from
     * the customer's current plan. isDisneyPlus gives disneyStandard true, isDisneyPlusPremium
     * gives disneyPremium true (premium wins if both are set), and neither clears both. The tile
     * is re-ticked only for a current plan; otherwise it is left as it is.
     */
    private void onDisneySheetClosed(View view) {

        if (presenter.getUpsellData().isDisneyPlus() || presenter.getUpsellData().isDisneyPlusPremium()) {
            disneyItem.setChecked(true);
        }

        if (presenter.getUpsellData().isDisneyPlus()) {
            disneyStandard = true;
            disneyPremium = false;
        } else {
            disneyStandard = false;
        }

        if (presenter.getUpsellData().isDisneyPlusPremium()) {
            disneyPremium = true;
            disneyStandard = false;
        } else {
            disneyPremium = false;
        }

        bottomSheet.dismiss();
    }

    /**
     * Premium row of the plan sheet: makes the continue button usable, swaps the row images and
     * records premium as the chosen plan.
     */
    private void selectDisneyPremium(Button btnSheet, ImageView ivPremium, ImageView ivStandard, View view) {
        logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_disney_premium");

        btnSheet.setAlpha(1.0F);
        btnSheet.setClickable(true);

        Objects.requireNonNull(ivPremium).setImageResource(R.drawable.ic_selected_on_disney);
        ivStandard.setImageResource(R.drawable.ic_selected_off_disney);

        disneyPremium = true;
        disneyStandard = false;
    }

    /**
     * Standard row of the plan sheet: the same as selectDisneyPremium with the roles swapped.
     */
    private void selectDisneyStandard(Button btnSheet, ImageView ivStandard, ImageView ivPremium, View view) {
        logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_disney_estandar");

        btnSheet.setAlpha(1.0F);
        btnSheet.setClickable(true);

        Objects.requireNonNull(ivStandard).setImageResource(R.drawable.ic_selected_on_disney);

        ivPremium.setImageResource(R.drawable.ic_selected_off_disney);
        disneyPremium = false;
        disneyStandard = true;
    }

    /**
     * Result after continuing in the plan sheet. It ticks disneyItem and records disneyChoice (1
     * for standard, 2 otherwise) so the next sheet preselects that plan. serviceCode takes the
     * last offer's code, and the layout test here leaves out appleTvItem.
     */
    private void onDisneyOffersSelected(List<OfferData> offernames) throws Exception {

        for (OfferData data : offernames) {
            serviceCode = data.getCode();
            Log.d("offerCodeSelected: ", data.getCode());
        }

        if (presenter.getUpsellData() != null) {
            disneyItem.setChecked(true);

            if (disneyStandard) {
                disneyChoice = 1;
            } else {
                disneyChoice = 2;
            }

            showOffers(offernames,f1Item.isChecked() || amazonItem.isChecked()
                    || maxItem.isChecked() || netflixItem.isChecked()
                    || disneyItem.isChecked() || mvsItem.isChecked() || starTvItem.isChecked());
        }
    }

    /**
     * Continue button of the plan sheet: acts only when a plan flag is set. Offers are requested
     * with disney on only while contentLoaded is true, but the sheet closes either way. The button
     * stays unclickable until a row is chosen or preselected.
     */
    @SuppressLint("CheckResult")
    private void onDisneyContinue(View view) {
        logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_elige_disney_continuar");

        if (disneyPremium || disneyStandard) {
            if (contentLoaded) {
                presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), netflixItem.isChecked(),
                        true, appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), netflixType)
                        .subscribe(this::onDisneyOffersSelected);
            }

            bottomSheet.dismiss();
        }
    }

    /**
     * Close icon of the symmetry sheet.
     */
    private void closeSheet(View view) {
        bottomSheet.dismiss();
    }

    /**
     * Accept on the promotional dialog: tracks the tap, stores the already incremented show count
     * and closes the dialog.
     */
    private void onDialogAccepted(PreferencesManager upsellDialog, View view) {

        trackButtonEvent("UpsellRes_Oferta", "649_Popup_Hogar", "button_press");
        EventTracker.trackEvent("UpsellRes_Oferta", "649_Popup_Hogar", "button_press", presenter.getTrackingId());
        upsellDialog.putInt("upsellShowed", upsellShownCount);
        offerDialog.dismiss();
    }

    /**
     * Cancelling also stores the count, so a dismissed dialog counts as shown.
     */
    private void onDialogCancelled(PreferencesManager upsellDialog, DialogInterface dialog) {
        offerDialog.setCancelable(true);
        upsellDialog.putInt("upsellShowed", upsellShownCount);
    }

    /**
     * netflixItem and disneyItem use plain click listeners, because a tap there opens a plan sheet
     * instead of requesting offers directly. The other tiles send checked changes through flatMap
     * into their request handler and on to the matching result handler. flatMap keeps earlier
     * requests running, so results appear in the order they complete. Each subscription is added
     * to compositeDisposable.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "CheckResult"})
    private void bindCheckBoxes() {
        netflixItem.getCheckBox().setOnClickListener(this::onNetflixClicked);
        disneyItem.getCheckBox().setOnClickListener(this::onDisneyClicked);

        // skipInitialValue drops the state emitted on subscribe, so onMaxChecked, onAmazonChecked
        // and onF1Checked see only real changes.
        compositeDisposable.add(RxCompoundButton.checkedChanges(maxItem.getCheckBox())
                .skipInitialValue()
                .flatMap(this::onMaxChecked)
                .subscribe(this::onMaxOffers));

        compositeDisposable.add(RxCompoundButton.checkedChanges(amazonItem.getCheckBox())
                .skipInitialValue()
                .flatMap(this::onAmazonChecked)
                .subscribe(this::onAmazonOffers));

        compositeDisposable.add(RxCompoundButton.checkedChanges(f1Item.getCheckBox())
                .skipInitialValue()
                .flatMap(this::onF1Checked)
                .subscribe(this::onF1Offers));

        // Without skipInitialValue the current state is emitted on subscribe, so onAppleTvChecked,
        // onMvsChecked and onStarTvChecked each run once when the boxes are bound.
        compositeDisposable.add(RxCompoundButton.checkedChanges(appleTvItem.getCheckBox())
                .flatMap(this::onAppleTvChecked)
                .subscribe(this::onAppleTvOffers));

        compositeDisposable.add(RxCompoundButton.checkedChanges(mvsItem.getCheckBox())
                .flatMap(this::onMvsChecked)
                .subscribe(this::onMvsOffers));

        compositeDisposable.add(RxCompoundButton.checkedChanges(starTvItem.getCheckBox())
                .flatMap(this::onStarTvChecked)
                .subscribe(this::onStarTvOffers));
    }

    /**
     * Sets up views, tiles and flags; no request starts here because initObservers runs from
     * onResume. The intent extras are read before the presenter is built because newInstance goes
     * into UpsellRepository.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpsellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initItems();
        contentLoaded = false;

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_upsell);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A plan type from the intent clears firstLoad, so onOffersLoaded never starts the
        // streaming promotion chain on this path.
        if (getIntent().hasExtra("netflixType")) {
            firstLoad = false;
            netflixType = getIntent().getStringExtra("netflixType");
        }

        newInstance = getIntent().getBooleanExtra("NEW_INSTANCE", false);
        maxSelected = getIntent().getBooleanExtra("MAX_SELECTED", false);
        starTvSelected = getIntent().getBooleanExtra("STAR_TV_SELECTED", false);
        mvsHubSelected = getIntent().getBooleanExtra("MVS_HUB_SELECTED", false);
        disneyPremium = getIntent().getBooleanExtra("DISENEY_PREMIUM", false);
        disneyStandard = getIntent().getBooleanExtra("DISNEY_STANDARD", false);
        amazonSelected = getIntent().getBooleanExtra("amazon", false);
        netflixDirect = getIntent().getBooleanExtra("ACTION_NETFLIX_DIRECT", false);
        netflixSelected = getIntent().getBooleanExtra("NETFLIX_SELECTED", false);
        formulaSelected = getIntent().getBooleanExtra("FORMULA_SELECTED", false);
        appleTvSelected = getIntent().getBooleanExtra("APPLE_TV_SELECTED", false);
        fromNotification = getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false);

        // If an emergent response is active, the screen hands off at once, and finishing inside
        // onCreate skips onResume.
        presenter = new UpsellPresenter2(new UpsellRepository(this, newInstance));
        if (presenter.isEmergentResponseActive()) {
            presenter.setEmergentResponseSource("ivrWebViewUpsell");
            openEmergentResponse();
        }
    }

    /**
     * Only for screens opened from a notification: ticks each tile whose flag came in the intent.
     * It runs at the start of initObservers, so on the first resume it happens before the checkbox
     * streams are subscribed.
     */
    private void restoreSelections() {
        if (fromNotification) {
            if (netflixSelected)
                netflixItem.setChecked(true);
            if (maxSelected)
                maxItem.setChecked(true);
            if (formulaSelected)
                f1Item.setChecked(true);
            if (mvsHubSelected)
                mvsItem.setChecked(true);
            if (appleTvSelected)
                appleTvItem.setChecked(true);
            if (disneyStandard)
                disneyItem.setChecked(true);
        }
    }

    /**
     * Runs on every onResume. Selections are restored first, then the back and assistance handlers
     * are set, the upsell data load and the upsellSubject pipeline are subscribed, and the
     * checkbox streams are bound last, when the restored tile states are already in place.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initObservers() {

        restoreSelections();

        // throttleFirst passes only the first toolbar event in each one-second window, so rapid
        // taps trigger a single back press.
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.toolbar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onBackPressedClicked));

        binding.btnAssistance.setOnClickListener(this::onSupportClicked);

        // canLoadUpsellData gates the whole data load. When it is false, bindUpsellData never
        // runs, so no tiles are added and the presenter gets no data from here.
        if (presenter.canLoadUpsellData()) {
            // Loading is emitted first and a 500 is turned into an error Resource by
            // parseErrorWithCode. The request runs on the io scheduler and results arrive on the
            // main thread.
            compositeDisposable.add(presenter.loadUpsellData()
                    .map(Resource::success)
                    .onErrorReturn(this::parseErrorWithCode)
                    .startWith(Resource.loading())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::bindUpsellData, this::onLoadOfferError));
        }

        // Each UpsellData the presenter emits on upsellSubject becomes an offer request through
        // buildOfferRequest, and the resulting list reaches onOffersLoaded on the main thread.
        compositeDisposable.add(presenter.upsellSubject
                .flatMap(this::buildOfferRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOffersLoaded));

        bindCheckBoxes();
    }

    /**
     * Disposes the plan-choice requests before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        offerRequests.dispose();
        super.onDestroy();
    }

    /**
     * contentLoaded is set before initObservers, so the checkbox handlers can request offers again
     * after returning from the offer screen, which onOfferAction left false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        contentLoaded = true;
        initObservers();
        logAnalyticsEvent("screen_view", "", "", "Crece tu paquete", "", "");
    }

    /**
     * Activation request behind onActivatePromotion: loading is emitted first, 500 bodies are
     * parsed by parseErrorResponse, and onNetflixActivation handles the result on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadServiceStatus() {
        presenter.activateNetflixPromotion()
                .map(Resource::success)
                .onErrorReturn(this::parseErrorResponse)
                .startWith(Resource.loading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetflixActivation, this::onLoadOfferError);
    }

    /**
     * Builds the analytics value for a chosen offer: "btn_" plus the formatted offer code, then
     * suffixes in a fixed order. The nfx value is added when netflixType is set, followed by
     * _AMABN, _HBO, _DISST, _DISPR, _F1001, _MVSHB and _STRTV as their flags allow. The two plan
     * suffixes come from this activity's flags, the rest from the offer. Example: code "X", nfx
     * value "P", and an offer with isAmazon() and isFormula() give "btn_X_P_AMABN_F1001". Any
     * exception is rethrown unchecked to onOfferAction's caller.
     */
    private void trackOfferSelected(OfferData offer) {
        String eventValue;
        eventValue = "btn_";

        try {
            eventValue += EventCodeFormatter.format(offer.getCode());

            if (!netflixType.isEmpty()) {
                eventValue += "_" + offer.getNfxValue();
            }

            if (offer.isAmazon()) {
                eventValue += "_AMABN";
            }

            if (offer.isHbo()) {
                eventValue += "_HBO";
            }

            if (disneyStandard) {
                eventValue += "_DISST";
            }

            if (disneyPremium) {
                eventValue += "_DISPR";
            }

            if (offer.isFormula()) {
                eventValue += "_F1001";
            }

            if (offer.isMvsHub()) {
                eventValue += "_MVSHB";
            }

            if (offer.isStarTv()) {
                eventValue += "_STRTV";
            }

            logAnalyticsEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", eventValue);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * Offer tap from the adapter. Offers of 500, 750 or 1000 megas, and any offer when report is
     * false, open UpsellOfferActivity. Other speeds with report true open the symmetry sheet
     * instead. Example: megas "200" with report true shows the sheet and stays here.
     */
    @Override
    public void onOfferAction(OfferData offer, boolean report) {
        trackOfferSelected(offer);
        String megaBytes = offer.getMegaBytes();

        boolean is500Or750;
        is500Or750 = megaBytes.contentEquals("500") || megaBytes.contentEquals("750") || megaBytes.contentEquals("1000");

        if (!is500Or750 && report) {
            showSymmetrySheet();
        } else {
            // Cleared before leaving, so tile changes made while this screen is hidden request
            // nothing; onResume sets it back.
            contentLoaded = false;
            Intent intent = new Intent(this, UpsellOfferActivity.class);
            // The offer screen receives the offer, serviceCode, the current package, and the
            // selection, pricing and direct debit flags gathered on this screen.
            intent.putExtra("offerData", offer);
            intent.putExtra("serviceCode", serviceCode);
            intent.putExtra("upsellData", presenter.getUpsellData());
            intent.putExtra("DISNEY_STANDARD_SELECTED", disneyStandard);
            intent.putExtra("DISNEY_PREMIUM_SELECTED", disneyPremium);
            intent.putExtra("AMAZON_GIFT_CARD_SELECTED", amazonGiftCard);
            intent.putExtra("FIBER_COUNT", fiberCount);
            intent.putExtra("DISNEY_ANNUAL_HIRE", disneyAnnual);
            intent.putExtra("PRICE_EXTENDED_STREAMING", extendedPrice);
            intent.putExtra("ACTION_NETFLIX_TYPE_SELECTED", actionNetflixType);
            intent.putExtra("DOMICILED_ACCOUNT", domiciledAccount);
            intent.putExtra("NETFLIX_CODE_OFFER", netflixCodeOffer);
            startActivity(intent);

        }
    }

    /**
     * Sheet that onOfferAction shows for offers outside 500, 750 and 1000 megas when report is
     * true. It can be cancelled, and its close icon dismisses it through closeSheet.
     */
    private void showSymmetrySheet() {
        bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheet.setContentView(R.layout.content_bottom_sheet_upsell_symmetry);

        View ivClose = (ImageView) bottomSheet.findViewById(R.id.iv_close_bottom);
        bottomSheet.setCancelable(true);

        Objects.requireNonNull(ivClose).setOnClickListener(this::closeSheet);
        bottomSheet.show();
    }

    /**
     * Plan sheet for disneyItem. It cannot be cancelled, so the only ways out are the close icon
     * (onDisneySheetClosed, which restores the current plan) and the continue button
     * (onDisneyContinue). The continue button starts dimmed and unclickable until a row is chosen
     * or preselected.
     */
    @SuppressLint("CheckResult")
    private void showDisneySheet() {

        bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheet.setContentView(R.layout.content_bottom_sheet_disney);

        View ivClose = (ImageView) bottomSheet.findViewById(R.id.iv_close_bottom);
        ImageView ivPremium = (ImageView) bottomSheet.findViewById(R.id.iv_selected_disney_premium);
        ImageView ivStandard = (ImageView) bottomSheet.findViewById(R.id.iv_selected_standard);
        View contentPremium = (LinearLayout) bottomSheet.findViewById(R.id.ly_content_premium);
        View contentStandard = (LinearLayout) bottomSheet.findViewById(R.id.ly_content_standard);
        Button btnSheet = (Button) bottomSheet.findViewById(R.id.btn_continue);

        btnSheet.setAlpha(0.5F);
        btnSheet.setClickable(false);
        bottomSheet.setCancelable(false);

        ivClose.setOnClickListener(this::onDisneySheetClosed);
        contentPremium.setOnClickListener(v -> this.selectDisneyPremium(btnSheet, ivPremium, ivStandard, v));
        contentStandard.setOnClickListener(v -> this.selectDisneyStandard(btnSheet, ivStandard, ivPremium, v));

        // Preselect the plan the customer already has or chose before
        if (!presenter.getUpsellData().isDisneyPlus() && disneyChoice != 1 && disneyChoice != -1) {
            if (disneyChoice == 2) {
                btnSheet.setAlpha(1.0F);
                btnSheet.setClickable(true);
                disneyStandard = false;
                disneyPremium = true;
                ivPremium.setImageResource(R.drawable.ic_selected_on_disney);
                ivStandard.setImageResource(R.drawable.ic_selected_off_disney);
            }
        } else {
            btnSheet.setAlpha(1.0F);
            btnSheet.setClickable(true);

            disneyStandard = true;
            disneyPremium = false;

            ivStandard.setImageResource(R.drawable.ic_selected_on_disney);
            ivPremium.setImageResource(R.drawable.ic_selected_off_disney);
        }

        btnSheet.setOnClickListener(this::onDisneyContinue);
        bottomSheet.show();
    }

    /**
     * Popup callback: opens direct debit management and closes this screen.
     */
    @Override
    public void onManageDirectDebit() {
        startActivity(new Intent(this, ManageDirectDebitActivity.class));
        finish();
    }

    /**
     * Callback from the plan sheet. An empty plan unticks netflixItem and requests offers with the
     * netflix flag off; any other plan ticks it. The request is kept in offerRequests so it can
     * finish while the screen is paused, and onPlainOffersLoaded shows the result.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onNetflixTypeSelected(String planType) {
        netflixType = planType;

        if (planType.isEmpty()) {
            netflixItem.setChecked(false);
        } else {
            netflixItem.setChecked(true);
        }

        offerRequests.add(presenter.requestOffers(f1Item.isChecked(), amazonItem.isChecked(), maxItem.isChecked(), !planType.isEmpty(),
                disneyItem.isChecked(), appleTvItem.isChecked(), mvsItem.isChecked(), starTvItem.isChecked(), planType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlainOffersLoaded));
    }

    /**
     * Opens the plan sheet with the promo code and bonus flag. It is skipped when promoCode is
     * NFX03, the code bindUpsellData maps to NETFLIX_TYPE_PREMIUM.
     */
    @Override
    public void showNetflixTypeSheet() {
        if (!promoCode.contentEquals("NFX03")) {
            NetflixTypeSheet netflixSheet = new NetflixTypeSheet(promoCode, bonusOffer, this);
            netflixSheet.P(this.getSupportFragmentManager(), "TransparentBottomSheet");
        }
    }

    /**
     * Direct debit step of the first-load chain. bonusOffer is captured for handleDirectDebit, and
     * failures other than unparseable 500s arrive as failure Resources, so the popup can still be
     * decided.
     */
    @SuppressLint("CheckResult")
    private void loadDirectDebitState(boolean bonusOffer) {
        presenter.loadDirectDebit()
                .map(Resource::success)
                .onErrorReturn(this::parseDirectDebitError)
                .startWith(Resource.loading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(directDebitResource -> handleDirectDebit(bonusOffer, directDebitResource),
                        throwable -> onDirectDebitError(throwable));
    }

    /**
     * Chooses the popup from speed, domiciliation and promo code; nothing happens for NFX01,
     * NFX02, NFX03 or when bonusOffer is true. Cases: speed ≥ 80, not domiciled, no promo gives
     * TYPE_UNDERSTOOD; the same with NFX07 or NFX10 gives TYPE_DIRECT_DEBIT; ≥ 80, domiciled, no
     * promo gives TYPE_HIRE; < 80 with no promo gives TYPE_INCREASE_NOW; ≥ 80, domiciled, NFX07 or
     * NFX10 gives TYPE_ACTIVATE_PROMOTION. Any other mix, such as speed 50 with NFX07, shows
     * nothing and leaves actionNetflixType as it was.
     */
    private void showTypeDialog(int speed, boolean bonusOffer, boolean isDomiciled, String promoCode) {

        if (!promoCode.contentEquals("NFX01") && !promoCode.contentEquals("NFX02") && !promoCode.contentEquals("NFX03") && !bonusOffer) {

            this.typeDialog = null;
            if (speed >= 80 && !isDomiciled && promoCode.isEmpty()) {

                this.typeDialog = new NetflixPopupDialog(this, "TYPE_UNDERSTOOD", netflixDirect, this);
                actionNetflixType = "TYPE_UNDERSTOOD";

            } else if (speed >= 80 && !isDomiciled && (promoCode.contentEquals("NFX07") || promoCode.contentEquals("NFX10"))) {

                this.typeDialog = new NetflixPopupDialog(this, "TYPE_DIRECT_DEBIT", netflixDirect, this);
                actionNetflixType = "TYPE_DIRECT_DEBIT";

            } else if (speed >= 80 && isDomiciled && promoCode.contentEquals("")) {

                this.typeDialog = new NetflixPopupDialog(this, "TYPE_HIRE", netflixDirect, this);
                actionNetflixType = "TYPE_HIRE";

            } else if (speed < 80 && promoCode.contentEquals("")) {

                this.typeDialog = new NetflixPopupDialog(this, "TYPE_INCREASE_NOW", netflixDirect, this);
                actionNetflixType = "TYPE_INCREASE_NOW";

            } else if (speed >= 80 && isDomiciled && (promoCode.contentEquals("NFX07") || promoCode.contentEquals("NFX10"))) {

                this.typeDialog = new NetflixPopupDialog(this, "TYPE_ACTIVATE_PROMOTION", netflixDirect, this);
                actionNetflixType = "TYPE_ACTIVATE_PROMOTION";
            }

            // With netflixDirect, the package and offer headers are hidden and the direct views
            // shown before the popup appears; otherwise the popup opens over the normal screen.
            if (this.typeDialog != null) {
                if (netflixDirect) {
                    binding.currentPackageView.setVisibility(View.GONE);
                    binding.tvUploadSpeed.setVisibility(View.GONE);
                    binding.packageTitleView.setVisibility(View.GONE);
                    binding.offersHeaderView.setVisibility(View.GONE);
                    binding.offersTitleView.setVisibility(View.GONE);
                    binding.netflixDirectTitleView.setVisibility(View.VISIBLE);
                    binding.netflixDirectView.setVisibility(View.VISIBLE);
                    this.typeDialog.show();
                } else {
                    this.typeDialog.show();
                }
            }
        }
    }

    /**
     * Lays out an offer list. The single-column list is used when fullOffers arrives true or any
     * selection flag or netflixType is set; otherwise a two-column grid is used. Each offer's
     * prices are filtered in place, and a new OfferAdapter replaces the old one.
     */
    private void showOffers(List<OfferData> offers, boolean fullOffers) {
        if (disneyAnnual || disneyPremium || disneyStandard || mvsHubSelected || starTvSelected || maxSelected || amazonSelected || formulaSelected || !netflixType.isEmpty()) {
            fullOffers = true;
        }

        LinearLayoutManager manager;
        if (fullOffers) {
            manager = new LinearLayoutManager(this);
        } else {
            manager = new GridLayoutManager(this, 2);
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position equal to offers.size(), one past the last offer, spans both
                    // columns; every other position takes one.
                    return position == offers.size() ? 2 : 1;
                }
            });
        }

        List<OfferData> offerList;

        offerList = new ArrayList<>();
        // Offers are changed in place: with disneyAnnual or disneyPremium, each one is marked with
        // setDisneyPlus(true).
        for (int i = 0; i < offers.size(); ++i) {
            if (disneyAnnual || disneyPremium) {
                offers.get(i).setDisneyPlus(true);
            }

            try {
                List<VariantData> normalVariants = new ArrayList<>();
                List<VariantData> disneyPremiumVariants = new ArrayList<>();
                List<VariantData> disneyAnnualVariants = new ArrayList<>();

                // Variants with neither a price nor a netflix detail are dropped, and the rest are
                // split into premium, annual and normal lists; only one list is kept per offer.
                // Example: variants [normal, premium, one with neither field] and no plan flags
                // leave [normal].
                for (VariantData variant : offers.get(i).getPrices()) {
                    if (variant.getPrice() != null || variant.getNetflixDetail() != null) {
                        if (variant.isDisneyPremium()) {
                            disneyPremiumVariants.add(variant);
                        } else if (variant.isDisneyAnnual()) {
                            disneyAnnualVariants.add(variant);
                        } else {
                            normalVariants.add(variant);
                        }
                    }
                }


                // Disney variants are always shown as a single-column list
                if (disneyPremium) {
                    fullOffers = true;
                    offers.get(i).setPrices(disneyPremiumVariants);
                } else if (disneyAnnual) {
                    fullOffers = true;
                    offers.get(i).setPrices(disneyAnnualVariants);
                } else {
                    offers.get(i).setPrices(normalVariants);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Offers left without prices are omitted from the list the adapter gets.
            if (offers.get(i).getPrices() != null && offers.get(i).getPrices().size() > 0) {
                offerList.add(offers.get(i));
            }
        }

        // Every call builds a new adapter from the filtered list and the current pricing flags.
        offerAdapter = new OfferAdapter(offerList, fullOffers, this, disneyPremium, this.fiberCount, disneyAnnual, extendedPrice, netflixDirect, netflixCodeOffer);

        binding.rvOffers.setAdapter(offerAdapter);
        binding.rvOffers.setLayoutManager(manager);
    }

    /**
     * The static flag is cleared first, so this session does not ask again. The dialog shows only
     * while disneyPlusShowed is not true and the stored count is absent or below 2. Example:
     * stored count 1 means it shows, the count becomes 2 and is stored on accept or cancel, and
     * next time 2 < 2 fails, so nothing shows.
     */
    private void showDisneyPromoDialog() {
        MainActivity.showUpsellDialog = false;
        PreferencesManager upsellSession = new PreferencesManager(this);

        if (!upsellSession.contains("disneyPlusShowed") || !upsellSession.getBoolean("disneyPlusShowed")) {
            upsellShownCount = upsellSession.getInt("upsellShowed");
            if (!upsellSession.contains("upsellShowed") || upsellShownCount < 2) {

                upsellShownCount++;

                View rootView;

                rootView = LayoutInflater.from(this).inflate(R.layout.dialog_upsell, null);
                Button btnAccept = (Button) rootView.findViewById(R.id.btn_accept);

                btnAccept.setOnClickListener(v -> this.onDialogAccepted(upsellSession, v));

                offerDialog = new AlertDialog.Builder(this).setView(rootView).create();
                offerDialog.setOnCancelListener(d -> this.onDialogCancelled(upsellSession, d));
                offerDialog.show();
            }
        }
    }

    /**
     * Re-ticks every tile whose selection flag is set, so intent and sheet choices survive a
     * refresh, then sets the banner and the tile enabling rules.
     */
    private void updateBanners() {
        if (disneyStandard || disneyPremium) {
            disneyItem.setChecked(true);
        }

        if (formulaSelected) {
            f1Item.setChecked(true);
        }

        if (mvsHubSelected) {
            mvsItem.setChecked(true);
        }

        if (starTvSelected) {
            starTvItem.setChecked(true);
        }

        if (maxSelected) {
            maxItem.setChecked(true);
        }

        if (amazonSelected) {
            amazonItem.setChecked(true);
        }

        if (!netflixType.isEmpty()) {
            netflixItem.setChecked(true);
        }

        // Banner priority: the exclusive promo with amazonItem ticked, then the three-month promo,
        // then the one-month promo, then any combo promo. Only the first match is shown, and with
        // no match the banner is hidden. Example: no exclusive promo, a three-month promo and
        // amazonItem ticked show the three-month text.
        if (presenter.isAmazonExclusivePromo() && amazonItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_exclusive);
        } else if (presenter.isAmazonExclusivePromo() && amazonItem.isChecked() && amazonItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_exclusive);
        } else if (presenter.isAmazonExclusivePromo() && amazonItem.isChecked() && disneyItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_exclusive);
        } else if (presenter.isAmazonThreeMonthsPromo() && amazonItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_three_months);
        } else if (presenter.isAmazonThreeMonthsPromo() && amazonItem.isChecked() && disneyItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_three_months);
        } else if (presenter.isAmazonOneMonthPromo() && amazonItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_one_months);
        } else if (presenter.isAmazonOneMonthPromo() && amazonItem.isChecked() && disneyItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_amazon_one_months);
        } else if (presenter.isComboPromo() && disneyItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_combo);
        } else if (presenter.isComboPromo() && disneyItem.isChecked()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_combo);
        } else if (presenter.isComboPromo()) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.tvBanner.setText(R.string.upsell_banner_combo);
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }

        // Enabling rules apply only once data is loaded. For a customer whose only service among
        // isAmazon, isNetflix, isHbo, isDisneyPlus and isAppleTv is isAmazon, and while the
        // presenter holds no offers, a lone ticked tile among netflixItem, maxItem and disneyItem
        // is disabled so it cannot be unticked. All three ticked, or none ticked, enables all
        // three; other mixes leave the states unchanged.
        if (presenter.getUpsellData() != null) {
            if (presenter.getUpsellData().isAmazon() && !presenter.getUpsellData().isNetflix() && !presenter.getUpsellData().isHbo() && !presenter.getUpsellData().isDisneyPlus() && !presenter.getUpsellData().isAppleTv()) {
                if (netflixItem.isChecked() && maxItem.isChecked() && disneyItem.isChecked()) {
                    netflixItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                } else if (netflixItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    netflixItem.setEnabled(false);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                } else if (!netflixItem.isChecked() && maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    netflixItem.setEnabled(true);
                    maxItem.setEnabled(false);
                    disneyItem.setEnabled(true);
                } else if (!netflixItem.isChecked() && !maxItem.isChecked() && disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    netflixItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(false);
                } else if (!netflixItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    netflixItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                }
            } else if (presenter.getUpsellData().isNetflix() && !presenter.getUpsellData().isAmazon() && !presenter.getUpsellData().isHbo() && !presenter.getUpsellData().isDisneyPlus() && !presenter.getUpsellData().isAppleTv()) {
                if (amazonItem.isChecked() && maxItem.isChecked() && disneyItem.isChecked()) {
                    amazonItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                } else if (amazonItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    amazonItem.setEnabled(false);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                } else if (!amazonItem.isChecked() && maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    amazonItem.setEnabled(true);
                    maxItem.setEnabled(false);
                    disneyItem.setEnabled(true);
                } else if (!amazonItem.isChecked() && !maxItem.isChecked() && disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    amazonItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(false);
                } else if (!amazonItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                    amazonItem.setEnabled(true);
                    maxItem.setEnabled(true);
                    disneyItem.setEnabled(true);
                }
            } else if (presenter.getUpsellData().isAmazon() || presenter.getUpsellData().isNetflix() || !presenter.getUpsellData().isHbo() || presenter.getUpsellData().isDisneyPlus() || presenter.getUpsellData().isAppleTv()) {
                // isDisneyPlus-only customer: same rule over amazonItem, netflixItem and maxItem.
                if (!presenter.getUpsellData().isAmazon() && !presenter.getUpsellData().isNetflix() && !presenter.getUpsellData().isHbo() && presenter.getUpsellData().isDisneyPlus() && !presenter.getUpsellData().isAppleTv()) {
                    if (amazonItem.isChecked() && netflixItem.isChecked() && maxItem.isChecked()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                    } else if (amazonItem.isChecked() && !netflixItem.isChecked() && !maxItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(false);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                    } else if (!amazonItem.isChecked() && netflixItem.isChecked() && !maxItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(false);
                        maxItem.setEnabled(true);
                    } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && maxItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(false);
                    } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && !maxItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                    }
                } else if (!presenter.getUpsellData().isAmazon() && !presenter.getUpsellData().isNetflix() && !presenter.getUpsellData().isHbo() && !presenter.getUpsellData().isDisneyPlus() && presenter.getUpsellData().isAppleTv()) {
                    if (amazonItem.isChecked() && netflixItem.isChecked() && maxItem.isChecked() && disneyItem.isChecked()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                        disneyItem.setEnabled(true);
                    } else if (amazonItem.isChecked() && !netflixItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(false);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                        disneyItem.setEnabled(true);
                    } else if (!amazonItem.isChecked() && netflixItem.isChecked() && !maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(false);
                        maxItem.setEnabled(true);
                        disneyItem.setEnabled(true);
                    } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && maxItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(false);
                        disneyItem.setEnabled(true);
                    } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && !maxItem.isChecked() && disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                        amazonItem.setEnabled(true);
                        netflixItem.setEnabled(true);
                        maxItem.setEnabled(true);
                        disneyItem.setEnabled(false);
                    }
                }
            } else if (amazonItem.isChecked() && netflixItem.isChecked() && disneyItem.isChecked()) {
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(true);
                disneyItem.setEnabled(true);
            } else if (amazonItem.isChecked() && !netflixItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                amazonItem.setEnabled(false);
                netflixItem.setEnabled(true);
                disneyItem.setEnabled(true);
            } else if (!amazonItem.isChecked() && netflixItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(false);
                disneyItem.setEnabled(true);
            } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(true);
                disneyItem.setEnabled(false);
            } else if (!amazonItem.isChecked() && !netflixItem.isChecked() && !disneyItem.isChecked() && presenter.getOffers().isEmpty()) {
                amazonItem.setEnabled(true);
                netflixItem.setEnabled(true);
                disneyItem.setEnabled(true);
            }
        }
    }
}
