/*
 * Builds the two JSON requests of a card payment: getToken asks the server for a token, and
 * applyAmexPayment then sends that token together with the card and billing fields. Both read the
 * balance being paid from shared preferences under "balanceToPay", which
 * BaseRepository.createBalanceToPay must have written. Both also take the session id, session
 * kind, current phone, current name and user from BaseRepository state. Most values pass through
 * encrypt before they are added; the session id, the token and the save flag go as plain text.
 * Requests run on the io scheduler and pass the stored session kind to restApi.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.payment.AmexPaymentActivity;
import com.brisarix.telmex.ui.payment.PaymentViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class AmexPaymentRepository extends BaseRepository {

    /**
     * Keys of the top-level request object; several are used by both requests.
     */
    private final String PARAM_ID_SESSION = "id_session";
    private final String PARAM_PHONE = "phone";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_PHONE_TYPE = "phone_type";
    private final String PARAM_AMOUNT = "amount";
    private final String PARAM_TOKEN = "token";
    private final String PARAM_CARD = "card";

    /**
     * In applyAmexPayment "main" carries the session's current phone, while "phone" carries the
     * line being paid.
     */
    private final String PARAM_MAIN = "main";

    // Get token params
    private final String PARAM_TOTAL = "total";
    private final String PARAM_LAST_BALANCE = "last_balance";
    private final String PARAM_SESSION_NAME = "session_name";
    private final String PARAM_MONTH = "month";
    /**
     * Same key text as PARAM_CARD_EXPIRATION, but this one sits at the top level of the token
     * request and that one inside the nested card object.
     */
    private final String PARAM_EXPIRATION = "expiration";

    // Pay params

    private final String PARAM_CARD_NUMBER = "number";
    /**
     * Keys of the nested "card" object built in applyAmexPayment.
     */
    private final String PARAM_CARD_KIND = "kind";
    private final String PARAM_CARD_EXPIRATION = "expiration";
    private final String PARAM_CARD_NAME = "name";
    private final String PARAM_CARD_STREET = "street";
    private final String PARAM_CARD_INT_NUM = "internal_number";
    private final String PARAM_CARD_EXT_NUM = "external_number";
    private final String PARAM_CARD_WARD = "ward";
    private final String PARAM_CARD_ZIP = "zip";
    private final String PARAM_CARD_CITY = "city";
    private final String PARAM_CARD_STATE = "state";
    private final String PARAM_CARD_OFFICE_PHONE = "office_phone";
    private final String PARAM_CARD_HOUSE_PHONE = "house_phone";
    private final String PARAM_CARD_CVC = "cvc";
    private final String PARAM_CARD_SAVE = "save";


    public AmexPaymentRepository(Context context) {
        super(context);
    }

    /**
     * The balance comes from getBalanceToPay, which returns null when nothing is stored under
     * "balanceToPay", so createBalanceToPay must have run before this is called.
     */
    public Observable<TokenResponse> getToken() {
        JsonObject jsonObject = new JsonObject();

        UserBean userBean = this.getCurrentUser();
        PaymentViewModel.BalanceToPay balanceToPay = this.getBalanceToPay();

        jsonObject.addProperty(PARAM_PHONE, encrypt(this.getCurrentPhone()));
        // Amounts lose "$" and then "," before encryption, so "$1,250.00" is sent as
        // encrypt("1250.00"); the previous balance is treated the same way.
        jsonObject.addProperty(PARAM_TOTAL, encrypt(this.removeCommaCharacter(this.remove$Character(balanceToPay.getBalanceBean().getTotalToPay()))));
        jsonObject.addProperty(PARAM_LAST_BALANCE, encrypt(this.removeCommaCharacter(this.remove$Character(balanceToPay.getBalanceBean().getPreviousBalance()))));
        jsonObject.addProperty(PARAM_EXPIRATION, encrypt(balanceToPay.getBalanceBean().getExpiration()));
        jsonObject.addProperty(PARAM_MONTH, encrypt(balanceToPay.getBalanceBean().getMonth()));
        jsonObject.addProperty(PARAM_ID_SESSION, this.getSessionId());
        // "H" for a home user, "N" for any other user.
        jsonObject.addProperty(PARAM_PHONE_TYPE, encrypt(userBean.isHome() ? "H" : "N"));
        jsonObject.addProperty(PARAM_SESSION_NAME, encrypt(this.getCurrentName()));
        jsonObject.addProperty(PARAM_EMAIL, encrypt(userBean.getEmail()));

        Timber.i("getToken: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // The stored session kind ("home" or "business", as saveUser writes it) is the first
        // argument; subscribeOn(io) runs the request off the subscribing thread.
        return restApi.getToken(this.getSessionKind(), requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Needs the TokenResponse from getToken, whose access token is sent unencrypted. The amount
     * comes from the event rather than from the stored balance, so an event amount of "$300" is
     * sent as encrypt("300").
     */
    public Observable<PaymentResponse> applyAmexPayment(TokenResponse token, AmexPaymentActivity.PayAmexEvent payAmexEvent) {

        JsonObject jsonObject = new JsonObject();

        UserBean userBean = this.getCurrentUser();
        PaymentViewModel.BalanceToPay balanceToPay = this.getBalanceToPay();

        jsonObject.addProperty(PARAM_ID_SESSION, this.getSessionId());
        jsonObject.addProperty(PARAM_EMAIL, this.encrypt(userBean.getEmail()));
        // The paid line is read from the stored BalanceToPay, not from the current phone.
        jsonObject.addProperty(PARAM_PHONE, this.encrypt(balanceToPay.getTelephone()));
        jsonObject.addProperty(PARAM_MAIN, this.encrypt(this.getCurrentPhone()));
        jsonObject.addProperty(PARAM_PHONE_TYPE, this.encrypt(userBean.isHome() ? "H" : "N"));
        jsonObject.addProperty(PARAM_AMOUNT, this.encrypt(this.removeCommaCharacter(this.remove$Character(payAmexEvent.getAmount()))));
        jsonObject.addProperty(PARAM_TOKEN, token.getAccess().getToken());

        // Card and billing address travel as a nested object under "card".
        JsonObject car = new JsonObject();

        car.addProperty(PARAM_CARD_NUMBER, this.encrypt(payAmexEvent.getCard()));
        car.addProperty(PARAM_CARD_EXPIRATION, this.encrypt(payAmexEvent.getExpiration()));
        // The card kind is fixed to "A" on every request from this method.
        car.addProperty(PARAM_CARD_KIND, this.encrypt("A"));
        car.addProperty(PARAM_CARD_CVC, this.encrypt(payAmexEvent.getCvv()));
        car.addProperty(PARAM_CARD_NAME, this.encrypt(payAmexEvent.getName()));
        car.addProperty(PARAM_CARD_STREET, this.encrypt(payAmexEvent.getStreet()));
        car.addProperty(PARAM_CARD_EXT_NUM, this.encrypt(payAmexEvent.getExtNum()));
        // The internal number and both phone fields are not taken from the event; each is sent as
        // the encryption of an empty string.
        car.addProperty(PARAM_CARD_INT_NUM, this.encrypt(""));
        car.addProperty(PARAM_CARD_WARD, this.encrypt(payAmexEvent.getNeighbour()));
        car.addProperty(PARAM_CARD_ZIP, this.encrypt(payAmexEvent.getZip()));
        car.addProperty(PARAM_CARD_CITY, this.encrypt(payAmexEvent.getCity()));
        car.addProperty(PARAM_CARD_STATE, this.encrypt(payAmexEvent.getState()));
        car.addProperty(PARAM_CARD_HOUSE_PHONE, this.encrypt(""));
        car.addProperty(PARAM_CARD_OFFICE_PHONE, this.encrypt(""));
        // Sent unencrypted, as "NO" on every call.
        car.addProperty(PARAM_CARD_SAVE, "NO");

        jsonObject.add(PARAM_CARD, car);

        Timber.i("pay");

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        return restApi.payWithOtherCard(this.getSessionKind(), requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Gson returns null for a null string, so this yields null when the key was never written;
     * both request builders dereference it directly.
     */
    public PaymentViewModel.BalanceToPay getBalanceToPay() {
        Gson gson = new Gson();
        String json = sharedPreferencesManager.getString("balanceToPay");
        return gson.fromJson(json, PaymentViewModel.BalanceToPay.class);
    }

    /**
     * Input must be non-null; removes every "$", e.g. "$1,250" becomes "1,250".
     */
    private String remove$Character(String string) {
        return string.replace("$", "");
    }

    /**
     * Removes every comma and is applied after remove$Character, e.g. "1,250" becomes "1250".
     */
    private String removeCommaCharacter(String string) {
        return string.replace(",", "");
    }
}
