package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * An amount field that shows a fixed prefix (the currency sign "$") before what is typed. The
 * prefix is only drawn: {@link #getText()} holds the amount alone, so callers read a plain number.
 */
public class PrefixTextInputEditText extends TextInputEditText {

    private static final String DEFAULT_PREFIX = "$";

    private String prefix = DEFAULT_PREFIX;
    private int originalPaddingStart = -1;

    public PrefixTextInputEditText(@NonNull Context context) {
        super(context);
    }

    public PrefixTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text drawn before the amount ("$" unless changed). */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        if (originalPaddingStart >= 0) {
            setPaddingRelative(originalPaddingStart, getPaddingTop(),
                    getPaddingEnd(), getPaddingBottom());
        }
        originalPaddingStart = -1;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (originalPaddingStart < 0) {
            originalPaddingStart = getPaddingStart();
            int prefixWidth = (int) Math.ceil(getPaint().measureText(prefix));
            setPaddingRelative(originalPaddingStart + prefixWidth, getPaddingTop(),
                    getPaddingEnd(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!prefix.isEmpty()) {
            Paint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            canvas.drawText(prefix, originalPaddingStart + getScrollX(),
                    getLineBounds(0, null), paint);
        }
    }

    /**
     * Ends the editing of the amount: the field loses the focus and the soft keyboard is hidden,
     * so the amount shown is the one the screen goes on with.
     */
    public void g() {
        clearFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
