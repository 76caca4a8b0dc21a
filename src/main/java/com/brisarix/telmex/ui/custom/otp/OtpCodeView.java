package com.brisarix.telmex.ui.custom.otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telmex.mitelmex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The verification code input of the 2FA screens: one box per digit, focus moving on as each is
 * typed (and back on delete), and an error line under the boxes. It reports each edit as complete
 * (every box filled: {@link #setOnOtpCompleted}) or not ({@link #setOnOtpUncompleted}).
 *
 * <p>The screens call it under several names: the code is {@link #getCode()}; the error is shown
 * by {@link #setError}, {@link #showError} or {@link #k}; the boxes are emptied by
 * {@link #clear()}, {@link #clearCode()} or {@link #g()}.
 */
public class OtpCodeView extends LinearLayout {

    /** Digits in a code. */
    public static final int LENGTH = 4;

    private final EditText[] digits = new EditText[LENGTH];
    private final TextView errorText;
    private boolean hasError;
    @Nullable
    private Function1<? super String, Unit> onOtpCompleted;
    @Nullable
    private Function0<Unit> onOtpUncompleted;

    public OtpCodeView(Context context) {
        this(context, null);
    }

    public OtpCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        int size = dp(48);
        int margin = dp(6);
        for (int i = 0; i < LENGTH; i++) {
            EditText digit = new EditText(context);
            digit.setId(View.generateViewId());
            digit.setGravity(Gravity.CENTER);
            digit.setInputType(InputType.TYPE_CLASS_NUMBER);
            digit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digit.setBackgroundResource(R.drawable.shape_2fa_edittext_border_otp);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(digit, params);
            digits[i] = digit;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        errorText.setVisibility(GONE);
        LayoutParams errorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        errorParams.topMargin = dp(8);
        addView(errorText, errorParams);

        for (int i = 0; i < LENGTH; i++) {
            final int index = i;
            digits[i].addTextChangedListener(new DigitWatcher(index));
            digits[i].setOnKeyListener((view, keyCode, event) -> {
                // Delete on an empty box empties the one before it and moves there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && digits[index].getText().length() == 0 && index > 0) {
                    digits[index - 1].getText().clear();
                    digits[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    public void setOnOtpCompleted(@Nullable Function1<? super String, Unit> onOtpCompleted) {
        this.onOtpCompleted = onOtpCompleted;
    }

    public void setOnOtpUncompleted(@Nullable Function0<Unit> onOtpUncompleted) {
        this.onOtpUncompleted = onOtpUncompleted;
    }

    /** The digits typed so far, in order. */
    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText digit : digits) {
            code.append(digit.getText());
        }
        return code.toString();
    }

    /** Shows the message under the boxes and marks them; the next edit clears it. */
    public void setError(String message) {
        hasError = true;
        errorText.setText(message);
        errorText.setVisibility(VISIBLE);
        for (EditText digit : digits) {
            digit.setBackgroundResource(R.drawable.shape_2fa_edittext_error_otp);
        }
    }

    /** Same as {@link #setError}. */
    public void showError(String message) {
        setError(message);
    }

    /** Same as {@link #setError}. */
    public void k(String message) {
        setError(message);
    }

    /** Empties every box and puts the focus on the first. */
    public void clear() {
        for (EditText digit : digits) {
            digit.getText().clear();
        }
        digits[0].requestFocus();
    }

    /** Same as {@link #clear()}. */
    public void clearCode() {
        clear();
    }

    /** Same as {@link #clear()}. */
    public void g() {
        clear();
    }

    /** Same as {@link #clear()}. */
    public void d() {
        clear();
    }

    private void clearErrorState() {
        if (!hasError) {
            return;
        }
        hasError = false;
        errorText.setVisibility(GONE);
        for (EditText digit : digits) {
            digit.setBackgroundResource(R.drawable.shape_2fa_edittext_border_otp);
        }
    }

    private void notifyCompletion() {
        String code = getCode();
        if (code.length() == LENGTH) {
            if (onOtpCompleted != null) {
                onOtpCompleted.invoke(code);
            }
        } else if (onOtpUncompleted != null) {
            onOtpUncompleted.invoke();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Moves the focus to the next box once a digit is typed, and reports the code's state. */
    private final class DigitWatcher implements TextWatcher {

        private final int index;

        DigitWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearErrorState();
            if (s.length() == 1 && index + 1 < LENGTH) {
                digits[index + 1].requestFocus();
            }
            notifyCompletion();
        }
    }
}
