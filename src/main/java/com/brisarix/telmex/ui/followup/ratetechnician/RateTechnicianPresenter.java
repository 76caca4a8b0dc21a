/*
 * Builds the styled heading for the rating screen and sends the rating as two chained requests.
 * buildEvaluateMessage needs only a Context. sendRating uses the token, phone, order and library
 * strings, which setSessionData must store first.
 */
package com.brisarix.telmex.ui.followup.ratetechnician;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.brisarix.telmex.model.BaseBean;
import com.microsoft.clarity.sc.d;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.yb.t;
import com.microsoft.clarity.yd.c;
import com.telmex.mitelmex.R;
import androidx.core.content.ContextCompat;

public class RateTechnicianPresenter extends c<t> {

    private String phone;
    private String orderId;

    private String token;
    private String library;

    public RateTechnicianPresenter(t apiService) {
        super(apiService);
    }

    /**
     * Applies the same primary colour, 21 dip size and bold style to two ranges of the formatted
     * string: the fixed six-character word found by indexOf, and the installationType text. For
     * example, a five-character type starting at index 30 styles 30 to 35. Both texts must appear
     * in the resource string for the span ranges to be valid.
     */
    CharSequence buildEvaluateMessage(String installationType, Context context) {

        String text = context.getString(R.string.txt_evaluate_service, installationType);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        int startIndex = text.indexOf("Telmex");
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                startIndex,
                startIndex + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ssb.setSpan(
                new AbsoluteSizeSpan(21, true),
                startIndex,
                startIndex + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndex,
                (startIndex + 6),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        int startIndexInstal = text.indexOf(installationType);
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                startIndexInstal,
                (startIndexInstal + installationType.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ssb.setSpan(
                new AbsoluteSizeSpan(21, true),
                startIndexInstal,
                (startIndexInstal + installationType.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndexInstal,
                (startIndexInstal + installationType.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return ssb;
    }

    void setSessionData(String token, String phone, String orderId, String library) {
        this.token = token;
        this.phone = phone;
        this.orderId = orderId;
        this.library = library;
    }

    /**
     * The score is sent as its decimal string, so 4 becomes "4"; flatMap starts the second call
     * only after the first one answers.
     */
    Observable<BaseBean> sendRating(int score, String comments) {

        return a_4.y0(phone, orderId, library, token, String.valueOf(score), comments, orderId, orderId)
                .flatMap(this::validateResponse);
    }

    /**
     * Only code "00" lets the chain continue to a_4.w0; any other code throws d, which the
     * subscriber receives as a stream error.
     */
    private ObservableSource validateResponse(BaseBean baseBean) throws Exception {

        if (baseBean.getCode().equals("00")) {
            return a_4.w0(phone, orderId, orderId);
        } else {
            throw new d("");
        }

    }



}
