/*
 * Turns side-menu selections and push notification tags into navigation. Each request either
 * becomes a NavigationAction (title, fragment, origin group, destination tag, event source)
 * emitted on a publish subject for the main screen, a direct call on the attached MainActivity, or
 * a web view started by intent. The current menu section is tracked as a number, -1 until one is
 * chosen, and drives the selected index, the section tag and whether a new pick changes anything.
 * Account, user and URL data come from the interactor held in view, while a static process-wide
 * flag pins the selected index to the locator in compact or guest mode. The activity must be
 * attached before any call that looks up strings, starts activities or calls into it, and the
 * later members expose the same behaviour under the names other screens call.
 */
package com.brisarix.telmex.ui.mainview;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brisarix.telmex.model.sso.BaseBean;
import com.brisarix.telmex.ui.locator.LocatorFragment;
import com.brisarix.telmex.ui.payment.CashPaymentFragment;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewWithButtonActivity;
import com.brisarix.telmex.ui.account.AccountFragment;
import com.microsoft.clarity.activation.ActivationTypeCFragment;
import com.microsoft.clarity.presenter.BasePresenter;
import com.microsoft.clarity.faultreport.FaultReportFragment;
import com.brisarix.telmex.ui.followup.FollowUpFragment;
import com.brisarix.telmex.ui.receipt.ReceiptFragment;
import com.microsoft.clarity.main.MainInteractor;
import com.microsoft.clarity.main.StringUtils;
import com.brisarix.telmex.ui.chat.myservices.MyServicesFragment;
import com.brisarix.telmex.ui.profile.ProfileFragment;
import com.brisarix.telmex.ui.tae.recharge.RechargeFragment;
import com.brisarix.telmex.ui.services.ServicesFragment2;
import com.brisarix.telmex.ui.shop.ShopFragment;
import io.reactivex.Observable;
import com.brisarix.telmex.ui.telcel.TelcelPaymentFragment;
import com.telmex.mitelmex.R;

import java.util.List;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class MainPresenter extends BasePresenter<MainInteractor> {

    /**
     * Static, so it is shared by every presenter in the process and outlives any one instance;
     * when true, getSelectedMenuIndex returns 5 and locator fragments are created with compact
     * mode on.
     */
    private static boolean compactMode = false;

    /**
     * Setting this flips the mode for all instances at once; setGuestSession writes this same
     * flag.
     */
    public static void setCompactMode(boolean compactMode) {
        MainPresenter.compactMode = compactMode;
    }

    /**
     * Null until setActivity or attachView runs; string lookups, web view launches and the direct
     * screen calls in handleNotificationAction all dereference it, so it must be attached first.
     */
    private MainActivity activity;

    /**
     * Carries every navigation request this presenter raises. As a PublishSubject it replays
     * nothing: a request emitted before the main screen subscribes is lost, and subscribers only
     * see later ones.
     */
    private final PublishSubject<NavigationAction> actionSubject = PublishSubject.create();

    /**
     * Returned both by getEventSubject and getLogoutSubject, so the two names share one stream and
     * one set of subscribers.
     */
    private final Subject<Object> eventSubject = PublishSubject.create();

    /**
     * Menu position of the current section, numbered as in buildMenuItem (0 receipt, 1 services, 2
     * my services, 4 cash payment, 5 locator, 6 shop, 8 follow up, 9 profile, 12 the
     * FaultReportFragment entry); -1 means none chosen yet.
     */
    private int selectedSection = -1;

    /**
     * One side-menu row; only the selected flag can change after construction, and the adapter
     * toggles it as rows are picked.
     */
    public static class MenuItem2 {
        private final int iconRes;
        private final String title;
        private boolean selected;

        public MenuItem2(String title, int iconRes, boolean selected) {
            this.iconRes = iconRes;
            this.title = title;
            this.selected = selected;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "ItemMenu{" +
                    "itemTitle='" + title + '\'' +
                    ", itemIcon=" + iconRes +
                    ", selected=" + selected +
                    '}';
        }
    }

    public MainPresenter(MainInteractor view) {
        super(view);
    }

    /**
     * Metodo que permite agregar actividad a la que hará referencia
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public boolean isActivationTypeC() {
        // The activation type passes through nullToEmpty before the comparison, so an account
        // without one counts as not type C; the match with "C" is exact and case-sensitive.
        // getAccount() itself must return an account.
        String stringActType = StringUtils.nullToEmpty(view.getAccount().getActivationType());
        return stringActType.equals("C");
    }

    /**
     * Dispatches a push notification by its tag, where an N_ prefixed variant is mostly routed
     * like the plain one. A NavigationAction sets selectedSection to match, while direct activity
     * calls and web views leave it alone. A tag matching no case does nothing, and a null tag
     * throws because a String switch dereferences it. The customer type is read up front but only
     * used by the upsell tags, which need it non-null.
     */
    public void handleNotificationAction(String tag, String deeplink, String buttonTitle, boolean isInSystemTray, String requestId, String grouping) {
        String customerType = view.getCustomerType();
        switch (tag) {
            case "NT":
            case "N_NT":
                actionSubject.onNext(new NavigationAction("Pago en efectivo", new Fragment(), "NotificacionPush", "Notifications", "button_press"));
                break;
            case "AV":
                // Home customers get the in-app upsell; any other type gets a web view, with the
                // business URL only for exactly "business" and the home URL otherwise.
                if(customerType.equals("home")){
                    this.activity.openUpsell();
                }else{
                    int urlRes = customerType.equals("business") ? R.string.service_url_upsell_business : R.string.service_url_upsell_home;
                    openUrl(this.activity.getString(urlRes, StringUtils.nullToEmpty(view.getAccount().getPhone()), StringUtils.nullToEmpty(view.getUser().getEmail())), "app_upsell");
                }
                break;
            case "N_AV": {
                // The test here is the reverse of AV's: every type except "home" gets the business
                // URL. For example "residential" gets the home URL under AV and N_MASMB but the
                // business URL here.
                int urlRes = !customerType.equals("home") ? R.string.service_url_upsell_business : R.string.service_url_upsell_home;
                openUrl(this.activity.getString(urlRes, StringUtils.nullToEmpty(view.getAccount().getPhone()), StringUtils.nullToEmpty(view.getUser().getEmail())), "app_upsell");
                break;
            }
            case "N_MASMB": {
                int urlRes = customerType.equals("business") ? R.string.service_url_upsell_business : R.string.service_url_upsell_home;
                openUrl(this.activity.getString(urlRes, StringUtils.nullToEmpty(view.getAccount().getPhone()), StringUtils.nullToEmpty(view.getUser().getEmail())), "app_upsell");
                break;
            }
            case "AC":
            case "N_AC":
                if (isActivationTypeC()) {
                    ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                    actionSubject.onNext(new NavigationAction("Servicios Telmex", activationFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                    selectedSection = 1;
                } else {
                    openUrl(view.getAudioConferenceUrl(), "app_audioconferencia_telmex");
                }
                break;
            case "VC":
                if (isActivationTypeC()) {
                    ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                    actionSubject.onNext(new NavigationAction("Servicios Telmex", activationFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                    selectedSection = 1;
                } else {
                    openUrl(view.getVideoConferenceUrl(), "app_videoconferencia_telmex");
                }
                break;
            case "N_VC":
                openUrl(view.getVideoConferenceUrl(), "app_videoconferencia_telmex");
                break;
            case "MASMB":
                this.activity.openUpsell();
                break;
            case "DP":
                // The URL is the home upsell template filled with the phone and, as second
                // argument, the Disney Plus data string (phone and email) passed through
                // StringUtils.encode so it can sit inside the outer URL.
                openUrl(activity.getString(R.string.service_url_upsell_home, StringUtils.nullToEmpty(view.getAccount().getPhone()), StringUtils.encode(activity.getString(R.string.service_url_disney_plus_home_data, StringUtils.nullToEmpty(view.getAccount().getPhone()), StringUtils.nullToEmpty(view.getUser().getEmail())))), "app_disney_plus");
                break;
            case "AAMP":
            case "AATV":
            case "ADIS":
            case "AFTV":
            case "AMAX":
            case "AMBS":
            case "ANET":
            case "N_AAMP":
            case "N_AATV":
            case "N_ADIS":
            case "N_AFTV":
            case "N_AMAX":
            case "N_AMBS":
            case "N_NET":
                // These tags show the deeplink in the web view with a button, passing the tag,
                // request id and tray flag along with an empty section; that launch also finishes
                // the main screen.
                openPushWebViewWithButton(deeplink, buttonTitle, "", tag, requestId, isInSystemTray);
                break;
            case "N_IAGF":
            case "IAGF":
                // Opened from the system tray this goes to the inbox; otherwise it shows the
                // deeplink the same way as the tags above.
                if(!isInSystemTray){
                    openPushWebViewWithButton(deeplink, buttonTitle, "", tag, requestId, isInSystemTray);
                }else{
                    this.activity.openInbox();
                }
                break;
            case "AL":
            case "N_AL":
                // Reopens whatever section is current. For example, after a cash payment selection
                // (section 4) this opens "app_pago_efectivo", and with none chosen it opens
                // "app_home".
                this.activity.openSectionByTag(getSectionTag());
                break;
            case "PR":
            case "N_PR":
                this.activity.openReceipt(false, "");
                selectedSection = 0;
                break;
            case "PE":
            case "N_PE":
                actionSubject.onNext(new NavigationAction("Pago en efectivo", CashPaymentFragment.newInstance(), "NotificacionPush", "PagoEnEfectivo", "button_press"));
                selectedSection = 4;
                break;
            case "MC":
            case "N_MC":
                actionSubject.onNext(new NavigationAction("Mi perfil", new AccountFragment(), "NotificacionPush", "MiCuenta", "notification_press"));
                selectedSection = 9;
                break;
            case "SE":
            case "N_SE":
                actionSubject.onNext(new NavigationAction("Servicios Telmex", ServicesFragment2.newInstance(), "NotificacionPush", "ServiciosTelmex", "notification_press"));
                selectedSection = 1;
                break;
            case "LC":
            case "N_LC":
                actionSubject.onNext(new NavigationAction("Sitios WiFi y CAT’s", LocatorFragment.newInstance(isCompactMode()), "NotificacionPush", "Localiza", "notification_press"));
                selectedSection = 5;
                break;
            case "CV":
            case "N_CV":
                RechargeFragment recargaTipoBFragment = RechargeFragment.newInstance();
                // The tag travels with the fragment so CV and IM, which otherwise build the same
                // request, can be told apart inside RechargeFragment.
                recargaTipoBFragment.setNotificationTag(tag);
                actionSubject.onNext(new NavigationAction("Servicios Telmex", recargaTipoBFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                selectedSection = 1;
                break;
            case "TT":
            case "N_TT":
                actionSubject.onNext(new NavigationAction("Crédito Telmex", ShopFragment.newInstance(), "NotificacionPush", "TiendaTelmex", "notification_press"));
                selectedSection = 6;
                break;
            case "IM":
            case "N_IM":
                RechargeFragment recargaFragment = RechargeFragment.newInstance();
                recargaFragment.setNotificationTag(tag);
                actionSubject.onNext(new NavigationAction("Servicios Telmex", recargaFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                selectedSection = 1;
                break;
            case "TAE":
            case "N_TAE":
                if (isActivationTypeC()) {
                    ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                    actionSubject.onNext(new NavigationAction("Paquetes de internet",activationFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                    selectedSection = 1;
                } else {
                    activity.openTae();
                }
                break;
            case "IBD":
                this.activity.openOnDemandEvents();
                break;
            case "N_IBD":
                this.activity.openOnDemandEventsFromNotification();
                break;
            case "N_ADP":
            case "ADP":
            case "RDP":
            case "N_PFP":
            case "PFP":
            case "N_RDP":
                // Same tray rule as IAGF, but outside the tray the fallback is the default section
                // rather than a web view.
                if(isInSystemTray){
                    this.activity.openInbox();
                }else{
                    this.activity.openDefaultSection();
                }
                break;
            case "N_EN":
                this.activity.openEntertainmentNotification();
                break;
            case "ADF":
            case "N_ADF":
                this.activity.openSectionByTag("actualiza_cfdi");
                break;
            case "AGF":
            case "N_AGF":
                this.activity.openFiberOptic();
                break;
            case "PM":
                if (isActivationTypeC()) {
                    ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                    actionSubject.onNext(new NavigationAction("Servicios Telmex", activationFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                    selectedSection = 1;
                } else {
                    openUrl(activity.getString(R.string.service_url_ssid, StringUtils.nullToEmpty(view.getAccount().getPhone()), view.getSsidParam()), "app_personaliza_modem");
                }
                break;
            case "N_PM":
                String urlS = activity.getString(R.string.service_url_ssid, StringUtils.nullToEmpty(view.getAccount().getPhone()), view.getSsidParam());
                openUrl(urlS, "app_personaliza_modem");
                break;
            case "MS":
            case "N_MS":
                if(isActivationTypeC()){
                    ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                    actionSubject.onNext(new NavigationAction("Servicios Telmex", activationFragment, "NotificacionPush", "ServiciosTelmex", "notification_press"));
                    selectedSection = 1;
                } else {
                    actionSubject.onNext(new NavigationAction("Recibo Telmex Digital", MyServicesFragment.newInstance(), "NotificacionPush", "MisServicios", "button_press"));
                    selectedSection = 2;
                }
                break;
            case "ADOM":
            case "N_ADOM":
                this.activity.openDirectDebit(true, isInSystemTray);
                break;
            case "EN":
                this.activity.openEntertainment();
                break;
            case "ASER":
            case "N_ASER":
            case "MSNET":
            case "N_MSNET":
                this.activity.openEntertainmentFromPush(tag, Boolean.TRUE);
                break;
        }
    }

    public void setSelectedSection(int selectedSection) {
        this.selectedSection = selectedSection;
    }

    /**
     * Turns a menu index into a MenuItem2 whose title is the matching string resource; the icon is
     * 0 and the item unselected, because onMenuItemSelected routes by title alone.
     */
    private MenuItem2 buildMenuItem(int item){
        int iconString = 1;
        switch (item){
            case 0:
                // receipt
                iconString = R.string.action_receipt;
                break;
            case 1:
                // services
                iconString = R.string.action_services;
                break;
            case 2:
                // my services
                iconString = R.string.action_my_services;
                break;
            case 3:
                // telcel payment
                iconString = R.string.action_telcel_payment;
                break;
            case 4:
                // cash payment
                iconString = R.string.action_cash_payment;
                break;
            case 5:
                // locator
                iconString = R.string.action_maps;
                break;
            case 6:
                // shop
                iconString = R.string.action_shop;
                break;
            case 7:
                // notifications
                iconString = R.string.action_notifications;
                break;
            case 8:
                // follow up
                iconString = R.string.follow_up;
                break;
            case 9:
                // My Profile
                iconString = R.string.action_profile;
                break;
            case 10:
                // my fiscal data
                iconString = R.string.action_tax_data;
                break;
            case 11:
                // prominent fiscal data
                iconString = R.string.action_tax_data_prominent;
                break;
        }
        // The built item leads somewhere only if the resource text equals one of the titles
        // onMenuItemSelected compares against.
        return new MenuItem2(activity.getString(iconString), 0, false);
    }

    /**
     * Maps selectedSection to the tag used for assistance and for reopening the section. Positions
     * 0, 3, 5, 7 and 12 and the -1 start all fall to "app_home", and both tax data positions share
     * "actualiza_cfdi".
     */
    public String getSectionTag() {
        switch (selectedSection) {
            case 1:
                return "services";
            case 2:
                return "app_recibo_ppless";
            case 4:
                return "app_pago_efectivo";
            case 6:
                return "app_credito_telmex";
            case 8:
                return "app_sic_os_alta";
            case 9:
                return "app_actualiza_datos";
            case 10:
            case 11:
                return "actualiza_cfdi";
            default:
                return "app_home";
        }
    }

    public Subject<Object> getEventSubject() {
        return eventSubject;
    }

    /**
     * Delegates to the interactor; the stream emits whole lists of rows, each a MenuItem.
     */
    public Observable<List<MenuItem>> getMenuItems(){
        return ((MainInteractor) view).getMenuItems();
    }

    public static boolean isCompactMode() {
        return compactMode;
    }

    /**
     * In compact mode the locator position 5 is reported whatever selectedSection holds. Otherwise
     * -1 (nothing chosen) is reported as 0, so the first row shows as selected at start.
     */
    public int getSelectedMenuIndex() {
        if (compactMode) {
            return 5;
        }
        return this.selectedSection == -1 ? 0 : this.selectedSection;
    }

    public PublishSubject<NavigationAction> getActionSubject() {
        return actionSubject;
    }

    public String getUserId() {
        return view.getUserId();
    }

    /**
     * Used when no real row exists for a position: the built item goes through the same title
     * matching as a tap.
     */
    public void selectMenuItem(int index){
        MenuItem2 menuItem = buildMenuItem(index);
        this.onMenuItemSelected(menuItem);
    }

    /**
     * Routes purely by exact title text, so a title that matches none of these strings does
     * nothing. Most branches also set selectedSection to the row's position. The notifications,
     * assistance, logout and tax data branches, and the type C case of the digital receipt, leave
     * it unchanged, so hasSectionChanged keeps comparing against the previous section.
     */
    public void onMenuItemSelected(MenuItem2 item) {
        if (item.getTitle().equals("Inicio")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), ReceiptFragment.I4(), "MenuIzquierdo", "ReciboTelmex", "button_press"));
            selectedSection = 0;
        } else if (item.getTitle().equals("Sitios WiFi y CAT’s")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), LocatorFragment.newInstance(isCompactMode()), "MenuIzquierdo", "Localiza", "button_press"));
            selectedSection = 5;
        } else if (item.getTitle().equals("Servicios Telmex")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), ServicesFragment2.newInstance(), "MenuIzquierdo", "ServiciosTelmex", "button_press"));
            selectedSection = 1;
        } else if (item.getTitle().equals("Crédito Telmex")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), ShopFragment.newInstance(), "MenuIzquierdo", "TiendaTelmex", "button_press"));
            selectedSection = 6;
        } else if (item.getTitle().equals("Notificaciones")) {
            // A bare Fragment is sent here and in the other branches without a screen of their
            // own; the tag ("Notifications", "Asistencia", "CerrarSesion", "Menu_Izq_CFDI") tells
            // the subscriber what was picked.
            actionSubject.onNext(new NavigationAction(item.getTitle(), new Fragment(), "MenuIzquierdo", "Notifications", "button_press"));
        } else if (item.getTitle().equals("Recibo Telmex Digital")) {
            String producto = StringUtils.nullToEmpty(view.getAccount().getActivationType());

            // Same check as isActivationTypeC: type C accounts get the activation screen instead
            // of their services list.
            if (producto.equals("C")) {
                ActivationTypeCFragment activationFragment = ActivationTypeCFragment.newInstance();
                actionSubject.onNext(new NavigationAction(item.getTitle(), activationFragment, "MenuIzquierdo", "MisServicios", "button_press"));
            } else {
                actionSubject.onNext(new NavigationAction(item.getTitle(), MyServicesFragment.newInstance(), "MenuIzquierdo", "MisServicios", "button_press"));
                selectedSection = 2;
            }
        } else if (item.getTitle().equals("Mi perfil")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), new ProfileFragment(), "MenuIzquierdo", "MiCuenta", "button_press"));
            selectedSection = 9;
        } else if (item.getTitle().equals("Solicitud/seguimiento")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), FollowUpFragment.newInstance(), "MenuIzquierdo", "Solicitud/seguimiento", "button_press"));
            selectedSection = 8;
        } else if (item.getTitle().equals("Pago en efectivo")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), CashPaymentFragment.newInstance(), "MenuIzquierdo", "PagoEnEfectivo", "button_press"));
            selectedSection = 4;
        } else if (item.getTitle().equals("Pago de Factura Telcel")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), TelcelPaymentFragment.newInstance(), "MenuIzquierdo", "Telcel_Pago", "button_press"));
            selectedSection = 3;
        } else if (item.getTitle().equals("Estoy aquí para ayudarte")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), new Fragment(), "MenuIzquierdo", "Asistencia", "button_press"));
        } else if (item.getTitle().equals("Cerrar sesión")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), new Fragment(), "MenuIzquierdo", "CerrarSesion", "button_press"));
        } else if (item.getTitle().equals("Actualizar Datos Fiscales")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), new Fragment(), "MenuIzquierdo", "Menu_Izq_CFDI", "button_press"));
        } else if (item.getTitle().equals("Actualizar Datos Fiscales")) {
            actionSubject.onNext(new NavigationAction(item.getTitle(), new Fragment(), "MenuIzquierdo", "Menu_Izq_CFDI", "button_press"));
        } else if(item.getTitle().equals("Reporte de fallas")){
            actionSubject.onNext(new NavigationAction(item.getTitle(), FaultReportFragment.newInstance(), "MenuIzquierdo", "Btn_Reportes", "button_press"));
            selectedSection = 12;
        }
    }

    /**
     * True whenever the position differs from the current section. For example, -1 at start
     * against 0 gives true, and 12 after the fault report entry against 12 gives false.
     */
    public boolean hasSectionChanged(int selected) {
        return this.selectedSection != selected;
    }

    /**
     * Every plain URL goes through openUrlFromPush with isPush false, so no access token extra is
     * added and the title is always "Conecta".
     */
    private void openUrl(String url, String openMode) {
        openUrlFromPush(url, openMode, false);
    }

    private void openUrlFromPush(String url, String openMode, Boolean isPush) {
        startWebView(url, "Conecta", openMode, isPush);
    }

    /**
     * Starts WebViewActivity with the URL, title and section as extras and adds
     * FLAG_ACTIVITY_NEW_TASK. IS_FROM_PUSH is put as true on every call whatever isPush holds;
     * isPush only decides the accessToken extra.
     */
    private void startWebView(String urltoshow, String title, String openMode, Boolean isPush) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("urltoshow", urltoshow);
        intent.putExtra("title", title);
        intent.putExtra("section", openMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_PUSH", true);
        if (isPush) {
            intent.putExtra("accessToken", "ignored");
        }
        activity.startActivity(intent);
    }

    private void startWebViewWithButtonDefault(String urltoshow, String buttonTitle, String openMode, Boolean isPush, String tag, String requestId, Boolean isSystemNotification) {
        startWebViewWithButton(urltoshow, buttonTitle, activity.getString(R.string.action_notifications), openMode, isPush, tag, requestId, isSystemNotification);
    }

    /**
     * Builds the intent for WebViewWithButtonActivity with the same base extras as startWebView,
     * plus the button title, push tag, request id and the system tray flag.
     */
    private void startWebViewWithButton(String urltoshow, String buttonTitle, String title, String openMode, Boolean isPush, String tag, String requestId, Boolean isSystemNotification) {
        Intent intent = new Intent(activity, WebViewWithButtonActivity.class);
        intent.putExtra("urltoshow", urltoshow);
        intent.putExtra("title", title);
        intent.putExtra("section", openMode);
        intent.putExtra("buttonTitle", buttonTitle);
        intent.putExtra("PUSH_TAG", tag);
        intent.putExtra("REQUEST_ID_NOTIFICATION", requestId);
        intent.putExtra("IS_SYSTEM_NOTIFICATION", isSystemNotification);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_PUSH", true);
        if (isPush) {
            intent.putExtra("accessToken", "ignored");
        }
        activity.startActivity(intent);
        // The main screen finishes right after the launch, so unlike startWebView this call ends
        // the current MainActivity.
        activity.finish();
    }

    private void openPushWebViewWithButton(String urlToShow, String buttonTitle,String openMode, String tag, String requestId,Boolean isSystemNotification) {
        // Push web views pass isPush false here, so the accessToken extra is not set.
        startWebViewWithButtonDefault(urlToShow, buttonTitle, openMode, false, tag, requestId, isSystemNotification);
    }

    /**
     * Asks the interactor to reload the menu list and then the service result; the results arrive
     * through getMenuItems and getServiceResult rather than being returned here.
     */
    public void refreshData(){
        view.loadMenuItems();
        view.loadServiceResult();
    }

    /**
     * This stream carries the sso BaseBean, a different type from the model BaseBean that logout
     * returns.
     */
    public Observable<BaseBean> getServiceResult(){
        return ((MainInteractor) view).getServiceResult();
    }

    /**
     * Immutable navigation request. Every emitter in this class fills it by position as title,
     * fragment to show, origin group, destination tag and event source.
     */
    public static class NavigationAction {

        private final String title;
        private final Fragment fragment;
        private final String group;
        private final String tag;
        private final String source;

        public NavigationAction(String title, Fragment fragment, String group, String tag, String source) {
            this.title = title;
            this.fragment = fragment;
            this.group = group;
            this.tag = tag;
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public String getGroup() {
            return group;
        }

        public String getTag() {
            return tag;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }
    }

    // ---------------------------------------------------------------------------------------
    // What the main screen (MainActivity) and the screens that reset the session call here.
    // ---------------------------------------------------------------------------------------

    /** The unread count the menu's "Notificaciones" badge shows; the locator resets it. */
    private int badgeCount = 0;

    /**
     * A guest session opens on the locator and shows nothing else, which is what compact mode
     * does: the two are one flag.
     */
    public static void setGuestSession(boolean guestSession) {
        // Static like the flag it writes, so it switches every presenter at once.
        setCompactMode(guestSession);
    }

    public static boolean isGuestSession() {
        return isCompactMode();
    }

    /** The screen this presenter navigates with. */
    public void attachView(MainActivity activity) {
        setActivity(activity);
    }

    /** The menu position of the current section (0 while none is chosen). */
    public int getSelectedPosition() {
        return getSelectedMenuIndex();
    }

    /** A position is selected only when it is not the current section already. */
    public boolean canSelectPosition(int position) {
        return hasSectionChanged(position);
    }

    /**
     * Routes the side menu's entry at that position as if it had been tapped; a position outside
     * the menu is built from its index.
     */
    public void selectPosition(int position) {
        // The interactor's row at that position is preferred; only when it returns null is an item
        // built from the index by buildMenuItem.
        MenuItem item = view.getMenuItem(position);
        if (item != null) {
            onMenuItemSelected(item);
        } else {
            selectMenuItem(position);
        }
    }

    /** Opens what a push notification points at (see handleNotificationAction). */
    public void handlePushContent(String tag, String deeplink, String buttonTitle, boolean isInSystemTray, String requestId, String campaignId) {
        // The campaign id fills the grouping parameter of handleNotificationAction.
        handleNotificationAction(tag, deeplink, buttonTitle, isInSystemTray, requestId, campaignId);
    }

    /** The id the analytics events carry for the user. */
    public String getAnalyticsId() {
        // Delegates to the inherited getTrackingId.
        return getTrackingId();
    }

    /** Same as {@link #getAnalyticsId()}, under the shrunk name the web view screens call. */
    public String a() {
        return getAnalyticsId();
    }

    /** The assistance section of the current menu section (see getSectionTag). */
    public String getCurrentSection() {
        return getSectionTag();
    }

    public void updateBadgeCount(int count) {
        this.badgeCount = count;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    /** Each value sent here asks for a logout (the value itself is not read). */
    public Subject<Object> getLogoutSubject() {
        return eventSubject;
    }

    /** Ends the session on the backend. */
    public Observable<com.brisarix.telmex.model.BaseBean> logout() {
        // The model BaseBean is written out in full because the imported BaseBean is the sso one.
        return view.logout();
    }

    /** Forgets the session on the device. */
    public void clearSession() {
        view.clearSession();
    }

    /** Same as {@link #clearSession()}, as the login screen calls it before the offers. */
    public void resetSession() {
        clearSession();
    }

    /** The navigation requests (menu taps and pushes) as the main screen reads them. */
    public Observable<MenuEntry> getSelectedEntries() {
        // Each emission of actionSubject is converted with MenuEntry.from. Every request in this
        // class is built as a plain NavigationAction, so each one is copied into a new MenuEntry.
        // Because this maps a PublishSubject, a subscriber sees only requests raised after it
        // subscribes.
        return actionSubject.map(MenuEntry::from);
    }

    /** A side menu entry as the main screen and its adapter handle it. */
    public static class MenuItem extends MenuItem2 {

        /**
         * Adds nothing to MenuItem2; it lets lists and listeners be typed by this name.
         */
        public MenuItem(String title, int iconRes, boolean selected) {
            super(title, iconRes, selected);
        }
    }

    /**
     * A navigation request under the names the main screen reads: screen is the origin group
     * ("MenuIzquierdo" or "NotificacionPush"), section the destination tag and eventType the
     * source ("button_press" or "notification_press").
     */
    public static class MenuEntry extends NavigationAction {

        public MenuEntry(String title, Fragment fragment, String screen, String section, String eventType) {
            super(title, fragment, screen, section, eventType);
        }

        /**
         * An action that already is a MenuEntry is returned as is; any other is copied field by
         * field, keeping group, tag and source in the same order.
         */
        static MenuEntry from(NavigationAction action) {
            return action instanceof MenuEntry ? (MenuEntry) action
                    : new MenuEntry(action.getTitle(), action.getFragment(), action.getGroup(), action.getTag(), action.getSource());
        }

        public String getScreen() {
            return getGroup();
        }

        public String getSection() {
            return getTag();
        }

        public String getEventType() {
            return getSource();
        }
    }
}
