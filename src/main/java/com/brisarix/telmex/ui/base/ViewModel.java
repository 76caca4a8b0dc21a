/*
 * Base for the screens' view models. It reads the stored session user and current balance from
 * TelmexApp's shared preferences (JSON via Gson) and derives name, phone list and IVR activation
 * from them. It also stores result data for the response screen. Response codes are checked here,
 * and session-ending codes are announced on a static subject shared by all instances. Methods that
 * dereference the user expect a session to be stored.
 */
package com.brisarix.telmex.ui.base;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.Gson;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.payment.PaymentViewModel;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;

@Deprecated
public abstract class ViewModel {

    protected static boolean claroVideoActive;
    protected static boolean shouldPayAnotherLine;

    public static int isPaperlessActive = 0;

    private static final Subject<Object> onResponseViewSubject = PublishSubject.create();
    private static final Subject<Object> onInvalidSessionSubject = PublishSubject.create();

    /**
     * Selected business and phone line, shared by all instances. Both start at 0, so the
     * no-argument getters use the first business and its first line.
     */
    private static int currentBusinessIndex = 0;
    private static int currentTelephoneIndex = 0;

    protected MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    protected RestApi restApi;

    protected ViewModel() {
        restApi = new RestApi("https://app.example/api/");
    }

    public boolean validateResponseCode(String responseCode) {
        boolean response = true;
        // The cases fall through. "00" returns true. "T65", "05" and "403" emit on the
        // invalid-session subject, fall into default and return false. Any other code returns
        // false. A null code throws NullPointerException from the string switch.
        switch (responseCode) {
            case "T65":
            case "05":
            case "403":
                onInvalidSessionSubject.onNext(true);
            default:
                response = false;
            case "00":
                break;
        }
        return response;
    }

    // SETTERS
    public void setResponse(@NonNull String responseDescription) {
        // Stored under "responseKey", the same key BaseActivity.openIvr writes. The subject then
        // signals that a result was recorded.
        TelmexApp.sharedPreferencesManager.setString("responseKey", responseDescription);
        onResponseViewSubject.onNext(new Object());
    }

    public void setResponse(@NonNull String responseTitle, @NonNull String responseDescription) {
        TelmexApp.sharedPreferencesManager.setString("responseKey", responseTitle);
        TelmexApp.sharedPreferencesManager.setString("responseData", responseDescription);
        onResponseViewSubject.onNext(new Object());
    }

    public boolean isUserActive() {
        return TelmexApp.sharedPreferencesManager.hasKey("sessionUser");
    }

    protected final String getSessionKind() {
        return TelmexApp.sharedPreferencesManager.getString("sessionKind");
    }


    protected final String getSessionId() {
        return TelmexApp.sharedPreferencesManager.getString("sessionId");
    }

    public boolean isUserActivationIVR() {
        UserBean userBean = getCurrentUser();
        // Home users carry the activation code themselves; others take it from the stored balance,
        // which falls back to an empty BalanceBean. The method returns true only for "I".
        String active = userBean.isHome() ? userBean.getActivation() : getCurrentBalanceBean().getActivation();
        return active.equals("I");
    }

    public String getMessage() {
        UserBean userBean = getCurrentUser();
        if (userBean != null) {
            return userBean.isHome() ?
                    userBean.getMessage()
                    : getCurrentBalanceBean().getMessage();
        } else {
            return "";
        }
    }

    protected final List<String> getPhoneList(int businessIndex) {
        final UserBean userBean = getCurrentUser();
        // Home users have a single phone list. Business users have one list per business, so
        // businessIndex must lie within getBusinessBeen().
        return userBean.isHome() ? userBean.getPhoneLines() : userBean.getBusinessBeen().get(businessIndex).getPhoneLinesList();
    }

    protected final List<String> getPhoneList() {
        return getPhoneList(currentBusinessIndex);
    }


    public boolean isValidBalance(@NonNull BalanceBean balanceBean) {
        // Valid only when the balance's code is "00", with the same session handling as
        // validateResponseCode.
        return validateResponseCode(balanceBean.getCode());
    }

    protected void createBalanceToPay(String phone, BalanceBean balanceBean) {
        PaymentViewModel.BalanceToPay balanceToPay = new PaymentViewModel.BalanceToPay(phone, balanceBean);
        String json = new Gson().toJson(balanceToPay);
        TelmexApp.sharedPreferencesManager.setString("balanceToPay", json);
    }

    protected BalanceBean getCurrentBalanceBean() {
        String json = TelmexApp.sharedPreferencesManager.getString("currentBalance");
        BalanceBean balanceBean = new Gson().fromJson(json, BalanceBean.class);
        // With nothing stored, Gson yields null, so an empty BalanceBean is returned and callers
        // need no null check.
        return balanceBean == null ? new BalanceBean() : balanceBean;
    }

    protected final String getCurrentName(int businessIndex) {
        final UserBean currentUser = getCurrentUser();
        if (currentUser.isHome()) {
            // Home users get first name, last name and surname joined by single spaces. Business
            // users get the business name at businessIndex.
            return String.format("%s %s %s",
                    currentUser.getName(),
                    currentUser.getLastName(),
                    currentUser.getSurname());
        }
        return currentUser.getBusinessBeen().get(businessIndex).getBusinessName();
    }

    /**
     * Obtiene el nombre del usuario o de la empresa dependiendo del current business index
     *
     * @return Nombre del usuario o razón social de la empresa
     */
    protected final String getCurrentName() {
        return getCurrentName(currentBusinessIndex);
    }

    protected final String getCurrentPhone() {
        // Indexes the current business's list with the shared phone index, and throws if that list
        // is shorter.
        return getPhoneList().get(currentTelephoneIndex);
    }

    protected final String encrypt(String plainValue) {
        String encryptedValue = "";
        try {
            // Newlines are stripped from the result. On any failure the stack trace is printed and
            // "" is returned.
            encryptedValue = CifradoUtil.encrypt(plainValue).replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedValue;
    }


    protected UserBean getCurrentUser() {
        String json = TelmexApp.sharedPreferencesManager.getString("sessionUser");
        // Returns null when no session user is stored, because Gson maps a null string to null.
        return new Gson().fromJson(json, UserBean.class);
    }

    public TextView getToolBarTextView(Toolbar mToolBar) {
        TextView toolbarTitle = null;
        try {
            // Reads Toolbar's private title view by reflection. The method returns null if the
            // field is absent or inaccessible.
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

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }

}
