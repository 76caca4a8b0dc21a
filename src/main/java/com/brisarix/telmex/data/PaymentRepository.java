/*
 * Prepares a card payment for a line. getBalance fetches the balance of a chosen phone and
 * remembers that phone. createBalanceToPay pairs the phone with the returned balance and saves the
 * pair as JSON in shared preferences. getPaymentUrl then encrypts the pair's details, together
 * with the user's data, into the request for a payment token. The constructor reloads the saved
 * pair, so a payment can be requested from a new instance after the balance was chosen elsewhere.
 */
package com.brisarix.telmex.data;

import android.content.Context;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.payment.PaymentViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class PaymentRepository extends BaseRepository {

    private final String PARAM_ID_SESSION;
    private final String PARAM_PHONE;
    private final String PARAM_EMAIL;
    private final String PARAM_PHONE_TYPE;
    private final String PARAM_TOTAL;
    private final String PARAM_LAST_BALANCE;
    private final String PARAM_SESSION_NAME;
    private final String PARAM_EXPIRATION;
    private final String PARAM_MAIN;

    /**
     * Phone and balance of the debt being paid; null until createBalanceToPay runs or a saved copy
     * exists.
     */
    private PaymentViewModel.BalanceToPay balanceToPay;
    /**
     * Phone from the last getBalance call on this instance; null if getBalance has not run.
     */
    private String telephone;

    public PaymentRepository(Context context) {
        super(context);

        PARAM_ID_SESSION = "id_session";
        PARAM_PHONE = "phone";
        PARAM_EMAIL = "email";
        PARAM_PHONE_TYPE = "phone_type";
        PARAM_TOTAL = "total";
        PARAM_LAST_BALANCE = "last_balance";
        PARAM_SESSION_NAME = "session_name";
        PARAM_EXPIRATION = "expiration";
        PARAM_MAIN = "main";

        balanceToPay = getBalanceToPay();
    }

    @Override
    public void createBalanceToPay(BalanceBean balanceBean) {
        // Relies on getBalance having set telephone first, so that the phone matches balanceBean;
        // saving under "balanceToPay" lets getBalanceToPay and later instances see the pair.
        balanceToPay = new PaymentViewModel.BalanceToPay(telephone, balanceBean);
        sharedPreferencesManager.setString("balanceToPay", new Gson().toJson(balanceToPay));
    }

    public Observable<TokenResponse> getPaymentUrl(String amount) {

        JsonObject jo = new JsonObject();

        UserBean userBean = getCurrentUser();

        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, encrypt(balanceToPay.getTelephone()));
        jo.addProperty(PARAM_EMAIL, encrypt(userBean.getEmail()));
        // The line type is sent as "H" for home users and "N" otherwise.
        jo.addProperty(PARAM_PHONE_TYPE, encrypt(userBean.isHome() ? "H" : "N"));
        jo.addProperty(PARAM_TOTAL, encrypt(removeCommaCharacter(amount)));
        // Amounts lose the dollar sign and grouping commas before encryption, e.g. "$1,234.50"
        // becomes "1234.50".
        jo.addProperty(PARAM_LAST_BALANCE, encrypt(removeCommaCharacter(remove$Character(balanceToPay.getBalanceBean().getPreviousBalance()))));
        jo.addProperty(PARAM_SESSION_NAME, encrypt(getCurrentName()));
        jo.addProperty(PARAM_EXPIRATION, encrypt(balanceToPay.getBalanceBean().getExpiration()));
        jo.addProperty(PARAM_MAIN, encrypt(getCurrentPhone()));

        Timber.i("getUrlPago: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getPaymentUrl(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BalanceBean> getBalance(@NonNull String telephone) {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, encrypt(telephone));
        this.telephone = telephone;
        Timber.i("getBalanceForPage: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getCurrentBalance(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.newThread());
    }

    public PaymentViewModel.BalanceToPay getBalanceToPay() {
        return (new Gson()).fromJson(sharedPreferencesManager.getString("balanceToPay"), PaymentViewModel.BalanceToPay.class);
    }

    private String remove$Character(String value) {
        return value.replace("$", "");
    }

    private String removeCommaCharacter(String value) {
        return value.replace(",", "");
    }
}
