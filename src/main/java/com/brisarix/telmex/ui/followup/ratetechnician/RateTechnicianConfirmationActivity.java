/*
 * Shows the confirmation after a rating is sent and leads back to LogInActivity. When the intent
 * carries KEY_FROM_FOLIO as true, onCreate hides binding.h and changes the text of binding.i.
 * initBindings turns throttled clicks on binding.c into navigateToLogin.
 */
package com.brisarix.telmex.ui.followup.ratetechnician;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.microsoft.clarity.kd.j2;
import com.telmex.mitelmex.R;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class RateTechnicianConfirmationActivity extends BaseActivity {

    private j2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = j2.c(getLayoutInflater());
        setContentView(binding.g());

        if(getIntent().getBooleanExtra("KEY_FROM_FOLIO", false)) {
            // INVISIBLE, unlike GONE, keeps the view's space, so the rest of the layout does not
            // shift.
            binding.h.setVisibility(View.INVISIBLE);
            binding.i.setText(R.string.txt_finished_appointment);
        }
    }

    @Override
    protected void initBindings() {
        final RateTechnicianConfirmationActivity activity = this;

        disposables.add(RxView.clicks(binding.c)
                .throttleFirst(1, SECONDS)
                .subscribe(o -> activity.navigateToLogin(o), e -> activity.logNavigationError(e)));
    }

    private void navigateToLogin(Object o) throws Exception {
        Intent intent = new Intent(this, LogInActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LogInActivity in the task is reused and the
        // activities above it are closed; finish() also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void logNavigationError(Throwable e) throws Exception {
        Timber.e(e, "navigateToGoMyTelmeError: ");
    }


}
