/*
 * Builds the list of entertainment add-ons offered to the customer and sends a tap on one of them
 * to the screen that hires it. onCreateView starts only loadOffer. When a result with c set
 * arrives, onOfferResult stores getMegas() in creditScore and then starts loadUpsellItems and
 * loadStreamingPromotions, so every later request depends on that first one. The upsell result
 * picks which SERVICE_ entries reach the list and sets currentPackage. The promotion result leads
 * into checkDirectDebit, which sets hasDirectDebit from creditScore. The showDisneyBottomSheet
 * picker carries its two flags as extras, and the sheet from showNetflixBottomSheet is created
 * with this fragment, whose C starts the hire.
 */
package com.brisarix.telmex.ui.entertainment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisarix.telmex.model.upsell.DirectDebitBean;
import com.brisarix.telmex.model.upsell.StreamingPromotion;
import com.brisarix.telmex.model.upsell.StreamingPromotionBean;
import com.brisarix.telmex.model.upsell.UpsellEntertainmentItems;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.entertainment.formulaone.FormulaOneActivity;
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceClaroVideoActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.brisarix.telmex.ui.upsell.UpsellData;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.microsoft.clarity.kd.t5;
import com.microsoft.clarity.oe.g;
import com.microsoft.clarity.oe.i0;
import com.microsoft.clarity.pe.f;
import com.microsoft.clarity.pe.j;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class FragmentHireEntertainment extends com.microsoft.clarity.yd.a implements f.a, j.a, com.microsoft.clarity.cj.l {
    private t5 binding;
    private f itemAdapter;
    private UpsellPresenter2 upsellPresenter;
    private HireEntertainmentPresenter entertainmentPresenter;
    /**
     * Both flags are false until a plan row is tapped in the showDisneyBottomSheet picker. After a
     * tap exactly one of them is true. Opening the picker again does not reset them.
     */
    private boolean isDisneyPremium = false;
    private boolean isDisneyStandard = false;
    /**
     * Set from getMegas() before the promotion request starts. onDirectDebitResult reads it with
     * Integer.parseInt, which throws for an empty or non-numeric value.
     */
    private String creditScore = "";
    private boolean isRequestSent = false;
    private boolean hasDirectDebit = false;
    /**
     * Holds the picker from the latest showDisneyBottomSheet call, which replaces it each time.
     * The close and continue handlers dismiss whichever picker is current.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set from getCode() in bindUpsellItems just before the adapter is created, so any tap on the
     * list sees the value that belongs to it.
     */
    private String currentPackage;
    /**
     * Each of the four error handlers writes here the code field of a 500 response body, so the
     * most recent such failure wins.
     */
    private String errorCode;
    /**
     * The promotion and direct debit checks. d_3 is cleared on every pause and H() starts nothing
     * again, so these live until the fragment is destroyed instead.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * The framework re-creates fragments through a public no-argument constructor, so all setup
     * happens in onCreateView.
     */
    public FragmentHireEntertainment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the host attaches the returned root
        // itself.
        binding = t5.c(inflater, container, false);
        // Both presenters are built again on each view creation, so they never outlive the view
        // they serve.
        upsellPresenter = new UpsellPresenter2(new com.microsoft.clarity.gd.i(getContext(), false));
        entertainmentPresenter = new HireEntertainmentPresenter(new com.microsoft.clarity.yb.n(getContext()));
        I();
        // This is the only request started directly. The others start only from its successful
        // result.
        loadOffer();
        return binding.g();
    }

    @Override
    public void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }

    @Override
    protected void H() {
    }

    @Override
    public void r() {

    }

    @Override
    public void o(i0 button) {
    }

    /**
     * Compares item.b() with the SERVICE_ ids of FragmentConsultEntertainment, and an id that
     * matches none does nothing. The actions list is not read. Several branches open
     * UpsellActivity and differ only in the extra they set; the amazon extra is true for
     * SERVICE_AMAZON and false for SERVICE_APPLE_TV, so the receiver has to tell the two apart by
     * that value.
     */
    @Override
    public void l(g item, List<i0> actions) {
        if (item.b() == FragmentConsultEntertainment.SERVICE_AMAZON) {
            // L and p.a receive the same three tags, and p.a also gets upsellPresenter.a().
            L("Entretenimiento", "Agregar_PrimeV", "button_press");
            p.a("Entretenimiento", "Agregar_PrimeV", "button_press", upsellPresenter.a());
            Intent i = new Intent(getContext(), UpsellActivity.class);
            i.putExtra("amazon", true);
            startActivity(i);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_HBO_MAX) {
            Intent intent = new Intent(getContext(), UpsellActivity.class);
            intent.putExtra("MAX_SELECTED", true);
            startActivity(intent);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_F1) {
            L("Entretenimiento", "Btn_Agregar_F1", "button_press");
            p.a("Entretenimiento", "Btn_Agregar_F1", "button_press", upsellPresenter.a());
            Intent i = new Intent(getContext(), FormulaOneActivity.class);
            // Passed as is. It was assigned before the adapter that produced this tap existed.
            i.putExtra("currentPackage", currentPackage);
            startActivity(i);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_NETFLIX) {
            L("Entretenimiento", "Agregar_Netflix", "button_press");
            p.a("Entretenimiento", "Agregar_Netflix", "button_press", upsellPresenter.a());
            // Nothing starts here. The sheet's choice comes back later through C.
            showNetflixBottomSheet();
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_DISNEY) {
            L("Entretenimiento", "Agregar_Disney", "button_press");
            p.a("Entretenimiento", "Agregar_Disney", "button_press", upsellPresenter.a());
            showDisneyBottomSheet();
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_APPLE_TV) {
            Intent i = new Intent(getContext(), UpsellActivity.class);
            i.putExtra("amazon", false);
            startActivity(i);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_MVS_HUB) {
            Intent intent = new Intent(getContext(), UpsellActivity.class);
            intent.putExtra("MVS_HUB_SELECTED", true);
            startActivity(intent);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_STAR_TV) {
            Intent intent = new Intent(getContext(), UpsellActivity.class);
            intent.putExtra("STAR_TV_SELECTED", true);
            startActivity(intent);
        } else if (item.b() == FragmentConsultEntertainment.SERVICE_CLARO) {
            L("Entretenimiento", "Btn_Agregar_Claro", "button_press");
            p.a("Entretenimiento", "Btn_Agregar_Claro", "button_press", upsellPresenter.a());
            Intent i = new Intent(getContext(), HireServiceClaroVideoActivity.class);
            startActivity(i);
        }
    }

    /**
     * Goes through d_3, not requests. startWith delivers sj.a.f() before the fetched value, and
     * onErrorReturn turns a failure into a value through handleUpsellError. The Timber consumer is
     * therefore reached only when that handler or bindUpsellItems throws. observeOn is needed
     * because the consumer touches the views.
     */
    private void loadUpsellItems() {
        d_3.add(upsellPresenter
                .fetchUpsell()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleUpsellError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindUpsellItems, throwable -> Timber.e(throwable, "loadUpsellItems: loadUpsellError"))
        );
    }

    /**
     * Only an HTTP 500 is parsed. Its body must be JSON with string fields code and message,
     * otherwise JSONException goes to the subscribe error consumer. errorBody().string() reads the
     * body once. Any other throwable is wrapped by sj.a.c.
     */
    private com.microsoft.clarity.sj.a handleUpsellError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 500) {
            String body = ((HttpException) throwable).response().errorBody().string();
            JSONObject jObjError;
            jObjError = new JSONObject(body);
            errorCode = jObjError.getString("code");
            return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * Resources without c set, including the sj.a.f() placeholder and error values, leave the list
     * untouched. With no catalog from rc.b.i().H(), a fixed order of entries is built from the
     * ownership flags of resource.f. With a catalog, its order decides the order of the list. Each
     * catalog item adds at most one entry, so a name listed twice gives two entries.
     */
    private void bindUpsellItems(com.microsoft.clarity.sj.a<UpsellData> resource) throws Exception {
        if (resource.c) {
            ArrayList<g> upsellItems = new ArrayList<>();
            List<UpsellEntertainmentItems.ResidentialItem> catalogUpsell = com.microsoft.clarity.rc.b.i().H();
            List<UpsellEntertainmentItems.ResidentialItem> items = catalogUpsell;
            if (catalogUpsell == null || catalogUpsell.isEmpty()) {
                // No catalog available: offer every service the customer does not have yet
                if (!resource.f.isClaroVideo())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_CLARO, getString(R.string.entertainment_detail_devices_three)));
                if (!resource.f.isNetflix())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_NETFLIX, resource.f.getNetflixScreensDescription()));
                if (!resource.f.isAmazon())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_AMAZON, getString(R.string.entertainment_detail_devices_three)));
                if (!resource.f.isHbo())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_HBO_MAX, getString(R.string.entertainment_detail_devices_twoo)));
                // When isDisneyPlusPremium is true and isDisneyPlusAnual is false, the standard
                // entry is added only if isDisneyPlus is false. Every other combination adds the
                // premium entry, even when isDisneyPlus is true. For example, premium false and
                // anual false gives premium.
                if (resource.f.isDisneyPlusPremium() && !resource.f.isDisneyPlusAnual()) {
                    if (!resource.f.isDisneyPlus())
                        upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_DISNEY, getString(R.string.upsell_disney_screens_standard)));
                } else
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_DISNEY, getString(R.string.entertainment_disney_screens_premium)));
                if (!resource.f.isAppleTv())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_APPLE_TV, getString(R.string.entertainment_detail_devices_five)));
                if (!resource.f.isFormula())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_F1, getString(R.string.entertainment_detail_devices_six)));
                if (!resource.f.isMvsHub())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_MVS_HUB, getString(R.string.entertainment_detail_mvs_hub)));
                if (!resource.f.isStarTv())
                    upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_STAR_TV, getString(R.string.entertainment_detail_star_tv)));
            } else {
                for (UpsellEntertainmentItems.ResidentialItem item : items) {
                    // Java binds && before ||. So this branch runs for every catalog item whenever
                    // isDisneyPlusPremium or isDisneyPlusAnual is true, and for the item named
                    // disney when isDisneyPlus is true. It has no disney case, so SERVICE_DISNEY
                    // is never added here. For example, nfx with premium true and isNetflix false
                    // adds SERVICE_NETFLIX.
                    if (item.getName().contentEquals("disney") && resource.f.isDisneyPlus() || resource.f.isDisneyPlusPremium() || resource.f.isDisneyPlusAnual()) {
                        // Names are matched exactly and case-sensitively; appletv, for instance,
                        // matches nothing. An unknown name adds no entry.
                        if (item.getName().contentEquals("claro") && !resource.f.isClaroVideo())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_CLARO, getString(R.string.entertainment_add_claro_video)));
                        if (item.getName().contentEquals("nfx") && !resource.f.isNetflix())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_NETFLIX, getString(R.string.entertainment_add_netflix)));
                        if (item.getName().contentEquals("amazon") && !resource.f.isAmazon())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_AMAZON, getString(R.string.entertainment_add_amazon)));
                        if (item.getName().contentEquals("max") && !resource.f.isHbo())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_HBO_MAX, getString(R.string.entertainment_add_hbo_max)));
                        if (item.getName().contentEquals("appleTV") && !resource.f.isAppleTv())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_APPLE_TV, getString(R.string.entertainment_add_apple_tv)));
                        if (item.getName().contentEquals("f1") && !resource.f.isFormula())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_F1, getString(R.string.entertainment_add_f1_tv_pro)));
                        if (item.getName().contentEquals("mvs") && !resource.f.isMvsHub())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_MVS_HUB, getString(R.string.entertainment_add_mvs_hub)));
                        if (item.getName().contentEquals("starTV") && !resource.f.isStarTv())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_STAR_TV, getString(R.string.entertainment_add_star_tv)));
                    } else {
                        // Here disney is offered when isDisneyPlus is false, and the other names
                        // follow the same not-owned rule as the first branch.
                        if (item.getName().contentEquals("claro") && !resource.f.isClaroVideo())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_CLARO, getString(R.string.entertainment_add_claro_video)));
                        if (item.getName().contentEquals("amazon") && !resource.f.isAmazon())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_AMAZON, getString(R.string.entertainment_add_amazon)));
                        if (item.getName().contentEquals("appleTV") && !resource.f.isAppleTv())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_APPLE_TV, getString(R.string.entertainment_add_apple_tv)));
                        if (item.getName().contentEquals("disney") && !resource.f.isDisneyPlus())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_DISNEY, getString(R.string.entertainment_add_disney)));
                        if (item.getName().contentEquals("f1") && !resource.f.isFormula())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_F1, getString(R.string.entertainment_add_f1_tv_pro)));
                        if (item.getName().contentEquals("max") && !resource.f.isHbo())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_HBO_MAX, getString(R.string.entertainment_add_hbo_max)));
                        if (item.getName().contentEquals("mvs") && !resource.f.isMvsHub())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_MVS_HUB, getString(R.string.entertainment_add_mvs_hub)));
                        if (item.getName().contentEquals("nfx") && !resource.f.isNetflix())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_NETFLIX, getString(R.string.entertainment_add_netflix)));
                        if (item.getName().contentEquals("starTV") && !resource.f.isStarTv())
                            upsellItems.add(new g(FragmentConsultEntertainment.SERVICE_STAR_TV, getString(R.string.entertainment_add_star_tv)));
                    }
                }
            }

            currentPackage = resource.f.getCode();
            // A new f replaces the previous adapter on every successful result, with this fragment
            // as its second argument, so the list never mixes two results.
            itemAdapter = new f(upsellItems, this);
            binding.b_3.setAdapter(itemAdapter);
        }
    }

    /**
     * Added to requests rather than d_3, so it lives until onDestroy. It uses the same startWith
     * and onErrorReturn pattern as loadUpsellItems.
     */
    @SuppressLint("CheckResult")
    private void checkDirectDebit(boolean hasBonus) {
        requests.add(upsellPresenter
                .fetchDirectDebit()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleDirectDebitError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDirectDebitResult, this::onDirectDebitError)
        );
    }

    /**
     * Built like handleUpsellError, but it matches the HttpException class of
     * retrofit2.adapter.rxjava2. A 500 of any other exception class goes to sj.a.c.
     */
    private com.microsoft.clarity.sj.a handleDirectDebitError(Throwable throwable) throws Exception {
        if (throwable instanceof retrofit2.adapter.rxjava2.HttpException && ((retrofit2.adapter.rxjava2.HttpException) throwable).code() == 500) {
            String body = ((retrofit2.adapter.rxjava2.HttpException) throwable).response().errorBody().string();
            JSONObject jObjError;
            jObjError = new JSONObject(body);
            errorCode = jObjError.getString("code");
            return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * e_3 is shown while b is set and dismissed for any other resource. With c set, hasDirectDebit
     * becomes true when the code is "00" or creditScore is below 80, and otherwise keeps its
     * value. Without c it is set to false. For example, code "01" with creditScore "75" gives
     * true, and with "120" the value is unchanged. Because || short-circuits, the parse is skipped
     * for "00". A NumberFormatException from the parse goes to onDirectDebitError.
     */
    private void onDirectDebitResult(com.microsoft.clarity.sj.a<DirectDebitBean> resource) throws Exception {
        if (resource.b) {
            e_3.show();
        } else {
            if (resource.c) {
                if (resource.f.getCode().contentEquals("00") || Integer.parseInt(creditScore) < 80)
                    hasDirectDebit = true;

            } else
                hasDirectDebit = false;
            e_3.dismiss();
        }
    }

    /**
     * Reached only when the consumer or handleDirectDebitError throws, because onErrorReturn turns
     * other failures into values. Dismissing keeps e_3 from staying on screen.
     */
    private void onDirectDebitError(Throwable throwable) throws Exception {
        e_3.dismiss();
    }

    @SuppressLint("CheckResult")
    private void loadStreamingPromotions() {
        // Same pattern as checkDirectDebit, held by requests so that onDestroy disposes it.
        requests.add(upsellPresenter
                .fetchStreamingPromotion()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handlePromotionsError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPromotionsResult, this::onPromotionsError)
        );
    }

    private com.microsoft.clarity.sj.a handlePromotionsError(Throwable throwable) throws Exception {
        if (throwable instanceof retrofit2.adapter.rxjava2.HttpException && ((retrofit2.adapter.rxjava2.HttpException) throwable).code() == 500) {
            String body = ((retrofit2.adapter.rxjava2.HttpException) throwable).response().errorBody().string();
            JSONObject jObjError;
            jObjError = new JSONObject(body);
            errorCode = jObjError.getString("code");
            return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * With c set, the scan stops at the first promotion whose item, after yb.f.c, equals BONF8 or
     * BONF9. e_3 is dismissed first, and the sj.a.f() that checkDirectDebit emits first shows it
     * again through onDirectDebitResult. Any resource with neither b nor c set goes straight to
     * the check with false, and the check's own result dismisses e_3.
     */
    private void onPromotionsResult(com.microsoft.clarity.sj.a<StreamingPromotionBean> resource) throws Exception {
        if (resource.b) {
            e_3.show();
        } else if (resource.c) {
            boolean hasBonus = false;
            for (StreamingPromotion streamingPromotion : resource.f.getStreamingPromotions()) {
                String promotionItem = com.microsoft.clarity.yb.f.c(streamingPromotion.getItem());
                if (promotionItem.equals("BONF8") || promotionItem.equals("BONF9")) {
                    hasBonus = true;
                    break;
                }
            }
            e_3.dismiss();
            checkDirectDebit(hasBonus);
        } else
            checkDirectDebit(false);

    }

    /**
     * Only a throw from handlePromotionsError or onPromotionsResult lands here. e_3 is dismissed
     * so it does not stay on screen.
     */
    private void onPromotionsError(Throwable throwable) throws Exception {
        e_3.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");
    }

    /**
     * A new picker is built on each call. Continue starts at 0.5 alpha and unclickable, and
     * tapping either plan row enables it, so continueToUpsell can only run after a plan is picked.
     * requireNonNull makes a missing close or row view fail at once with NullPointerException.
     */
    private void showDisneyBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.ErrorDialogTheme);
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_disney);

        ImageView imgClose = bottomSheetDialog.findViewById(R.id.iv_close_bottom);
        ImageView imgPremium = bottomSheetDialog.findViewById(R.id.iv_selected_disney_premium);
        ImageView imgStandard = bottomSheetDialog.findViewById(R.id.iv_selected_standard);
        LinearLayout lyPremium = bottomSheetDialog.findViewById(R.id.ly_content_premium);
        LinearLayout lyStandard = bottomSheetDialog.findViewById(R.id.ly_content_standard);
        Button btnContinue = bottomSheetDialog.findViewById(R.id.btn_continue);

        btnContinue.setAlpha(0.5f);
        btnContinue.setClickable(false);

        bottomSheetDialog.setCancelable(true);

        Objects.requireNonNull(imgClose).setOnClickListener(this::dismissBottomSheet);

        // Each row passes its own icon first and the other row's icon second, so the tapped row
        // turns on and the other turns off.
        Objects.requireNonNull(lyPremium).setOnClickListener(v -> selectPremium(btnContinue, imgPremium, imgStandard, v));

        Objects.requireNonNull(lyStandard).setOnClickListener(v -> selectStandard(btnContinue, imgStandard, imgPremium, v));

        btnContinue.setOnClickListener(this::continueToUpsell);
        // setOnClickListener makes a view clickable again, so this call has to come after it to
        // keep continue disabled until a plan row is tapped.
        btnContinue.setClickable(false);

        bottomSheetDialog.show();
    }

    private void dismissBottomSheet(View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Sets the premium flag and clears the standard flag together, so continueToUpsell never sends
     * both as true.
     */
    private void selectPremium(Button continueButton, ImageView premiumIcon, ImageView standardIcon, View view) {
        continueButton.setAlpha(1f);
        continueButton.setClickable(true);
        Objects.requireNonNull(premiumIcon).setImageResource(R.drawable.ic_selected_on_disney);
        standardIcon.setImageResource(R.drawable.ic_selected_off_disney);
        isDisneyStandard = false;
        isDisneyPremium = true;
    }

    private void selectStandard(Button continueButton, ImageView standardIcon, ImageView premiumIcon, View v) {
        continueButton.setAlpha(1f);
        continueButton.setClickable(true);
        Objects.requireNonNull(standardIcon).setImageResource(R.drawable.ic_selected_on_disney);
        premiumIcon.setImageResource(R.drawable.ic_selected_off_disney);
        isDisneyPremium = false;
        isDisneyStandard = true;
    }

    /**
     * The flags go out under the keys DISENEY_PREMIUM and DISNEY_STANDARD, and the receiver must
     * read those exact keys. The picker is dismissed only after the activity has been started.
     */
    private void continueToUpsell(View v) {
        Intent intent = new Intent(getContext(), UpsellActivity.class);
        intent.putExtra("DISENEY_PREMIUM", isDisneyPremium);
        intent.putExtra("DISNEY_STANDARD", isDisneyStandard);
        startActivity(intent);
        bottomSheetDialog.dismiss();
    }

    /**
     * Shown on the activity's fragment manager, not this fragment's child manager, under the tag
     * TransparentBottomSheet. The fragment itself is passed as the third argument.
     */
    private void showNetflixBottomSheet() {
        com.microsoft.clarity.cj.g netflixSheet = new com.microsoft.clarity.cj.g("", false, this);
        netflixSheet.P(requireActivity().getSupportFragmentManager(), "TransparentBottomSheet");
    }


    /**
     * The received string goes unchanged into the netflixType extra, and the activity is started
     * from the host activity.
     */
    @Override
    public void C(String msisdn) {
        Intent intent = new Intent(getActivity(), UpsellActivity.class);
        intent.putExtra("netflixType", msisdn);
        requireActivity().startActivity(intent);
    }

    /**
     * Start of the whole chain, subscribed through d_3. If no result with c set arrives, the list
     * stays empty and no promotion or direct-debit check runs.
     */
    private void loadOffer() {
        d_3.add(upsellPresenter
                .fetchRegisterUpsell()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleOfferError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOfferResult, throwable -> Timber.e(throwable, "loadOffer: loadOfferError"))
        );
    }

    /**
     * Built like handleUpsellError. Only a 500 body is parsed into errorCode and a message, and
     * any other failure goes to sj.a.c.
     */
    private com.microsoft.clarity.sj.a handleOfferError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 500) {
            String body = ((HttpException) throwable).response().errorBody().string();
            JSONObject jObjError;
            jObjError = new JSONObject(body);
            errorCode = jObjError.getString("code");
            return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void onOfferResult(com.microsoft.clarity.sj.a<UpsellData> resource) throws Exception {
        if (resource.c) {
            // Must be stored before loadStreamingPromotions starts, because the direct-debit
            // result that follows it parses this value. The two follow-up requests start in this
            // order, but their results arrive independently.
            creditScore = resource.f.getMegas();
            loadUpsellItems();
            loadStreamingPromotions();
        }
    }
}
