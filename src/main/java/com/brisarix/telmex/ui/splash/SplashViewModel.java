/*
 * Picks the first screen after the splash, and passes the login check, stored push attributes and
 * user removal through to the splash repository. It goes to the main screen when logged in, to
 * onboarding on a first launch, and to login otherwise.
 */
package com.brisarix.telmex.ui.splash;

import com.brisarix.telmex.data.SplashRepository;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.onboarding.OnBoardingActivity;

import io.reactivex.Observable;

import java.util.List;

public class SplashViewModel extends BaseViewModel<SplashRepository> {

    public SplashViewModel(SplashRepository repository) {
        super(repository);
    }

    private boolean showOnBoarding() {
        return repository.isFirstLaunch();
    }

    public Observable<BaseBean> isLogin() {
        return repository.isLogin();
    }

    public List<String> getPushAttributesToDelete() {
        return repository.getPushAttributesToDelete();
    }

    public void removeUser() {
        repository.deleteCurrentUser();
    }

    public Observable<? extends Class> getNextScreen() {
        // Treats the user as logged out, so it never returns the main screen.
        return getNextScreen(false);
    }

    public Observable<? extends Class> getNextScreen(boolean isLoggedIn) {
        if (isLoggedIn) {
            return Observable.just(MainActivity.class);
        } else if (showOnBoarding()) {
            return Observable.just(OnBoardingActivity.class);
        } else {
            return Observable.just(LogInActivity.class);
        }
    }
}
