/*
 * Shared base for the data repositories. Each instance builds its own RestApi on the general base
 * URL and a SharedPreferencesManager, and reads the signed-in user once from the "sessionUser"
 * preference. Session state lives in shared preferences under string keys: saveUser writes the id,
 * kind, username and user JSON, the getters read them back, and deleteCurrentUser removes them
 * together with the stored balances. The current balance and the balance to pay are kept as Gson
 * JSON strings. Subclasses write them, and payment code reads them later. Helpers build JSON
 * request bodies, encrypt and decrypt values through CifradoUtil, and produce the attribute lists
 * handed to the push SDK.
 */
package com.brisarix.telmex.data;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import android.util.Base64;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.payment.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * This class contains utils methods to be used in all repositories
 * By default create {@link MediaType} and {@link RestApi} class
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseRepository {

    // Media type for the JSON bodies built by toBody and by the subclasses.
    protected final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected SharedPreferencesManager sharedPreferencesManager;
    protected Resources resources;
    // Loaded only in the constructor and null when no user was stored; saveUser and
    // deleteCurrentUser change preferences only, so this field keeps the value read at
    // construction.
    protected UserBean currentUser;

    // Replaced by setRestApi; subclasses switch it between the session-home and general base URLs
    // before their calls.
    protected RestApi restApi;

    public BaseRepository(Context context) {
        restApi = new RestApi(BuildConfig.URL_BASE);
        sharedPreferencesManager = new SharedPreferencesManager(context);
        resources = context.getResources();
        Gson gson = new Gson();
        String json = sharedPreferencesManager.getString("sessionUser");
        currentUser = gson.fromJson(json, UserBean.class);
    }

    // Affects every later request on this repository, so a URL set by one method stays in place
    // for the next call.
    public void setRestApi(String url) {
        restApi = new RestApi(url);
    }

    public UserBean getCurrentUser() {
        return currentUser;
    }

    public void saveOffline(String accountNumber) {
        sharedPreferencesManager.setString("papperlessOffline", accountNumber);
    }

    public void saveMessageOffline(String accountNumber) {
        sharedPreferencesManager.setString("papperlessMessageOffline", accountNumber);
    }

    // Stored in encrypted form, so getUserPassword returns the encrypted string, not the clear
    // password.
    public void savePassword(String password) {
        sharedPreferencesManager.setString("sessionUserPassword", encrypt(password));
    }

    public String getOffline() {
        return sharedPreferencesManager.getString("papperlessOffline");
    }

    public String getMessageOffline() {
        return sharedPreferencesManager.getString("papperlessMessageOffline");
    }

    // Home users are keyed by their first phone line, which needs a non-empty getPhoneLines();
    // other users are keyed by email. The kind string stored here is what getSessionKind later
    // returns for requests.
    public void saveUser(UserBean userBean) {
        sharedPreferencesManager.setString("sessionId", userBean.getIdSession());
        sharedPreferencesManager.setString("sessionKind", userBean.isHome() ? "home" : "business");
        sharedPreferencesManager.setString("sessionUsername", userBean.isHome() ? userBean.getPhoneLines().get(0) : userBean.getEmail());
        Gson gson = new Gson();
        sharedPreferencesManager.setString("sessionUser", gson.toJson(userBean));
    }

    // Leaves in place sessionUserPassword, currentPhone, currentName, both paperless offline keys,
    // the emergent response and firstLaunch.
    public void deleteCurrentUser() {
        sharedPreferencesManager.removeKey("sessionId");
        sharedPreferencesManager.removeKey("sessionKind");
        sharedPreferencesManager.removeKey("sessionUsername");
        sharedPreferencesManager.removeKey("sessionUser");
        sharedPreferencesManager.removeKey("currentBalance");
        sharedPreferencesManager.removeKey("balanceToPay");
    }

    public String getSessionId() {
        return sharedPreferencesManager.getString("sessionId");
    }

    public String getSessionKind() {
        return sharedPreferencesManager.getString("sessionKind");
    }

    public final String getUserPassword() {
        return sharedPreferencesManager.getString("sessionUserPassword");
    }

    public final String getSessionUsername() {
        return sharedPreferencesManager.getString("sessionUsername");
    }

    public final String getCurrentPhone() {
        return sharedPreferencesManager.getString("currentPhone");
    }

    protected final void setCurrentPhone(String phone) {
        sharedPreferencesManager.setString("currentPhone", phone);
    }

    protected final String getCurrentName() {
        return sharedPreferencesManager.getString("currentName");
    }

    protected final void setCurrentName(String name) {
        sharedPreferencesManager.setString("currentName", name);
    }

    // Only the exact string "I" counts as active; activation must not be null.
    protected boolean isIvrActive(String activation) {
        return activation.equals("I");
    }

    public String getEmergentResponseKey() {
        return sharedPreferencesManager.getString("responseKey");
    }

    public String getEmergentResponseMessage() {
        return sharedPreferencesManager.getString("responseData");
    }

    // getCurrentBalanceBean never returns null, so with no stored balance the fallback reads the
    // flag from an empty BalanceBean.
    public boolean isInfinitumActivated() {
        // Home users carry the flag on the user (a sign-on user without it, and business users, on
        // the stored balance); "1" means active, and no user means false.
        return currentUser != null && "1".equals(currentUser.isHome() && !TextUtils.isEmpty(currentUser.getInfinitum()) ? currentUser.getInfinitum() : getCurrentBalanceBean().getInfinitum());
    }

    public String getInfinitumMessage() {
        // Chooses the message source the same way isInfinitumActivated chooses the flag; with no
        // user it returns an empty string.
        return currentUser != null ? (currentUser.isHome() && !TextUtils.isEmpty(currentUser.getMessage()) ? currentUser.getMessage() : getCurrentBalanceBean().getMessage()) : "";
    }

    // A null message leaves responseData as it was, so getEmergentResponseMessage then returns the
    // message from an earlier call, if any.
    public void setEmergentResponse(@NonNull String key, String message) {
        sharedPreferencesManager.setString("responseKey", key);
        if (message != null) sharedPreferencesManager.setString("responseData", message);
    }

    public void deleteEmergentResponse() {
        sharedPreferencesManager.removeKey("responseKey");
        sharedPreferencesManager.removeKey("responseData");
    }

    //==============================================================================================
    // START: Get the information about current balance to pay
    //==============================================================================================
    public BalanceBean getCurrentBalanceBean() {
        Gson gson = new Gson();
        String json = sharedPreferencesManager.getString("currentBalance");
        BalanceBean balanceBean = gson.fromJson(json, BalanceBean.class);
        // Returns an empty BalanceBean instead of null when nothing is stored, so callers can read
        // its fields without a check.
        return balanceBean == null ? new BalanceBean() : balanceBean;
    }

    protected void setCurrentBalanceBean(BalanceBean balanceBean) {
        Gson gson = new Gson();
        String json = gson.toJson(balanceBean);
        sharedPreferencesManager.setString("currentBalance", json);
    }

    // Pairs the current phone with the given balance under "balanceToPay", where payment code
    // reads it back through getBalanceToPay.
    protected void createBalanceToPay(BalanceBean balanceBean) {
        PaymentViewModel.BalanceToPay balanceToPay = new PaymentViewModel.BalanceToPay(getCurrentPhone(), balanceBean);
        Gson gson = new Gson();
        String json = gson.toJson(balanceToPay);
        sharedPreferencesManager.setString("balanceToPay", json);
    }
    //==============================================================================================
    // END: Get the information about current balance to pay
    //==============================================================================================

    /** The session id and the current phone line, which most requests carry. */
    protected JsonObject sessionBody() {
        // Both values are added as stored, without encryption.
        JsonObject jo = new JsonObject();
        jo.addProperty("id_session", getSessionId());
        jo.addProperty("phone", getCurrentPhone());
        return jo;
    }

    // Serializes the object as a request body with the JSON media type.
    protected RequestBody toBody(JsonObject jo) {
        return RequestBody.create(JSON, jo.toString());
    }

    // Newlines are stripped from the CifradoUtil output. Any exception is printed and turns into
    // an empty string, so a failed encryption is sent as "" rather than stopping the request.
    public final String encrypt(String string) {
        String toEncrypt;
        try {
            toEncrypt = CifradoUtil.encrypt(string).replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            toEncrypt = "";
        }
        return toEncrypt;
    }

    // Static, so it needs no repository instance; unlike encrypt it keeps newlines, and a failure
    // also yields an empty string.
    public static final String decrypt(String encrypted) {
        String decrypted;
        try {
            decrypted = CifradoUtil.decrypt(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            decrypted = "";
        }
        return decrypted;
    }

    // Uses the platform default charset; Base64.DEFAULT breaks its output into lines, and every
    // newline is removed so the result is one line.
    public final String encodeBase64(String stringToEncode) {
        return Base64.encodeToString(stringToEncode.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    // Needs a stored user with a non-null email, which is upper-cased before it is added. The
    // "Yes" session status here pairs with the "No" from getPushAttributesForInactiveSession.
    public List<Attribute> getPushAttributesForActiveSession() {
        List<Attribute> attributesList = new ArrayList<>();
        attributesList.add(new StringAttribute("Email", currentUser.getEmail().toUpperCase()));
        attributesList.add(new StringAttribute("OperativeSystem", "android"));
        attributesList.add(new StringAttribute("Residencial", currentUser.isHome() ? "Yes" : "No"));
        attributesList.add(new StringAttribute("TelefonoNum", getCurrentPhone()));
        attributesList.add(new StringAttribute("OSVersion", Build.VERSION.RELEASE));
        attributesList.add(new StringAttribute("AppVersion", BuildConfig.VERSION_NAME));
        attributesList.add(new StringAttribute("SessionStatus", "Yes"));
        return attributesList;
    }

    // Attribute names are upper-case; Email and Residencial are not in this list.
    public List<String> getPushAttributesToDelete() {
        List<String> attributesList = new ArrayList<>();
        attributesList.add("OPERATIVESYSTEM");
        attributesList.add("TELEFONONUM");
        attributesList.add("OSVERSION");
        attributesList.add("APPVERSION");
        attributesList.add("SESSIONSTATUS");
        return attributesList;
    }

    public List<Attribute> getPushAttributesForInactiveSession() {
        List<Attribute> attributesList = new ArrayList<>();
        attributesList.add(new StringAttribute("SessionStatus", "No"));
        return attributesList;
    }

    // True when the flag was never written, otherwise the stored value; after
    // setFirstLaunch(false) this returns false.
    public boolean isFirstLaunch() {
        return !sharedPreferencesManager.hasKey("firstLaunch") || sharedPreferencesManager.getBoolean("firstLaunch");
    }

    public void setFirstLaunch(boolean showInfo) {
        sharedPreferencesManager.setBoolean("firstLaunch", showInfo);
    }
}
