/*
 * Defines the fixed strings for tracking events: two event categories, button and service labels,
 * one server error code and screen names. Three annotation types group the category, action and
 * error-label values so lint can flag other strings passed where they are expected; the screen
 * names have no such group.
 */
package com.brisarix.telmex.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GaValues {

    //Event categories
    public static final String ACTION_SERVICE_RESPONSE = "service_response";
    public static final String ACTION_BUTTON_PRESS = "button_press";

    //Event actions/labels
    public static final String LABEL_LOG_OUT = "CerrarSesion";
    /**
     * Several values are shared: both SSID labels, both TAE labels and both UpSell labels match,
     * as do LABEL_HOME_SERVICES with LABEL_TELMEX_SERVICES and LABEL_HOME_SHOP with
     * LABEL_TELMEX_SHOP, so a receiver of the string cannot tell these apart.
     */
    public static final String LABEL_MY_SERVICES_HIRE_PAPERLESS = "SolicitarPaperless";
    public static final String LABEL_MY_SERVICES_CANCEL_PAPERLESS = "CancelarPaperless";
    public static final String LABEL_MY_SERVICES = "MisServicios";
    public static final String LABEL_MY_PROFILE = "MiCuenta";
    public static final String LABEL_HOME_LOCATION = "PuntosWiFiyTiendasTelmex";
    public static final String LABEL_TELMEX_LOCATION = "Localiza";
    public static final String LABEL_ASSISTANCE = "Asistencia";
    public static final String LABEL_NOTIFICATIONS = "Notifications";
    public static final String LABEL_HOME_UPSELL = "UpSell";
    public static final String LABEL_HOME_SSID = "SSID";
    public static final String LABEL_HOME_TAE = "TAE";
    public static final String LABEL_HOME_SHOP = "TiendaTelmex";
    public static final String LABEL_HOME_SERVICES = "ServiciosTelmex";
    public static final String LABEL_WIFI = "WiFi";
    public static final String LABEL_TELMEX_SERVICES = "ServiciosTelmex";
    public static final String LABEL_PROFILE_UPDATE = "Actualizar";
    public static final String LABEL_SEND_INVOICE = "EnviarPorCorreo";
    public static final String LABEL_SHOW_INVOICE = "DescargarPdf";
    public static final String LABEL_TELMEX_INVOICE = "ReciboTelmex";
    /**
     * LABEL_PAY_WITH_CARD is "PagarConTarjeta", not the "PagoConTarjeta" of
     * SCREEN_NAME_PAY_WITH_CARD; the two are distinct strings.
     */
    public static final String LABEL_PAY_WITH_CARD = "PagarConTarjeta";
    public static final String LABEL_PAYMENT_VISA_MASTERCARD = "PagarVisaMatercard";
    public static final String LABEL_PAYMENT_AMEX = "PagarAmex";
    public static final String LABEL_SERVICES_SSID = "SSID";
    public static final String LABEL_SERVICES_TAE = "TAE";
    public static final String LABEL_SERVICES_UPSELL = "UpSell";
    public static final String LABEL_SERVICES_CLARO_VIDEO = "ClaroVideo";
    public static final String LABEL_SERVICES_INTEL_SECURITY = "IntelSecurity";
    public static final String LABEL_TELMEX_SHOP = "TiendaTelmex";
    public static final String LABEL_SHOP_HEADER_BANNER = "BannerDeTienda";
    public static final String LABEL_SHOP_REQUEST_TRACKING = "SeguimientoDePedidos";
    /**
     * Equal to SCREEN_NAME_PAY_WITH_CARD_AMEX, just as LABEL_MY_SERVICES, LABEL_MY_PROFILE and
     * LABEL_WIFI equal their screen-name counterparts.
     */
    public static final String LABEL_PAY_WITH_CARD_AMEX = "PagoConTarjetaAmex";
    public static final String LABEL_CONTINUE_AMEX = "ContinuarPagoAmex";
    public static final String LABEL_PAY_WITH_CARD_GATEWAY = "PagoConTarjetaPasarela";

    /**
     * Kept out of EventActions and grouped alone under EventLabels, so lint accepts it only where
     * an EventLabels string is expected.
     */
    public static final String LABEL_PAYMENT_SERVER_ERROR = "T501";

    //Screen names
    public static final String SCREEN_NAME_LOGIN = "Login";
    public static final String SCREEN_NAME_SIGNIN = "Registro";
    public static final String SCREEN_NAME_HOME = "Home";
    public static final String SCREEN_NAME_PAPERLESS = "PopupPaperless";
    public static final String SCREEN_NAME_MENU = "MenuIzquierdo";
    public static final String SCREEN_NAME_MY_SERVICES = "MisServicios";

    public static final String SCREEN_NAME_PROFILE = "MiCuenta";
    public static final String SCREEN_NAME_SHOP_TELMEX = "TiendaTelmex";
    public static final String SCREEN_NAME_WIFI = "WiFi";
    public static final String SCREEN_NAME_SERVICES_TELMEX = "ServiciosTelmex";
    public static final String SCREEN_NAME_PAY_WITH_CARD = "PagoConTarjeta";
    public static final String SCREEN_NAME_PAY_OTHER_LINE = "PagarOtraLinea";
    public static final String SCREEN_NAME_PAY_OTHER_LINE_AMEX = "PagarOtraLineaAmex";
    public static final String SCREEN_NAME_PAY_WITH_AMEX = "PagarConTarjetaAMEX";
    public static final String SCREEN_NAME_PAY_WITH_CARD_AMEX = "PagoConTarjetaAmex";

    /**
     * CLASS retention keeps these annotations in the compiled class files but not at runtime, so
     * they serve static checks only.
     */
    @Retention(RetentionPolicy.CLASS)
    @StringDef({ACTION_SERVICE_RESPONSE, ACTION_BUTTON_PRESS})
    public @interface EventCategory {
    }

    /**
     * Lists every LABEL_ constant except LABEL_PAYMENT_SERVER_ERROR; a new action label must be
     * added here too or lint will flag its use where EventActions is expected.
     */
    @Retention(RetentionPolicy.CLASS)
    @StringDef({LABEL_LOG_OUT, LABEL_MY_SERVICES_HIRE_PAPERLESS, LABEL_MY_SERVICES_CANCEL_PAPERLESS,
            LABEL_MY_SERVICES, LABEL_MY_PROFILE, LABEL_HOME_LOCATION, LABEL_TELMEX_LOCATION,
            LABEL_ASSISTANCE, LABEL_NOTIFICATIONS, LABEL_HOME_UPSELL, LABEL_HOME_SSID, LABEL_HOME_TAE,
            LABEL_HOME_SHOP,LABEL_HOME_SERVICES, LABEL_WIFI, LABEL_TELMEX_SERVICES, LABEL_PROFILE_UPDATE, LABEL_SEND_INVOICE,
            LABEL_SHOW_INVOICE, LABEL_TELMEX_INVOICE, LABEL_PAY_WITH_CARD, LABEL_PAYMENT_VISA_MASTERCARD,
            LABEL_PAYMENT_AMEX, LABEL_SERVICES_SSID, LABEL_SERVICES_TAE, LABEL_SERVICES_UPSELL,
            LABEL_SERVICES_CLARO_VIDEO, LABEL_SERVICES_INTEL_SECURITY, LABEL_TELMEX_SHOP,
            LABEL_SHOP_HEADER_BANNER, LABEL_SHOP_REQUEST_TRACKING, LABEL_PAY_WITH_CARD_AMEX,
            LABEL_CONTINUE_AMEX, LABEL_PAY_WITH_CARD_GATEWAY})
    public @interface EventActions {
    }

    /**
     * A single-value group; passing any other constant where EventLabels is expected draws a lint
     * warning.
     */
    @Retention(RetentionPolicy.CLASS)
    @StringDef({
            LABEL_PAYMENT_SERVER_ERROR
    })
    public @interface EventLabels {

    }
}
