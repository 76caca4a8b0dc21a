/*
 * Holds shared constants for the app: two session kinds and their annotation, a default section
 * number, and many string keys grouped by feature, such as session data, paperless, card payment,
 * IVR and result flags for profile, password and paperless updates. Every member is static and all
 * but one are final.
 */
package com.brisarix.telmex.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Constants {

    //Session kinds
    public static final String HOME_SESSION = "home"; //Regular user
    public static final String BUSINESS_SESSION = "business"; //Business user
    public static final int DEFAULT_SECTION = 0;

    /**
     * Source-only retention means the compiler drops this annotation; it only lets lint check that
     * an annotated String is HOME_SESSION or BUSINESS_SESSION.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HOME_SESSION, BUSINESS_SESSION})
    public @interface EmergentResponseOptions {
    }

    /**
     * Not final: any code can reassign this shared index, and it is 0 until something does. Being
     * static, it lives as long as the loaded class rather than any one screen.
     */
    public static int PAY_ANOTHER_LINE_INDEX;

    //Paperless messages
    public static final String PAPPERLESS_OFFLINE = "papperlessOffline";
    /**
     * The doubled p is in both name and value; renaming the value changes the key string that
     * callers compare against.
     */
    public static final String PAPPERLESS_MESSAGE_OFFLINE = "papperlessMessageOffline";

    //Amex Payment
    public static final String SEND_MONTH_SUCCESS = "sendMonthSuccess";
    public static final String SEND_MONTH_FAILURE = "sendMonthFailure";
    public static final String AMEX_PAYMENT_SUCCESS = "amexPaymentSuccess";
    public static final String AMEX_PAYMENT_FAILURE = "amexPaymentFailure";
    public static final String AMEX_PAYMENT_SERVER_ERROR = "amexPaymentServerError";

    public static final String IVR_WEB_VIEW_TAE = "ivrWebViewTae";
    public static final String IVR_WEB_VIEW_SSID = "ivrWebViewSsid";
    public static final String IVR_PAPERLESS = "ivrPaperless";
    public static final String IVR_SEND = "ivrSend";
    public static final String IVR_SHOW = "ivrShow";

    /**
     * Each key's value is the camel-case spelling of its name, e.g. SESSION_KIND is "sessionKind";
     * values must stay distinct if several are stored in one map or bundle.
     */
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_KIND = "sessionKind";
    public static final String SESSION_USERNAME = "sessionUsername";
    public static final String SESSION_USER_PASSWORD = "sessionUserPassword";
    public static final String SESSION_USER = "sessionUser";

    public static final String FIRST_LAUNCH = "firstLaunch";
    public static final String SHOULD_MIGRATE_DATA = "shouldMigrateData";

    public static final String RECOVER_PASSWORD_SUCCESS = "recoverPasswordSuccess";
    public static final String RECOVER_PASSWORD_FAILURE = "recoverPasswordFailure";

    public static final String UPDATE_USER_DATA_FAILURE = "updateUserDataFailure";
    public static final String UPDATE_USER_DATA_SUCCESS = "updateUserDataSuccess";

    public static final String UPDATE_PASSWORD_SUCCESS = "updatePasswordSuccess";
    public static final String UPDATE_PASSWORD_FAILURE = "updatePasswordFailure";

    public static final String UPDATE_PROFILE_SUCCESS = "updateProfileSuccess";
    public static final String UPDATE_PROFILE_FAILURE = "updateProfileFailure";

    public static final String ACTIVATE_PAPERLESS_SUCCESS = "activatePaperlessSuccess";
    public static final String DEACTIVATE_PAPERLESS_SUCCESS = "deactivatePaperlessSuccess";
    public static final String CURRENT_BALANCE = "currentBalance";
    public static final String BALANCE_TO_PAY = "balanceToPay";
    public static final String CURRENT_NAME = "currentName";
    public static final String CURRENT_PHONE = "currentPhone";
    public static final String PAPERLESS_IN_PROGRESS = "paperlessInProgress";
    public static final String CLARO_VIDEO_SUCCESS = "claroVideoSuccess";
    public static final String CLARO_VIDEO_FAILURE = "claroVideoFailure";
    public static final String RESPONSE_DATA = "responseData";
    public static final String RESPONSE_KEY = "responseKey";
}
