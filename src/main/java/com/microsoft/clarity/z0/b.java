package com.microsoft.clarity.z0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * androidx's {@code ActivityCompat} under its shortened name: the runtime permission calls the
 * screens make.
 */
public final class b {

    private b() {
    }

    /** {@code shouldShowRequestPermissionRationale}: whether to explain before asking again. */
    public static boolean A(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** {@code requestPermissions}: asks for the permissions; the answer comes with the code. */
    public static void w(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
