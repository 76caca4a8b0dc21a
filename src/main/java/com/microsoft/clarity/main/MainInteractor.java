package com.microsoft.clarity.main;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import okhttp3.RequestBody;
import timber.log.Timber;

/**
 * The main screen's interactor (MainPresenter's {@code view}): what the open session says about the
 * user and the line (kept by the login in the shared preferences: "ssoUser", "sessionKind",
 * "sessionId", "sessionUsername", "currentPhone"), the side menu's entries, and the backend calls of
 * the main screen (logout, session check).
 */
public class MainInteractor extends BaseRepository {

    private static final String PARAM_ID_SESSION = "id_session";
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_EMAIL = "email";

    /** The keys a login writes for the session; logout removes them (the remembered user stays). */
    private static final List<String> SESSION_KEYS = Arrays.asList("refreshToken", "ssoUser",
            "sessionId", "sessionKind", "sessionUsername", "sessionUser", "currentBalance",
            "balanceToPay");

    /**
     * The side menu, in the order of its positions. The titles are the ones MainPresenter routes
     * by (exact text); the positions are the ones the main screen selects: 0 home, 1 services,
     * 2 digital receipt, 4 cash payment, 5 locator (push tags), 7 help and 9 logout (drawer
     * footer), 12 fault report (the presenter's section 12).
     */
    private static final String[] MENU_TITLES = {
            "Inicio",
            "Servicios Telmex",
            "Recibo Telmex Digital",
            "Pago de Factura Telcel",
            "Pago en efectivo",
            "Sitios WiFi y CAT’s",
            "Crédito Telmex",
            "Estoy aquí para ayudarte",
            "Solicitud/seguimiento",
            "Cerrar sesión",
            "Mi perfil",
            "Notificaciones",
            "Reporte de fallas",
            "Actualizar Datos Fiscales"
    };
    private static final int[] MENU_ICONS = {
            R.drawable.menu_icon_receipt,
            R.drawable.menu_icon_services,
            R.drawable.menu_icon_my_services,
            0,
            0,
            R.drawable.menu_icon_maps,
            R.drawable.menu_icon_shop,
            R.drawable.menu_icon_assistance,
            0,
            0,
            R.drawable.menu_icon_profile,
            R.drawable.menu_icon_notifications,
            0,
            0
    };

    private final BehaviorSubject<List<MainPresenter.MenuItem>> menuItems =
            BehaviorSubject.createDefault(buildMenu());
    private final PublishSubject<com.brisarix.telmex.model.sso.BaseBean> serviceResults =
            PublishSubject.create();

    public MainInteractor(Context context) {
        super(context);
    }

    // ---------------------------------------------------------------------------------------
    // Session
    // ---------------------------------------------------------------------------------------

    /** "home" or "business", as the login stored it; "" without a session. */
    public String getCustomerType() {
        return StringUtils.nullToEmpty(getSessionKind());
    }

    /** The id the analytics events carry: the line or e-mail the session was opened with. */
    public String getUserId() {
        return StringUtils.nullToEmpty(getSessionUsername());
    }

    /**
     * The signed-in user's SSO profile, its fields in clear; an empty profile (every field null)
     * when there is no session.
     */
    public UserBean getUser() {
        JsonObject clear = new JsonObject();
        String json = sharedPreferencesManager.getString("ssoUser");
        if (json != null && !json.isEmpty()) {
            JsonElement stored = JsonParser.parseString(json);
            if (stored.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : stored.getAsJsonObject().entrySet()) {
                    JsonElement value = field.getValue();
                    if (value.isJsonPrimitive()) {
                        clear.addProperty(field.getKey(),
                                com.microsoft.clarity.tj.f.b(value.getAsString()));
                    }
                }
            }
        }
        return new Gson().fromJson(clear, UserBean.class);
    }

    /**
     * The line the session works with: its number ("currentPhone", else the user's phone) and its
     * activation type, as the last balance inquiry of the line reported it ("C" marks a line whose
     * services still have to be activated).
     */
    public PhoneBean getAccount() {
        String phone = getCurrentPhone();
        if (phone == null || phone.isEmpty()) {
            phone = getUser().getPhone();
        }
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("activationType", getCurrentBalanceBean().getActivation());
        return new Gson().fromJson(account, PhoneBean.class);
    }

    /** The audio-conference service page of the line. */
    public String getAudioConferenceUrl() {
        return resources.getString(R.string.service_url_audio_conference,
                StringUtils.nullToEmpty(getAccount().getPhone()));
    }

    /** The video-conference service page of the line. */
    public String getVideoConferenceUrl() {
        return resources.getString(R.string.service_url_video_conference,
                StringUtils.nullToEmpty(getAccount().getPhone()));
    }

    /** The modem (SSID) page's parameter: the session id, encrypted and URL-encoded. */
    public String getSsidParam() {
        return StringUtils.encode(encrypt(StringUtils.nullToEmpty(getSessionId())));
    }

    /** Ends the session on the backend ({kindSession}/account/logout with the session id). */
    public Observable<BaseBean> logout() {
        JsonObject body = new JsonObject();
        body.addProperty(PARAM_ID_SESSION, getSessionId());
        String username = getSessionUsername();
        if ("business".equals(getSessionKind())) {
            body.addProperty(PARAM_EMAIL, username);
        } else {
            body.addProperty(PARAM_PHONE, encrypt(StringUtils.nullToEmpty(username)));
        }
        Timber.i("logout: %s", body);
        return restApi.logout(getCustomerType(), json(body)).subscribeOn(Schedulers.io());
    }

    /** Forgets the session on the device (the remembered user and password stay). */
    public void clearSession() {
        for (String key : SESSION_KEYS) {
            sharedPreferencesManager.removeKey(key);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Side menu and service result
    // ---------------------------------------------------------------------------------------

    /**
     * The side menu's entries: the current list at once, then every reload, each time with nothing
     * selected, as the new adapter that each one fills starts.
     */
    public Observable<List<MainPresenter.MenuItem>> getMenuItems() {
        return menuItems.doOnNext(items -> items.forEach(item -> item.setSelected(false)));
    }

    /** The entry at a menu position; null outside the menu. */
    public MainPresenter.MenuItem getMenuItem(int position) {
        List<MainPresenter.MenuItem> items = menuItems.getValue();
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    /** Builds the menu again (nothing selected) and hands it to getMenuItems' subscribers. */
    public void loadMenuItems() {
        menuItems.onNext(buildMenu());
    }

    /** The replies of the session checks that loadServiceResult starts. */
    public Observable<com.brisarix.telmex.model.sso.BaseBean> getServiceResult() {
        return serviceResults;
    }

    /**
     * Checks on the backend that the session is still open ({kindSession}/account/islogin); a reply
     * goes to getServiceResult, a failure only to the log.
     */
    public void loadServiceResult() {
        JsonObject body = new JsonObject();
        body.addProperty(PARAM_ID_SESSION, getSessionId());
        restApi.isLogin(getCustomerType(), json(body))
                .subscribeOn(Schedulers.io())
                .map(reply -> new com.brisarix.telmex.model.sso.BaseBean())
                .subscribe(serviceResults::onNext, error -> Timber.w(error, "loadServiceResult"));
    }

    private RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }

    private static List<MainPresenter.MenuItem> buildMenu() {
        List<MainPresenter.MenuItem> items = new ArrayList<>();
        for (int position = 0; position < MENU_TITLES.length; position++) {
            items.add(new MainPresenter.MenuItem(MENU_TITLES[position], MENU_ICONS[position], false));
        }
        return Collections.unmodifiableList(items);
    }
}
