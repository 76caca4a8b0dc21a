package com.microsoft.clarity.h0;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * androidx.biometric's {@code BiometricManager} under its shortened name, over the platform's:
 * whether the user can log in with a biometric now. {@link #a()} answers with androidx's codes:
 * 0 available, 1 hardware unavailable, 11 none enrolled, 12 no hardware.
 */
public class e {

    public static final int BIOMETRIC_SUCCESS = 0;
    public static final int BIOMETRIC_ERROR_HW_UNAVAILABLE = 1;
    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;
    public static final int BIOMETRIC_ERROR_NO_HARDWARE = 12;

    private final Context context;

    private e(Context context) {
        this.context = context.getApplicationContext();
    }

    /** {@code from}: the manager of a context. */
    public static e h(Context context) {
        return new e(context);
    }

    /** {@code canAuthenticate}, with a weak (class 2) biometric or better. */
    @SuppressWarnings("deprecation")
    public int a() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager manager = context.getSystemService(BiometricManager.class);
                return manager == null ? BIOMETRIC_ERROR_NO_HARDWARE
                        : manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BiometricManager manager = context.getSystemService(BiometricManager.class);
                return manager == null ? BIOMETRIC_ERROR_NO_HARDWARE : manager.canAuthenticate();
            }
            FingerprintManager manager =
                    (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (manager == null || !manager.isHardwareDetected()) {
                return BIOMETRIC_ERROR_NO_HARDWARE;
            }
            return manager.hasEnrolledFingerprints() ? BIOMETRIC_SUCCESS : BIOMETRIC_ERROR_NONE_ENROLLED;
        } catch (SecurityException e) {
            return BIOMETRIC_ERROR_HW_UNAVAILABLE;
        }
    }
}
