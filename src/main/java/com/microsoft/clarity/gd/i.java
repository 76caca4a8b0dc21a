package com.microsoft.clarity.gd;

import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IAccount;
import com.brisarix.telmex.data.server.interfaces.IUpsell;
import com.brisarix.telmex.model.main.AgreementResponseBean;
import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.model.upsell.BlockedServicesBean;
import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.model.upsell.DirectDebitBean;
import com.brisarix.telmex.model.upsell.HireResponseBean;
import com.brisarix.telmex.model.upsell.NetflixPromotionBean;
import com.brisarix.telmex.model.upsell.PriceItemBean;
import com.brisarix.telmex.model.upsell.StreamingPromotionBean;
import com.brisarix.telmex.model.upsell.UnRegisterMoleculeHbo;
import com.brisarix.telmex.ui.upsell.OfferData;
import com.brisarix.telmex.ui.upsell.UpsellData;
import com.brisarix.telmex.ui.upsell.VariantData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.microsoft.clarity.domain.UpsellInteractor;
import com.telmex.mitelmex.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Repository (shortened name) of the upsell and entertainment screens. It reads the line's
 * current package and the faster packages it can move to (upsell/offer), the price of each
 * streaming service on each package (upsell/prices), hires a package with its streaming services
 * once the 2FA code is confirmed (tae/send2AFCode, then upsell/contract), and reads the line's
 * blocked services, payment agreement and HBO Max molecule.
 *
 * <p>Backend streaming codes: NFX07 (Netflix with ads), NFX10 (Netflix standard), AMZ (Amazon
 * Prime), DSN (Disney+) and F1 (F1 TV Pro). The offers reply may also carry the line's current
 * package details ("currentSpeed", "currentPrice", "currentName", "technology"), its streaming
 * services ("entertainment"), its streaming promotions ("streamingPromotions"), its direct debit
 * state ("directDebit") and the promotions that apply ("promotions"); what is absent reads as
 * unknown (speed from the package code, no service, no promotion, no direct debit).
 */
public class i extends BaseRepository implements UpsellInteractor {

    /** The backend's Netflix code of each plan the upsell screen offers. */
    private static final String NETFLIX_ADS = "NFX07";
    private static final String NETFLIX_STANDARD = "NFX10";
    private static final String AMAZON = "AMZ";
    private static final String DISNEY = "DSN";
    private static final String FORMULA = "F1";
    private static final String MAX = "HBO";
    private static final String CLARO_VIDEO = "CVD";

    private static final String PARAM_ID_SESSION = "id_session";
    private static final String PARAM_PHONE = "phone";
    private static final String KEY_LAST_PACKAGE = "upsellLastPackage";

    /** upsell/offer and upsell/prices read whole: their beans carry only the code and description. */
    interface Catalog {
        @POST("upsell/offer")
        Observable<JsonObject> getOffers(@Body RequestBody body);

        @POST("upsell/prices")
        Observable<Prices> getPrices(@Body RequestBody body);

        @POST("upsell/contract")
        Observable<NetflixPromotionBean> activatePromotion(@Body RequestBody body);

        @POST("tae/send2AFCode")
        Observable<Code2FaBean> sendCode2FA(@Body RequestBody body);

        @POST("streaming/getTenure")
        Observable<com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean> getTenure(@Body RequestBody body);
    }

    /** Reply of upsell/prices. */
    static class Prices {
        @SerializedName("prices")
        List<PriceItemBean> prices;
    }

    /** The offers reply and the prices reply of one request, read together. */
    private static final class Snapshot {
        final JsonObject offers;
        final List<PriceItemBean> prices;

        Snapshot(JsonObject offers, Prices prices) {
            this.offers = offers;
            this.prices = prices == null || prices.prices == null ? new ArrayList<>() : prices.prices;
        }
    }

    private final boolean newInstance;
    private final Gson gson = new Gson();
    private final IUpsell upsell;
    private final IAccount account;
    private final Catalog catalog;

    /** The last offers and prices read, for the synchronous questions (hasDisney...). */
    private volatile Snapshot snapshot;
    private volatile AgreementResponseBean agreement;
    private UpsellData upsellData;
    private String moleculeId;

    /**
     * @param newInstance true when the screen was opened afresh (a new hire flow): the line's data
     *                    is then always read again instead of reusing the last answer.
     */
    public i(Context context, boolean newInstance) {
        super(context);
        this.newInstance = newInstance;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestApi.backendUrl(BuildConfig.URL_BASE))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder()
                        .connectTimeout(45, TimeUnit.SECONDS)
                        .readTimeout(45, TimeUnit.SECONDS)
                        .build())
                .build();
        upsell = retrofit.create(IUpsell.class);
        account = retrofit.create(IAccount.class);
        catalog = retrofit.create(Catalog.class);
    }

    // ------------------------------------------------------------------ the line and the user

    /** The line served: the current phone, else the session's first line. */
    public String k0() {
        String phone = getCurrentPhone();
        if (TextUtils.isEmpty(phone) && currentUser != null && currentUser.getPhoneLines() != null
                && !currentUser.getPhoneLines().isEmpty()) {
            phone = currentUser.getPhoneLines().get(0);
        }
        if (TextUtils.isEmpty(phone)) {
            phone = getSessionUsername();
        }
        return phone == null ? "" : phone;
    }

    /** The session kind: "home" or "business". */
    public String o0() {
        String kind = getSessionKind();
        return kind == null ? "" : kind;
    }

    /** The service type of the line: "RESIDENCIAL" for home sessions, "NEGOCIO" for business ones. */
    public String t0() {
        return currentUser == null || currentUser.isHome() ? "RESIDENCIAL" : "NEGOCIO";
    }

    /** The signed-in user as the sign-on profile describes it. */
    public UserBean q() {
        JsonObject user = new JsonObject();
        if (currentUser != null) {
            user.addProperty("name", currentUser.getName());
            user.addProperty("email", currentUser.getEmail());
            user.addProperty("mobilePhone", currentUser.getMobile());
            user.addProperty("isBusiness", currentUser.isHome() ? "0" : "1");
        }
        user.addProperty("phone", k0());
        return gson.fromJson(user, UserBean.class);
    }

    /** The line served and its activation type. */
    public PhoneBean p() {
        JsonObject line = new JsonObject();
        line.addProperty("phone", k0());
        line.addProperty("activationType", currentUser == null ? "" : currentUser.getActivation());
        return gson.fromJson(line, PhoneBean.class);
    }

    /** The session id. */
    public String x0() {
        String session = getSessionId();
        return session == null ? "" : session;
    }

    @Override
    public PhoneBean getServiceData() {
        return p();
    }

    @Override
    public UserBean getUserData() {
        return q();
    }

    /** The e-mail of the session's account ("" when there is none). */
    public String getAccountEmail() {
        return currentUser == null || currentUser.getEmail() == null ? "" : currentUser.getEmail();
    }

    /** The user's first name ("" when unknown). */
    public String getUserName() {
        return currentUser == null || currentUser.getName() == null ? "" : currentUser.getName().trim();
    }

    /** The upsell terms and conditions page. */
    public String getTermsUrl() {
        return resources.getString(R.string.upsell_url_terms);
    }

    @Override
    public boolean isEmergentResponseActive() {
        return currentUser != null && currentUser.getActivation() != null && isIvrActive(currentUser.getActivation());
    }

    @Override
    public void setEmergentResponseSource(String source) {
        setEmergentResponse(source, getInfinitumMessage());
    }

    // ------------------------------------------------------------------ current package

    /** The current package chosen for the hire flow screens. */
    public void S0(UpsellData upsellData) {
        this.upsellData = upsellData;
    }

    public UpsellData getSelectedUpsell() {
        return upsellData;
    }

    @Override
    public Observable<UpsellData> getUpsell() {
        return load(true).map(this::currentPackage);
    }

    @Override
    public Observable<UpsellData> getUpsellDefault() {
        return getUpsell();
    }

    @Override
    public Observable<UpsellData> getRegisterUpsell() {
        return getUpsell();
    }

    /**
     * Reads the offers and the prices of the line; the pair is kept for the synchronous questions
     * and, unless fresh (or the repository is a new instance), reused by the next reads.
     */
    private Observable<Snapshot> load(boolean fresh) {
        Snapshot read = snapshot;
        if (!fresh && !newInstance && read != null) {
            return Observable.just(read);
        }
        return Observable.zip(catalog.getOffers(lineBody()), catalog.getPrices(lineBody()), Snapshot::new)
                .doOnNext(loaded -> snapshot = loaded)
                .subscribeOn(Schedulers.io());
    }

    private UpsellData currentPackage(Snapshot read) {
        JsonObject reply = read.offers;
        String code = text(reply, "currentPackage");
        String speed = text(reply, "currentSpeed");
        if (speed.isEmpty()) {
            speed = code.replaceAll("\\D", "");
        }
        String price = text(reply, "currentPrice");
        Set<String> owned = entertainment(reply);
        boolean netflix = owned.contains(NETFLIX_ADS) || owned.contains(NETFLIX_STANDARD);
        UpsellData data = new UpsellData(code, price.isEmpty() ? "" : j.j(price, "0"), "0",
                text(reply, "technology"), 1, 0, speed.isEmpty() ? "0" : speed, false,
                owned.contains(FORMULA), owned.contains(AMAZON), owned.contains(MAX), netflix, owned.contains(DISNEY),
                false, false, false, false, text(reply, "currentName"), false, "$0");
        data.setClaroVideo(owned.contains(CLARO_VIDEO));
        data.setCurrentEntertainment(netflix ? (owned.contains(NETFLIX_ADS) ? NETFLIX_ADS : NETFLIX_STANDARD) : "");
        return data;
    }

    /** The streaming codes the line has ("entertainment"). */
    private static Set<String> entertainment(JsonObject reply) {
        Set<String> codes = new LinkedHashSet<>();
        JsonElement list = reply == null ? null : reply.get("entertainment");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                codes.add(e.getAsString().trim().toUpperCase());
            }
        }
        return codes;
    }

    // ------------------------------------------------------------------ offers

    @Override
    public Observable<List<OfferData>> getOffers(boolean formula, boolean amazon, boolean hbo, boolean netflix,
                                                 boolean disney, boolean appleTv, boolean mvsHub, boolean starTv,
                                                 String netflixType) {
        // On the main thread: the upsell screen's add-on switches draw these offers straight from their streams.
        return load(false).map(read -> offers(read, formula, amazon, hbo, netflix, disney, appleTv, mvsHub, starTv,
                netflixType == null ? "" : netflixType)).observeOn(AndroidSchedulers.mainThread());
    }

    private List<OfferData> offers(Snapshot read, boolean formula, boolean amazon, boolean hbo, boolean netflix,
                                   boolean disney, boolean appleTv, boolean mvsHub, boolean starTv, String netflixType) {
        List<OfferData> offers = new ArrayList<>();
        JsonElement packages = read.offers.get("offers");
        if (packages == null || !packages.isJsonArray()) {
            return offers;
        }
        boolean first = true;
        for (JsonElement element : packages.getAsJsonArray()) {
            JsonObject pkg = element.getAsJsonObject();
            String code = text(pkg, "code");
            String speed = text(pkg, "speed");
            // Services the line can't get on this package (no price for them) leave it out.
            BigDecimal base = j.amount(text(pkg, "price"));
            BigDecimal streaming = BigDecimal.ZERO;
            boolean available = true;
            for (String service : selected(formula, amazon, disney)) {
                String price = price(read, code, service);
                available &= price != null;
                streaming = streaming.add(j.amount(price));
            }
            List<String> netflixCodes = new ArrayList<>();
            if (netflix) {
                for (String nfx : new String[]{NETFLIX_ADS, NETFLIX_STANDARD}) {
                    if (price(read, code, nfx) != null) {
                        netflixCodes.add(nfx);
                    }
                }
                available &= !netflixCodes.isEmpty();
            }
            if (!available) {
                continue;
            }
            String monthly = j.money(base.add(streaming));
            String name = text(pkg, "name");
            OfferData offer;
            if (netflix) {
                List<VariantData> variants = new ArrayList<>();
                for (String nfx : netflixCodes) {
                    String nfxPrice = price(read, code, nfx);
                    // The price already includes Netflix, so no extra (bonus) price is added on top.
                    VariantData variant = new VariantData(nfx, netflixName(nfx), nfx, "");
                    variant.setPrice(j.money(base.add(streaming).add(j.amount(nfxPrice))));
                    variant.setMegas(speed);
                    variants.add(variant);
                }
                int selected = Math.max(0, netflixCodes.indexOf(netflixCode(netflixType, netflixCodes)));
                offer = new OfferData("$0", netflixCodes.get(selected), code, speed, "0", "", 1, false, selected,
                        withDisneyPlans(variants, disney), formula, amazon, hbo, disney, appleTv, mvsHub, starTv,
                        first, "", netflixName(netflixCodes.get(selected)), "", name, "",
                        netflixType.equals("NETFLIX_TYPE_PREMIUM"), "", null, null);
            } else {
                offer = new OfferData("$0", "", code, speed, "0", "", 1, false, 0, formula, amazon, hbo, disney,
                        appleTv, mvsHub, starTv, first, "", "", "", name, "", false, "", null, null);
                VariantData variant = offer.getPrices().get(0);
                variant.setPrice(monthly);
                variant.setMegas(speed);
                offer.setPrices(withDisneyPlans(offer.getPrices(), disney));
            }
            offers.add(offer);
            first = false;
        }
        return offers;
    }

    /**
     * With Disney+ chosen every variant also comes as a premium plan (the backend has one Disney+
     * price, so both cost the same); the screen keeps the plan the user picked.
     */
    private static List<VariantData> withDisneyPlans(List<VariantData> variants, boolean disney) {
        if (!disney) {
            return variants;
        }
        List<VariantData> all = new ArrayList<>(variants);
        for (VariantData standard : variants) {
            VariantData premium = standard.getNetflixCode() == null || standard.getNetflixCode().isEmpty()
                    ? new VariantData(standard.getCode())
                    : new VariantData(standard.getCode(), standard.getNetflixDetail(), standard.getNetflixCode(),
                    standard.getNetflixBonus());
            premium.setPrice(standard.getPrice());
            premium.setMegas(standard.getMegas());
            premium.setDisneyPremium(true);
            all.add(premium);
        }
        return all;
    }

    private static List<String> selected(boolean formula, boolean amazon, boolean disney) {
        List<String> services = new ArrayList<>();
        if (formula) {
            services.add(FORMULA);
        }
        if (amazon) {
            services.add(AMAZON);
        }
        if (disney) {
            services.add(DISNEY);
        }
        return services;
    }

    /** The Netflix code of a plan type among those offered: ads, else standard (premium = the dearest). */
    private static String netflixCode(String netflixType, List<String> offered) {
        if (netflixType.equals("NETFLIX_TYPE_ADS") && offered.contains(NETFLIX_ADS)) {
            return NETFLIX_ADS;
        }
        if (offered.contains(NETFLIX_STANDARD)) {
            return NETFLIX_STANDARD;
        }
        return offered.get(0);
    }

    private static String netflixName(String code) {
        return NETFLIX_ADS.equals(code) ? "Netflix Estándar con anuncios" : "Netflix Estándar";
    }

    /** The price of a streaming service on a package; null when the line can't get it there. */
    private static String price(Snapshot read, String packageCode, String service) {
        for (PriceItemBean item : read.prices) {
            if (service.equalsIgnoreCase(value(item.getEntretainment()))
                    && packageCode.equalsIgnoreCase(value(item.getCodeService()))) {
                return value(item.getPrice());
            }
        }
        return null;
    }

    /** Whether a streaming service is priced for any package of the last offers read. */
    private boolean offered(String service) {
        Snapshot read = snapshot;
        if (read == null) {
            return false;
        }
        for (PriceItemBean item : read.prices) {
            if (service.equalsIgnoreCase(value(item.getEntretainment()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasDisney() {
        return offered(DISNEY);
    }

    @Override
    public boolean hasFormula() {
        return offered(FORMULA);
    }

    @Override
    public boolean hasNetflix() {
        return offered(NETFLIX_ADS) || offered(NETFLIX_STANDARD);
    }

    @Override
    public boolean hasAmazon() {
        return offered(AMAZON);
    }

    /** The backend's streaming catalog has no HBO Max: it is hired through Claro video. */
    @Override
    public boolean hasHbo() {
        return false;
    }

    /** The backend's streaming catalog has no MVS Hub. */
    @Override
    public boolean hasMvs() {
        return false;
    }

    /** The backend's streaming catalog has no Star TV. */
    @Override
    public boolean hasStarTv() {
        return false;
    }

    /**
     * Whether the last offers read announce a promotion ("promotions": AMAZON_GIFT_CARD,
     * AMAZON_EXCLUSIVE, AMAZON_THREE_MONTHS, AMAZON_ONE_MONTH, COMBO...).
     */
    @Override
    public boolean hasPromotion(String promotion) {
        Snapshot read = snapshot;
        JsonElement list = read == null ? null : read.offers.get("promotions");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (promotion.equalsIgnoreCase(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Netflix, Disney+ and F1 TV Pro as offered on the line. */
    public boolean A0() {
        return hasNetflix();
    }

    public boolean B0() {
        return hasDisney();
    }

    public boolean G0() {
        return hasFormula();
    }

    /** Whether the line gets the Amazon gift card when it hires Amazon Prime. */
    public Boolean J() {
        return hasAmazon() && hasPromotion("AMAZON_GIFT_CARD");
    }

    // ------------------------------------------------------------------ promotions and debit

    @Override
    public Observable<StreamingPromotionBean> getStreamingPromotion() {
        return load(false).map(read -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("code", "00");
            JsonElement list = read.offers.get("streamingPromotions");
            bean.add("streamingPromotions", list != null && list.isJsonArray() ? list : new JsonArray());
            return gson.fromJson(bean, StreamingPromotionBean.class);
        });
    }

    @Override
    public Observable<DirectDebitBean> getDirectDebit() {
        return load(false).map(read -> {
            JsonElement flag = read.offers.get("directDebit");
            boolean domiciled = flag != null && flag.isJsonPrimitive()
                    && (flag.getAsString().equalsIgnoreCase("true") || flag.getAsString().equals("1")
                    || flag.getAsString().equalsIgnoreCase("S"));
            DirectDebitBean bean = new DirectDebitBean();
            bean.setCode(domiciled ? "00" : "01");
            bean.setDescription(domiciled ? "Tu recibo está domiciliado." : "Tu recibo no está domiciliado.");
            return bean;
        });
    }

    /** Hires the Netflix plan of the line's current package (its promotion). */
    @Override
    public Observable<NetflixPromotionBean> getNetflixPromotion() {
        JsonObject body = line();
        String current = upsellData == null ? "" : upsellData.getCurrentEntertainment();
        body.addProperty("netflixCode", current.isEmpty() ? NETFLIX_ADS : current);
        return catalog.activatePromotion(json(body)).subscribeOn(Schedulers.io());
    }

    /** Loads the line's payment agreement in the background; {@link #getAgreement()} gives it. */
    public void prefetchAgreement() {
        JsonObject body = line();
        account.getAgreementData(json(body))
                .subscribeOn(Schedulers.io())
                .subscribe(reply -> agreement = reply, error -> Timber.e(error, "agreement"));
    }

    /** The line's payment agreement, null until loaded or when it couldn't be read. */
    public AgreementResponseBean getAgreement() {
        return agreement;
    }

    /** What the line still owes of its last balance (the last balance less the payments made), "0" when paid. */
    public String getOverdueBalance() {
        BigDecimal owed = j.amount(getCurrentBalanceBean().getPreviousBalance()).subtract(j.amount(getCurrentBalanceBean().getPayments()));
        return owed.signum() > 0 ? owed.toPlainString() : "0";
    }

    // ------------------------------------------------------------------ hire

    /** Sends the 2FA code that confirms the hire of the offer. */
    public Observable<Code2FaBean> P0(String offerCode) {
        JsonObject body = line();
        body.addProperty("product", offerCode);
        return catalog.sendCode2FA(json(body)).subscribeOn(Schedulers.io());
    }

    /**
     * Hires the offer's package and the streaming services it adds (those the current package
     * lacks) with the 2FA code.
     */
    public Observable<HireResponseBean> z0(OfferData offer, String extraDescription, String code2fa,
                                            boolean disneyPremium, String netflixFlag) {
        JsonObject body = line();
        body.addProperty("packageCode", packageCode(offer));
        body.addProperty("code2FA", code2fa);
        body.addProperty("description", extraDescription == null ? "" : extraDescription);
        body.addProperty("disneyPremium", disneyPremium);
        body.addProperty("netflixFlag", netflixFlag);
        UpsellData current = upsellData;
        if (offer.isNetflix() && (current == null || !current.isNetflix())) {
            body.addProperty("netflixCode", offer.getPrices().get(offer.getSelectedPrice()).getNetflixCode());
        }
        if (offer.isAmazon() && (current == null || !current.isAmazon())) {
            body.addProperty("entertainment", AMAZON);
        }
        if (offer.isDisneyPlus() && (current == null || !current.isDisneyPlus())) {
            body.addProperty("entretainment", DISNEY);
        }
        if (offer.isFormula() && (current == null || !current.isFormula())) {
            body.addProperty("streamingCode", FORMULA);
        }
        return upsell.hirePackage(json(body))
                .doOnNext(reply -> sharedPreferencesManager.setString(KEY_LAST_PACKAGE, packageCode(offer)))
                .subscribeOn(Schedulers.io());
    }

    /** The code of the package last hired ("" before any hire). */
    public String getLastPackage() {
        String code = sharedPreferencesManager.getString(KEY_LAST_PACKAGE);
        return code == null ? "" : code;
    }

    /** The package of an offer: the one of its speed among the packages last read. */
    private String packageCode(OfferData offer) {
        Snapshot read = snapshot;
        JsonElement packages = read == null ? null : read.offers.get("offers");
        if (packages != null && packages.isJsonArray()) {
            for (JsonElement element : packages.getAsJsonArray()) {
                if (offer.getMegaBytes().equals(text(element.getAsJsonObject(), "speed"))) {
                    return text(element.getAsJsonObject(), "code");
                }
            }
        }
        return offer.getCode();
    }

    @Override
    public Observable<com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean> getEntertainmentServices() {
        return catalog.getTenure(lineBody()).subscribeOn(Schedulers.io());
    }

    /** The services the line can't hire, by category. */
    public Observable<BlockedServicesBean> T0() {
        return upsell.getBlockedServices(json(line())).subscribeOn(Schedulers.io());
    }

    // ------------------------------------------------------------------ HBO Max

    @Override
    public Observable<ConsultMoleculeHbo> consultMoleculeHbo() {
        return upsell.getConsultMoleculeHbo(json(line()))
                .doOnNext(reply -> moleculeId = reply.getIdMolecula())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UnRegisterMoleculeHbo> unregisterMoleculeHbo(String type) {
        JsonObject body = line();
        if (moleculeId != null) {
            body.addProperty("idMolecula", moleculeId);
        }
        body.addProperty("type", type);
        return upsell.getUnRegisterServiceHbo(json(body)).subscribeOn(Schedulers.io());
    }

    // ------------------------------------------------------------------ helpers

    /** The session and the line, the fields every upsell request carries. */
    private JsonObject line() {
        JsonObject body = new JsonObject();
        body.addProperty(PARAM_ID_SESSION, x0());
        body.addProperty(PARAM_PHONE, k0());
        return body;
    }

    private RequestBody lineBody() {
        return json(line());
    }

    private RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }

    private static String value(PriceItemBean.Value value) {
        return value == null || value.a() == null ? "" : value.a().trim();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
