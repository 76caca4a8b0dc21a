package com.microsoft.clarity.b1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * AndroidX {@code ContextCompat}, under the shrunk names the screens call.
 */
public final class a {

    private a() {
    }

    /** {@code checkSelfPermission}: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** {@code getColor}: the colour resource as an ARGB int. */
    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** {@code getDrawable}. */
    public static Drawable e(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** {@code getMainExecutor}: runs work on the main thread. */
    public static Executor h(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
