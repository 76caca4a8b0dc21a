/*
 * Shows the i layout and immediately launches a result contract from zd.b. It passes true unless
 * both rc.b's V() and the stored biometricEnabled flag hold, in which case it passes false.
 * handleResult then decides whether to finish or launch again.
 */
package com.brisarix.telmex.ui.biometric;

import android.os.Bundle;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.i;

public class BiometricNotificationActivity extends BaseActivity {

    private i binding;
    private androidx.activity.result.ActivityResultLauncher<Boolean> resultLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = i.c(getLayoutInflater());
        setContentView(binding.g());

        resultLauncher = registerForActivityResult(new com.microsoft.clarity.zd.b(), this::handleResult);

        com.microsoft.clarity.tj.e prefs = com.microsoft.clarity.tj.e.j();
        boolean isBiometricOpSuccessful = com.microsoft.clarity.rc.b.i().V() && prefs.f("biometricEnabled");
        if (!isBiometricOpSuccessful){
            resultLauncher.launch(true);
        } else {
            resultLauncher.launch(false);
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * SUCCESS and CANCEL close the screen, and VALIDATE_WITH_PASSWORD launches again with true. A
     * null or unlisted result leaves the activity open with nothing pending.
     */
    private void handleResult(String result) {

        if (result != null) {

            switch (result) {
                case "SUCCESS":
                    finish();
                    break;
                case "VALIDATE_WITH_PASSWORD":
                    resultLauncher.launch(true);
                    break;
                case "CANCEL":
                    finish();
                    break;
            }

        }

    }
}
