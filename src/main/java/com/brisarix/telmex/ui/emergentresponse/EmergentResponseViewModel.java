/*
 * Turns a stored result key into the icon, title and message shown on a response screen, and
 * clears that stored result on request. getResponseData reads the key from the repository and
 * picks a drawable and a title from string resources. The message comes from the repository, from
 * a fixed string resource, or from a resource formatted with repository data, or it is left empty.
 * The three values are wrapped in a ResponseData and emitted as a single-item Observable.
 * deleteResponseData asks the repository to remove the stored result.
 */
package com.brisarix.telmex.ui.emergentresponse;

import androidx.annotation.DrawableRes;

import com.brisarix.telmex.R;
import com.brisarix.telmex.application.IResourceProvider;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmergentResponseViewModel extends BaseViewModel<BaseRepository> {

    /**
     * Supplies localized strings. It is checked for null in the constructor, so the getString
     * calls in getResponseData need no null check.
     */
    private IResourceProvider iResourceProvider;

    /**
     * Passes the repository to BaseViewModel, which provides the repository field used throughout
     * this class.
     */
    public EmergentResponseViewModel(BaseRepository repository, IResourceProvider iResourceProvider) {
        super(repository);

        // Fails at construction with a message naming the interface, rather than failing later
        // inside getResponseData.
        if (iResourceProvider == null) {
            throw new NullPointerException(IResourceProvider.class.getSimpleName() + " must not be null");
        } else {
            this.iResourceProvider = iResourceProvider;
        }
    }

    /**
     * The values are computed when this method is called, not when the Observable is subscribed,
     * because the switch runs before Observable.just wraps the result. A key that matches no case
     * leaves icon 0, title null and message null. A null key makes the String switch throw a
     * NullPointerException.
     */
    public Observable<ResponseData> getResponseData() {
        // These defaults are kept when no case matches.
        int emergentResponseIcon = 0;
        String emergentResponseTitle = null;
        String emergentResponseMessage = null;

        String emergentResponseBroadcast = repository.getEmergentResponseKey();

        // Case labels are compared with String.equals, so a key must match exactly, including
        // letter case.
        switch (emergentResponseBroadcast) {
            // The title here is a fixed resource, but the message is whatever
            // getEmergentResponseMessage currently returns.
            case "paperlessInProgress":
                emergentResponseIcon = R.drawable.paperless_in_progress;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_paperless_in_progress);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "activatePaperlessSuccess":
                emergentResponseIcon = R.drawable.activate_paperless_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_activate_paperless_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "deactivatePaperlessSuccess":
                emergentResponseIcon = R.drawable.deactivate_paperless_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_deactivate_paperless_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "sendMonthSuccess":
                emergentResponseIcon = R.drawable.send_receipt_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_send_receipt_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            // This key and the other keys ending in Failure use the shared failure title, so only
            // the icon and the message tell them apart.
            case "sendMonthFailure":
                emergentResponseIcon = R.drawable.send_receipt_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            // Profile update results show only an icon and a title. The message is an empty string
            // rather than null.
            case "updateProfileSuccess":
                emergentResponseIcon = R.drawable.update_profile_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_update_profile_success);
                emergentResponseMessage = "";
                break;
            case "updateProfileFailure":
                emergentResponseIcon = R.drawable.update_profile_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = "";
                break;
            case "updateUserDataSuccess":
                emergentResponseIcon = R.drawable.update_user_data_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_update_user_data_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "updateUserDataFailure":
                emergentResponseIcon = R.drawable.update_user_data_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "updatePasswordSuccess":
                emergentResponseIcon = R.drawable.update_password_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_update_password_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "updatePasswordFailure":
                emergentResponseIcon = R.drawable.update_password_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            // Unlike most keys, both the title and the message come from fixed resources, so
            // nothing stored in the repository is shown.
            case "recoverPasswordSuccess":
                emergentResponseIcon = R.drawable.password_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_password_success_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_password_success_message);
                break;
            case "recoverPasswordFailure":
                emergentResponseIcon = R.drawable.password_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "claroVideoSuccess":
                emergentResponseIcon = R.drawable.claro_video_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_claro_video_success);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            case "claroVideoFailure":
                emergentResponseIcon = R.drawable.claro_video_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            // The success and server-error keys in this group use fixed resource text. Only the
            // failure key that follows shows the repository message.
            case "amexPaymentSuccess":
                emergentResponseIcon = R.drawable.amex_payment_success;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_amex_payment_success_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_amex_payment);
                break;
            case "amexPaymentServerError":
                emergentResponseIcon = R.drawable.amex_payment;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_amex_payment_failure_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_amex_payment_server_error);
                break;
            case "amexPaymentFailure":
                emergentResponseIcon = R.drawable.amex_payment_failure;
                emergentResponseTitle = iResourceProvider.getString(R.string.response_failure_title);
                emergentResponseMessage = repository.getEmergentResponseMessage();
                break;
            // The five keys starting with ivr share one shape. The icon depends on the
            // repository's boolean flag, the title is the same for all five, and the message is a
            // format resource filled with a second repository message. For example, when the flag
            // is true, this key yields R.drawable.ip_modem and the paperless text with the
            // repository message inserted.
            case "ivrPaperless":
                if (repository.isInfinitumActivated()) {
                    emergentResponseIcon = R.drawable.ip_modem;
                } else {
                    emergentResponseIcon = R.drawable.ivr_phone;
                }
                emergentResponseTitle = iResourceProvider.getString(R.string.response_ivr_title);
                // Passing an argument to getString formats the resource text, so the repository
                // value fills the resource's format placeholder.
                emergentResponseMessage = iResourceProvider.getString(R.string.response_ivr_paperless, repository.getInfinitumMessage());
                break;
            case "ivrSend":
                if (repository.isInfinitumActivated()) {
                    emergentResponseIcon = R.drawable.ip_modem;
                } else {
                    emergentResponseIcon = R.drawable.ivr_phone;
                }
                emergentResponseTitle = iResourceProvider.getString(R.string.response_ivr_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_ivr_send_receipt, repository.getInfinitumMessage());
                break;
            case "ivrShow":
                if (repository.isInfinitumActivated()) {
                    emergentResponseIcon = R.drawable.ip_modem;
                } else {
                    emergentResponseIcon = R.drawable.ivr_phone;
                }
                emergentResponseTitle = iResourceProvider.getString(R.string.response_ivr_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_ivr_show_receipt, repository.getInfinitumMessage());
                break;
            case "ivrWebViewTae":
                if (repository.isInfinitumActivated()) {
                    emergentResponseIcon = R.drawable.ip_modem;
                } else {
                    emergentResponseIcon = R.drawable.ivr_phone;
                }
                emergentResponseTitle = iResourceProvider.getString(R.string.response_ivr_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_ivr_tae, repository.getInfinitumMessage());
                break;
            case "ivrWebViewSsid":
                if (repository.isInfinitumActivated()) {
                    emergentResponseIcon = R.drawable.ip_modem;
                } else {
                    emergentResponseIcon = R.drawable.ivr_phone;
                }
                emergentResponseTitle = iResourceProvider.getString(R.string.response_ivr_title);
                emergentResponseMessage = iResourceProvider.getString(R.string.response_ivr_ssid, repository.getInfinitumMessage());
                break;
        }

        // Observable.just emits this one ResponseData and then completes.
        return Observable.just(new ResponseData(emergentResponseIcon, emergentResponseTitle, emergentResponseMessage));
    }

    /**
     * Removes the stored result. getResponseData never calls this method itself.
     */
    public void deleteResponseData() {
        repository.deleteEmergentResponse();
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the enclosing view model,
     * and outside code needs that instance to create one. Its values are final and fixed at
     * construction.
     */
    public class ResponseData {

        /**
         * Annotated so that lint checks that drawable resource ids are passed in and returned.
         */
        @DrawableRes
        private final int icon;

        private final String title;

        private final String message;

        /**
         * Stores the values as given. The title or message can be null when no key matched.
         */
        public ResponseData(@DrawableRes int icon, String title, String message) {
            this.icon = icon;
            this.title = title;
            this.message = message;
        }

        @DrawableRes
        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Source retention means the annotation is dropped at compile time and is visible only to
     * source-level tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseOptions {
    }

}
