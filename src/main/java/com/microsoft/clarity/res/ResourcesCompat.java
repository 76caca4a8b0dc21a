package com.microsoft.clarity.res;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Font lookup under the shrunk name the payment screens call; hands on to
 * {@code com.microsoft.clarity.d1.h}.
 */
public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    /** The font resource as a typeface. */
    public static Typeface g(Context context, int fontId) {
        return com.microsoft.clarity.d1.h.g(context, fontId);
    }
}
