/*
 * Supplies the receipt screen for each phone line. getReceiptViewData returns the cached view data
 * for a card key. When that is empty, it fetches the balance, stores it as the current balance and
 * as the balance to pay, builds view data with the owner's name and service URLs, and caches the
 * result. Other methods post invoice-month, invoice e-mail, paperless status and sign-up, and
 * agreement requests, and download the invoice PDF to pdfFiles/invoice.pdf. Requests read the
 * session id from a user object taken once in the constructor.
 */
package com.brisarix.telmex.data;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.brisarix.telmex.R;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.invoice.MonthsBean;
import com.brisarix.telmex.ui.myservices.MyServicesViewModel;
import com.brisarix.telmex.ui.receipt.ReceiptViewData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class ReceiptRepository extends BaseRepository {

    private final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String PATH = "pdfFiles/";

    /**
     * Receipt view data keyed by business card key. Access is synchronized on the array itself
     * because the remote fetch fills it from a background scheduler.
     */
    private SparseArray<ReceiptViewData> receiptViewDataCache;
    /**
     * Set once in the constructor from getCurrentUser() and never reassigned, so every method here
     * reads that same object.
     */
    private UserBean currentUser;
    private File mStorage;
    private final com.microsoft.clarity.gd.i upsell;
    private final String PARAM_ID_SESSION;
    private final String PARAM_PHONE;
    private final String PARAM_EMAIL;
    private final String PARAM_FULLNAME;
    private final String PARAM_DATE;

    public ReceiptRepository(Context context) {
        super(context);

        receiptViewDataCache = new SparseArray<>();
        PARAM_ID_SESSION = "id_session";
        PARAM_PHONE = "phone";
        PARAM_EMAIL = "email";
        PARAM_FULLNAME = "fullname";
        PARAM_DATE = "date";
        currentUser = getCurrentUser();
        upsell = new com.microsoft.clarity.gd.i(context, false);

        File mStorageReference = context.getFilesDir();
        mStorage = new File(mStorageReference, PATH);

        // Creates pdfFiles/ once. A failed mkdirs is only logged, and saveInvoice will then hit an
        // IOException and emit false.
        if (!mStorage.exists()) {

            if (!mStorage.mkdirs()) {
                Timber.d("ReceiptRepository: Could not create storage directory: " + mStorage.getAbsolutePath());
            }
        }
    }

    public Observable<ReceiptViewData> getReceiptViewData(int businessCardPosition, int businessCardKey, String telephone) {
        // Stores the phone as the current line before the fetch, so getCurrentPhone inside the
        // remote mapping returns this number.
        setCurrentPhone(telephone);

        // concat subscribes to the remote fetch only when the cached item is filtered out as
        // empty. On a cache hit, first completes and the network is never touched. If both are
        // empty, first emits a new empty ReceiptViewData as its default.
        return Observable.concat(getReceiptViewDataCached(businessCardKey), getReceiptViewDataRemote(businessCardPosition, businessCardKey, telephone))
                .filter(receiptViewData -> !receiptViewData.isEmpty())
                .first(new ReceiptViewData())
                .toObservable();
    }

    private Observable<ReceiptViewData> getReceiptViewDataCached(int businessCardKey) {
        ReceiptViewData cached;
        synchronized (receiptViewDataCache) {
            // A missing key yields a fresh empty ReceiptViewData, which the filter in
            // getReceiptViewData drops.
            cached = receiptViewDataCache.get(businessCardKey, new ReceiptViewData());
        }
        return Observable.just(cached);
    }

    private Observable<ReceiptViewData> getReceiptViewDataRemote(int businessCardPosition, int businessCardKey, String telephone) {
        return getBalance(telephone)
                .map(balanceBean -> {
                    // The balance is stored as current before the view data is built, because the
                    // activation lookup below reads getCurrentBalanceBean() for business users.
                    setCurrentBalanceBean(balanceBean);
                    createBalanceToPay(balanceBean);

                    String activation = currentUser.isHome() ? currentUser.getActivation() : getCurrentBalanceBean().getActivation();

                    // getCurrentName(position) also records the name as the session's current
                    // name.
                    ReceiptViewData receiptViewData = new ReceiptViewData(
                            balanceBean.getCode(), isIvrActive(activation), getCurrentName(businessCardPosition),
                            getCurrentPhone(), balanceBean.getTotalToPay(), balanceBean.getExpiration(),
                            getUpsellUrl(telephone), getSsidlUrl(), getTaelUrl()
                    );

                    synchronized (receiptViewDataCache) {
                        // Only built results are cached, so a failed balance request caches
                        // nothing and the next call fetches again.
                        receiptViewDataCache.put(businessCardKey, receiptViewData);
                    }

                    return receiptViewData;
                });
    }

    private Observable<BalanceBean> getBalance(String telephone) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        // The phone is encrypted here, unlike the other requests of this class, which send it as
        // given.
        jo.addProperty(PARAM_PHONE, encrypt(telephone));
        Timber.i("getBalance: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getCurrentBalance(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.computation());
    }

    public Observable<MonthsBean> getMonths(String telephone) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, telephone);
        Timber.i("getMonths: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getMonths(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.computation());
    }

    public Observable<PaperlessBean> validatePaperless(String telephone) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, telephone);
        Timber.i("validatePaperless: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.validatePaperless(getSessionKind(), requestBody)
                .map(paperlessBean -> {
                    // The boolean from isPaperlessActive is not used; the call runs for its effect
                    // on MyServicesViewModel.isPaperlessActive.
                    isPaperlessActive(paperlessBean.getCode());
                    return paperlessBean;
                })
                .subscribeOn(Schedulers.computation());
    }

    public Observable<PaperlessBean> activatePaperless(int businessCardPosition, String telephone) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, telephone);
        jo.addProperty(PARAM_EMAIL, currentUser.getEmail());
        jo.addProperty(PARAM_FULLNAME, getCurrentName(businessCardPosition));
        Timber.i("activatePaperless: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.signupPaperless(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.newThread());
    }

    public Observable<BaseBean> sendInvoice(String telephone, String date) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, telephone);
        jo.addProperty(PARAM_EMAIL, currentUser.getEmail());
        jo.addProperty(PARAM_DATE, date);
        Timber.i("sendInvoice: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.sendInvoice(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.computation());
    }

    public Observable<Boolean> showInvoice(String telephone, String date) {
        // flatMap hands the downloaded stream to saveInvoice, which writes it to disk and emits
        // true or false.
        return downloadInvoice(telephone, date)
                .flatMap(this::saveInvoice);
    }

    private Observable<InputStream> downloadInvoice(String telephone, String date) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, telephone);
        jo.addProperty(PARAM_DATE, date);
        Timber.i("downloadInvoice: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.downloadInvoice(getSessionKind(), requestBody)
                .map(ResponseBody::byteStream)
                .subscribeOn(Schedulers.computation());
    }

    private Observable<Boolean> saveInvoice(InputStream invoiceRawData) {

        File pdfFile = new File(mStorage, "invoice.pdf");
        Observable<Boolean> observable;

        try {

            // createNewFile only reports whether the file existed. Either way, the
            // FileOutputStream below truncates and overwrites it.
            if(pdfFile.createNewFile()){
                Timber.i("saveInvoice: the file was created");
            }else{
                Timber.i("saveInvoice: the file already exists");
            }

            Timber.i("saveInvoice: " + Arrays.toString(mStorage.list()));

            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {

                byte[] buffer = new byte[1024];
                int length;

                // read returns -1 at the end of the stream; copying in 1024-byte chunks keeps
                // memory use fixed whatever the PDF size.
                while ((length = invoiceRawData.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
            }

            observable = Observable.just(true);

        } catch (IOException e) {
            e.printStackTrace();

            // A write failure becomes a false emission instead of an error signal, so subscribers
            // see errors only from the download itself.
            observable = Observable.just(false);
        }

        return observable;
    }

    public Observable<com.brisarix.telmex.model.main.AgreementResponseBean> getAgreement(String telephone) {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_PHONE, telephone);
        // Unlike the other requests, this one sends only the phone, with no session id or session
        // kind.
        return restApi.getAgreementData(RequestBody.create(JSON, jo.toString()))
                .subscribeOn(Schedulers.computation());
    }

    /** The selected line's upsell: its package, its streaming services and the promotions that apply. */
    public com.microsoft.clarity.gd.i getUpsell() {
        return upsell;
    }

    public String getTelcelOfferUrl() {
        return resources.getString(R.string.service_url_telcel_offer);
    }

    public int getBusinessCardsSize() {
        // Home users count as one card, and business users have one card per business entry.
        return currentUser.isHome() ? 1 : currentUser.getBusinessBeen().size();
    }

    private String getCurrentName(int businessCardPosition) {
        String name;

        if (currentUser.isHome()) {

            // The home name is name, last name and surname joined by single spaces, e.g. "A B C".
            name = String.format(
                    "%s %s %s",
                    currentUser.getName(),
                    currentUser.getLastName(),
                    currentUser.getSurname()
            );
        } else {
            name = currentUser.getBusinessBeen().get(businessCardPosition).getBusinessName();
        }

        // The computed name becomes the session's current name, which is read back through
        // getCurrentName().
        setCurrentName(name);

        return name;
    }

    public List<String> getPhoneList(int businessCardPosition) {
        // businessCardPosition is ignored for home users; for business users it must be a valid
        // index, or get throws.
        return currentUser.isHome() ?
                currentUser.getPhoneLines() :
                currentUser.getBusinessBeen().get(businessCardPosition).getPhoneLinesList();
    }

    public boolean isBusinessSession() {
        return !currentUser.isHome();
    }

    public void clearCache() {
        // After clearing, the next getReceiptViewData for each key goes to the network.
        synchronized (receiptViewDataCache) {
            receiptViewDataCache.clear();
        }
    }

    private boolean isPaperlessActive(String code) {
        boolean isActive = false;

        // "P02" sets the shared flag to -1 and returns false. "P01" sets it to 1 and "P03" sets it
        // to 0, and both return true. Any other code leaves the flag unchanged and returns false,
        // while a null code throws NullPointerException at the switch.
        switch (code) {
            case "P02":
                MyServicesViewModel.isPaperlessActive = -1;
                break;

            case "P01":
                MyServicesViewModel.isPaperlessActive = 1;
                isActive = true;
                break;

            case "P03":
                MyServicesViewModel.isPaperlessActive = 0;
                isActive = true;
        }

        return isActive;
    }

    private String getUpsellUrl(String telephone) {
        // Home and business users get different URL templates, each filled with the phone and the
        // user's e-mail.
        return currentUser.isHome() ?
                resources.getString(R.string.service_url_upsell_home, telephone, currentUser.getEmail()) :
                resources.getString(R.string.service_url_upsell_business, telephone, currentUser.getEmail());
    }

    private String getSsidlUrl() {
        return currentUser.isHome() ?
                resources.getString(R.string.service_url_ssid_home, currentUser.getIdSession()) :
                resources.getString(R.string.service_url_ssid_business, currentUser.getIdSession());
    }

    private String getTaelUrl() {
        // The session username and the decrypted stored password are each Base64-encoded before
        // being placed into the template.
        return currentUser.isHome() ?
                resources.getString(R.string.service_url_tae_home,
                        encodeBase64(getSessionUsername()), encodeBase64(decrypt(getUserPassword()))) :

                resources.getString(R.string.service_url_tae_business,
                        encodeBase64(getSessionUsername()), encodeBase64(decrypt(getUserPassword())));
    }
}
