package com.brisarix.telmex.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.brisarix.telmex.data.SplashRepository;
import com.brisarix.telmex.ui.base.BaseActivity;

import io.reactivex.Observable;

/**
 * The launcher. It asks the server whether the saved session still stands (a session the server
 * refuses, or none, is removed), then opens what SplashViewModel gives for it: the main screen,
 * the onboarding on the first launch, or the login.
 */
public class SplashActivity extends BaseActivity {

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new SplashViewModel(new SplashRepository(this));
        disposables.add(viewModel.isLogin()
                .map(reply -> "00".equals(reply.getCode()))
                .<Class>flatMap(this::nextScreen)
                .onErrorResumeNext((Throwable error) -> viewModel.getNextScreen(false))
                .subscribe(this::open));
    }

    private Observable<? extends Class> nextScreen(boolean loggedIn) {
        if (!loggedIn) {
            viewModel.removeUser();
        }
        return viewModel.getNextScreen(loggedIn);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
