/*
 * Turns a response key read from a_4.s() into one ResponseItem, made of an icon resource, a title
 * and a content view, and hands it to callers as a single-item Observable. buildResponse switches
 * on that key. It takes titles and fixed messages from stringSource, and variable messages from
 * a_4.t() or formatted with a_4.u(). Every ivr case, and buildPaperlessResponse, chooses on
 * a_4.L() between a plain centered TextView and an inflated layout whose contact line opens the
 * phone dialer. ResponseItem is an inner class because its text view is built with the presenter's
 * context, so items can only be made once the constructor has stored it. passwordSuccess is the
 * only field buildResponse changes, and isPasswordSuccess reads it back.
 */
package com.brisarix.telmex.ui.emergentresponse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import com.microsoft.clarity.vb.a;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yd.c;
import com.telmex.mitelmex.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * The view given to the constructor goes straight to the superclass. This class only builds items
 * and reads values from stringSource and a_4.
 */
public class EmergentResponsePresenter extends c<f> {

    /**
     * Holds the icon, title and content view for one result screen. Being non-static, each
     * instance reaches the enclosing presenter's context when it builds its own TextView.
     */
    public class ResponseItem {
        private final int iconRes;
        private final String title;
        private final View view;

        /**
         * Builds the view at construction time, so the presenter's context must already be set. An
         * empty text still yields a real, empty TextView rather than no view.
         */
        public ResponseItem(int iconRes, String title, String text) {
            this.iconRes = iconRes;
            this.title = title;
            this.view = createTextView(text);
        }

        /**
         * Takes a prebuilt view as-is and applies no layout params, so the caller sets them;
         * createIvrView already does.
         */
        public ResponseItem(int iconRes, String title, View view) {
            this.iconRes = iconRes;
            this.title = title;
            this.view = view;
        }

        private TextView createTextView(String text) {
            TextView textView = new TextView(context);
            textView.setText(text);
            // Font and color come from app resources, so every message looks the same whatever
            // case produced it.
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_ligth));
            textView.setTextColor(ContextCompat.getColor(context, R.color.slate));
            textView.setGravity(Gravity.CENTER);
            // 16.3 is in sp, so the size follows the user's system font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.3f);
            // These are FrameLayout params: full width, height wrapped to the text, pinned to the
            // top. They take effect when the view is placed in a FrameLayout.
            textView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.TOP
                    )
            );
            return textView;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public View getView() {
            return view;
        }

        /**
         * Returns the same field as getIconRes.
         */
        public int getIconResId() {
            return iconRes;
        }

        /**
         * Returns the same field as getView.
         */
        public View getMessageView() {
            return view;
        }
    }

    /**
     * Required; the constructor rejects null, so every getString call below can assume it is set.
     */
    private a stringSource;
    /**
     * Starts false and becomes true only in the recoverPasswordSuccess case. No method here sets
     * it back to false.
     */
    private boolean passwordSuccess = false;
    /**
     * Used for every TextView, inflation and dial intent built here. Unlike stringSource it is not
     * null-checked, so a null value fails later, when a view is created.
     */
    private Context context;

    public EmergentResponsePresenter(f view, a stringSource, Context context) {
        super(view);
        // Fails fast with the type's simple name in the message instead of failing at the first
        // string lookup.
        if (stringSource == null)
            throw new NullPointerException(a.class.getSimpleName() + " must not be null");
        this.stringSource = stringSource;
        this.context = context;
    }

    public void performAction() {
        a_4.f();
    }

    /** Same as {@link #buildResponse()}, as the main screen's result page names it. */
    public Observable<ResponseItem> observeResponse() {
        return buildResponse();
    }

    /** Same as {@link #performAction()}: the result was read, so it is cleared. */
    public void onResponseAccepted() {
        performAction();
    }

    /**
     * Reads a_4.s() fresh on each call. This is the same key buildResponse switches on, so the two
     * agree only if it has not changed in between.
     */
    public String getResponseType() {
        return a_4.s();
    }

    /**
     * Reads the key once and fills in icon, title and message per case. Fixed texts come from
     * stringSource, and server or session texts come from a_4.t(). All ivr cases share one shape,
     * which differs only in the message resource.
     */
    public Observable<ResponseItem> buildResponse() {
        // A switch on a String throws NullPointerException when the value is null, so a null key
        // fails here rather than falling back.
        String responseType = a_4.s();
        // Fallback for any key no case matches, since the switch has no default: for example
        // "unknownKey" yields icon 0, an empty title and an empty TextView.
        ResponseItem responseItem = new ResponseItem(0, "", "");
        switch (responseType) {
            case "recoverPasswordSuccess":
                // Set before the strings are read, so the flag is already true even if a lookup
                // below throws.
                passwordSuccess = true;
                String title = stringSource.getString(R.string.response_password_success_title);
                String message = stringSource.getString(R.string.response_password_success_message);
                responseItem = new ResponseItem(R.drawable.password_success, title, message);
                break;
            case "amexPaymentSuccess":
                title = stringSource.getString(R.string.response_amex_payment_success_title);
                message = stringSource.getString(R.string.response_amex_payment);
                responseItem = new ResponseItem(R.drawable.amex_payment_success, title, message);
                break;
            case "amexPaymentFailure":
                title = stringSource.getString(R.string.response_failure_title);
                // Failure messages come from a_4.t() rather than a resource; the title is the
                // shared failure title.
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.amex_payment_failure, title, message);
                break;
            case "amexPaymentServerError":
                title = stringSource.getString(R.string.response_amex_payment_failure_title);
                message = stringSource.getString(R.string.response_amex_payment_server_error);
                responseItem = new ResponseItem(R.drawable.amex_payment, title, message);
                break;
            case "updateUserDataSuccess":
                title = stringSource.getString(R.string.response_update_user_data_success);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.update_user_data_success, title, message);
                break;
            case "updateUserDataFailure":
                title = stringSource.getString(R.string.response_failure_title);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.update_user_data_failure, title, message);
                break;
            case "updateProfileSuccess":
                title = stringSource.getString(R.string.response_update_profile_success);
                // No message for the profile cases; the empty string still produces an empty
                // TextView, so getView never returns null.
                responseItem = new ResponseItem(R.drawable.update_profile_success, title, "");
                break;
            case "updateProfileFailure":
                title = stringSource.getString(R.string.response_failure_title);
                responseItem = new ResponseItem(R.drawable.update_profile_failure, title, "");
                break;
            case "recoverPasswordFailure":
                title = stringSource.getString(R.string.response_failure_title);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.password_failure, title, message);
                break;
            case "claroVideoSuccess":
                title = stringSource.getString(R.string.response_claro_video_success);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.claro_video_success, title, message);
                break;
            case "claroVideoFailure":
                title = stringSource.getString(R.string.response_failure_title);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.claro_video_failure, title, message);
                break;
            case "sendMonthSuccess":
                title = stringSource.getString(R.string.receipt_sent_successful);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.send_receipt_success, title, message);
                break;
            case "sendMonthFailure":
                title = stringSource.getString(R.string.response_failure_title);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.send_receipt_failure, title, message);
                break;
            case "paperlessInProgress":
                title = stringSource.getString(R.string.response_paperless_in_progress);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.paperless_in_progress, title, message);
                break;
            case "activatePaperlessSuccess":
                title = stringSource.getString(R.string.response_activate_paperless_success);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.activate_paperless_success, title, message);
                break;
            case "deactivatePaperlessSuccess":
                title = stringSource.getString(R.string.response_deactivate_paperless_success);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.deactivate_paperless_success, title, message);
                break;
            case "updatePasswordSuccess":
                title = stringSource.getString(R.string.response_update_password_success);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.update_password_success, title, message);
                break;
            case "updatePasswordFailure":
                title = stringSource.getString(R.string.response_failure_title);
                message = a_4.t();
                responseItem = new ResponseItem(R.drawable.update_password_failure, title, message);
                break;
            case "ivrSend":
                // Defaults to the modem icon and switches to the phone icon only when a_4.L() is
                // false, so the icon and title always change together.
                int ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                // a_4.u() fills the format argument of the receipt resource through getString's
                // varargs form.
                message = stringSource.getString(R.string.response_ivr_send_receipt, a_4.u());
                // When a_4.L() is true the formatted message is not shown. createIvrView supplies
                // a freshly inflated layout instead, so each call builds its own view.
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            case "ivrShow":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_show_receipt, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape as ivrSend; only the message resource differs.
            case "ivrPay":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_pay, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape again. Each ivr key maps to its own message resource, all formatted with
            // a_4.u().
            case "ivrWebViewAudioConference":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_audio_conference, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            case "ivrWebViewVideoCall":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_video_call, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape; changing one ivr case here does not change the others or
            // buildPaperlessResponse.
            case "ivrOrders":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_orders, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            case "ivrWebViewUpsell":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_upsell, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape as the ivr cases above.
            case "ivrEntertainment":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_entertainment, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Matches buildPaperlessResponse line for line, so edits to one should be made to the
            // other.
            case "ivrPaperless":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_paperless, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape; the title still depends only on a_4.L(), not on the key.
            case "ivrWebViewSsid":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_ssid, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            case "ivrMcAfee":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_mcafee, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape as the ivr cases above.
            case "ivrWebViewDisneyPlus":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_disney, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            case "ivrInfinitumMail":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_infinitum_mail, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Same shape as the ivr cases above.
            case "ivrWebViewHBO":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_hbo, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
            // Last ivr case; after it the fallback item stands for any key not listed.
            case "ivrWebViewTae":
                ivrIcon = R.drawable.ip_modem;
                if (a_4.L()) {
                    title = stringSource.getString(R.string.ip_activation_title);
                } else {
                    ivrIcon = R.drawable.ivr_phone;
                    title = stringSource.getString(R.string.response_ivr_title);
                }
                message = stringSource.getString(R.string.response_ivr_tae, a_4.u());
                responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
                break;
        }
        // The item is built eagerly when this method runs, not on subscription. Exceptions from
        // getString or inflation therefore come out of buildResponse itself, and each subscriber
        // gets the same item and then completion.
        return Observable.just(responseItem);
    }

    /**
     * Builds the ivrPaperless item directly, without reading a_4.s() and without touching
     * passwordSuccess.
     */
    public Observable<ResponseItem> buildPaperlessResponse() {
        // This placeholder is always replaced below, since both branches assign responseItem.
        ResponseItem responseItem = new ResponseItem(0, "", "");
        String title, message;
        int ivrIcon = R.drawable.ip_modem;
        if (a_4.L()) {
            title = stringSource.getString(R.string.ip_activation_title);
        } else {
            ivrIcon = R.drawable.ivr_phone;
            title = stringSource.getString(R.string.response_ivr_title);
        }
        message = stringSource.getString(R.string.response_ivr_paperless, a_4.u());
        responseItem = a_4.L() ? new ResponseItem(ivrIcon, title, createIvrView()) : new ResponseItem(ivrIcon, title, message);
        return Observable.just(responseItem);
    }

    public boolean isPasswordSuccess() {
        return passwordSuccess;
    }

    private View createIvrView() {
        // Inflating with a null root drops the XML root's layout params; the suppression covers
        // that lint warning.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.content_ivr_message, null);
        // Restores params in place of the dropped ones, matching the full-width, top-aligned
        // FrameLayout params that createTextView uses.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView textView = view.findViewById(R.id.tv_ivr_contact_us);
        // The contact text must have at least 12 characters, or setSpan gets a negative start and
        // throws. With 40 characters the span covers indices 28 to 40. INCLUSIVE_EXCLUSIVE means
        // text inserted at index 28 joins the span, while text appended at the end does not.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringSource.getString(R.string.ip_contact_us));
        // The last 12 characters of the contact text open the dialer
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550123456"));
                // Starts the dialer only if some activity handles the intent, which avoids
                // ActivityNotFoundException on devices without one.
                if (intent.resolveActivity(getContext().getPackageManager())!=null){
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline and uses the primary color, so only the color
                // marks the tappable part.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        }, spannableStringBuilder.length() - 12, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // onClick never runs.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /**
     * Called from the anonymous span; the name resolves to this presenter's method, since
     * ClickableSpan has no getContext of its own.
     */
    private Context getContext() {
        return context;
    }
}
