package com.microsoft.clarity.z0;

import android.app.Activity;

import androidx.core.app.NavUtils;

/**
 * androidx's {@code NavUtils} under its shortened name: {@link #e} is
 * {@code navigateUpFromSameTask}, the toolbar's back arrow.
 */
public final class o {

    private o() {
    }

    /** Goes up to the activity's parent (declared in the manifest), finishing this one. */
    public static void e(Activity activity) {
        NavUtils.navigateUpFromSameTask(activity);
    }
}
