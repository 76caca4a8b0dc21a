/*
 * Shows a screen with two buttons, each throttled to one tap per second: one finishes the
 * activity, and the other only shows a short toast.
 */
package com.brisarix.telmex.ui.followup;

import android.os.Bundle;
import android.widget.Toast;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.i3;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class WithoutComplaintActivity extends BaseActivity {

    private i3 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No toolbar is made the action bar here, so no title, up arrow or status bar color is
        // configured.
        binding = i3.c(getLayoutInflater());
        setContentView(binding.g());

    }

    @Override
    protected void bindEvents() {
        disposables.add(RxView.clicks(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClicked));
        disposables.add(RxView.clicks(binding.c).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onChatClicked));
    }

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    private void onChatClicked(Object o) throws Exception {
        // The chat button only shows this toast and starts nothing else.
        Toast.makeText(this, "Iniciar el chat", Toast.LENGTH_SHORT).show();
    }
}
