/*
 * Tells whether the device can use biometric login. Android 11 and later ask BiometricManager
 * about weak biometrics, Android 10 uses its no-argument check, and older versions need
 * fingerprint hardware and at least one enrolled fingerprint.
 */
package com.microsoft.clarity.tj;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether the device can log the user in with face or fingerprint: it has the hardware and the
 * user has enrolled at least one biometric.
 */
public final class b {

    private b() {
    }

    @SuppressWarnings("deprecation")
    public static boolean a(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager manager = activity.getSystemService(BiometricManager.class);
                // Only BIOMETRIC_SUCCESS counts, so missing hardware or nothing enrolled gives
                // false.
                return manager != null && manager.canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BiometricManager manager = activity.getSystemService(BiometricManager.class);
                return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
            }
            FingerprintManager manager =
                    (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            // A SecurityException, such as a missing permission, is read as no biometric login.
            return false;
        }
    }
}
