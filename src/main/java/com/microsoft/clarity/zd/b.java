package com.microsoft.clarity.zd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.brisarix.telmex.ui.biometric.BiometricSecurityActivity;
import com.brisarix.telmex.ui.biometric.OnlyPasswordLogInActivity;

/**
 * Result contract of the identity check the main screen and the biometric notice run before they
 * go on: the input says whether the password must be asked (true: password screen) or the
 * fingerprint may be used (false: biometric screen). The output is the outcome string the callers
 * match: "SUCCESS", "VALIDATE_WITH_PASSWORD" (the user chose the password instead) or "CANCEL".
 */
public class b extends ActivityResultContract<Boolean, String> {

    /** Extra in which the checking screen may hand back its outcome string. */
    public static final String EXTRA_RESULT = "LOGIN_RESULT";

    public static final String SUCCESS = "SUCCESS";
    public static final String VALIDATE_WITH_PASSWORD = "VALIDATE_WITH_PASSWORD";
    public static final String CANCEL = "CANCEL";

    @Override
    public Intent createIntent(Context context, Boolean withPassword) {
        Class<?> screen = Boolean.TRUE.equals(withPassword)
                ? OnlyPasswordLogInActivity.class : BiometricSecurityActivity.class;
        Intent intent = new Intent(context, screen);
        // Tells the checking screen it was opened for a result.
        intent.putExtra("FOR_RESULT", true);
        return intent;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_RESULT)) {
            return intent.getStringExtra(EXTRA_RESULT);
        }
        return resultCode == Activity.RESULT_OK ? SUCCESS : CANCEL;
    }
}
