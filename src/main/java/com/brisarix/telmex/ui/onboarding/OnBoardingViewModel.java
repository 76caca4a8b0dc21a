/*
 * Supplies the onboarding pages from the repository and records that the first launch is over once
 * the user leaves for login.
 */
package com.brisarix.telmex.ui.onboarding;

import com.brisarix.telmex.data.OnBoardingRepository;
import com.brisarix.telmex.model.onboarding.OnBoardingData;
import com.brisarix.telmex.ui.base.BaseViewModel;

import java.util.List;

public class OnBoardingViewModel extends BaseViewModel<OnBoardingRepository> {

    public OnBoardingViewModel(OnBoardingRepository repository) {
        super(repository);
    }

    public boolean isLastPage(int position) {
        // True only for position 3, whatever the number of pages.
        return position == 3;
    }

    public List<OnBoardingData> getOnBoardingPages() {
        return repository.getOnBoardingPages();
    }

    public void goLoginScreen() {
        // Only clears the first-launch flag; the move to the login screen happens elsewhere.
        repository.setFirstLaunch(false);
    }
}
