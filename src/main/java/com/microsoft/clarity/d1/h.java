package com.microsoft.clarity.d1;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * AndroidX {@code ResourcesCompat}, under the shrunk name the screens call.
 */
public final class h {

    private h() {
    }

    /** {@code getFont}: the font resource as a Typeface. */
    public static Typeface g(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
