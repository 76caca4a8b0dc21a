package com.microsoft.clarity.de;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * API 28 helper (shortened name): builds a {@link TypefaceSpan} from a {@link Typeface}; callers
 * use it only on Android P and later.
 */
public final class e {

    private e() {
    }

    public static TypefaceSpan a(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
