/*
 * Shows onboarding pages in a pager, keeps one of four indicator images selected to match the
 * current page, and shows the start button instead of skip on the last page. onCreate builds the
 * presenter, the indicator list and the adapter, and onResume then calls bindEvents, which wires
 * both button clicks and the pager stream. Either button calls presenter.goLoginScreen first and
 * only then goToLoginOffers, which starts LoginOffersActivity and finishes this activity.
 */
package com.brisarix.telmex.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.loginOffers.LoginOffersActivity;
import com.brisarix.telmex.data.OnBoardingRepository;
import com.microsoft.clarity.databinding.OnBoardingBinding;

import java.util.Arrays;
import java.util.List;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Onboarding pager with four page indicators. Both buttons complete onboarding and then open
 * login offers, so the user never comes back here with the back key.
 */
public class OnBoardingActivity extends BaseActivity {

    private OnBoardingBinding binding;
    private OnBoardingViewModel presenter;
    private List<ImageView> indicators;
    /**
     * Index of the indicator currently marked selected; -1 means none has been marked yet, so the
     * first updateIndicator call has nothing to clear.
     */
    private int selectedIndex = -1;

    @Override
    protected void bindEvents() {
        // doOnNext runs before the subscriber, so the presenter is told to go to login before this
        // activity starts login offers and finishes.
        compositeDisposable.add(
                RxView.clicks(binding.skipButton)
                        .doOnNext(this::onFirstButtonClick)
                        .subscribe(this::onFirstButtonFinished)
        );
        compositeDisposable.add(
                RxView.clicks(binding.startButton)
                        .doOnNext(this::onSecondButtonClick)
                        .subscribe(this::onSecondButtonFinished)
        );
        // Each value from the pager stream is first used as an indicator index, then mapped by
        // presenter.isLastPage to the flag that picks which button shows.
        compositeDisposable.add(
                com.microsoft.clarity.bk.a.a(binding.viewPager)
                        .doOnNext(this::updateIndicator)
                        .map(presenter::isLastPage)
                        .subscribe(this::updateButtonVisibility)
        );
    }

    private void onFirstButtonClick(Object unit) throws Exception {
        presenter.goLoginScreen();
    }

    private void onFirstButtonFinished(Object unit) throws Exception {
        goToLoginOffers();
    }

    private void onSecondButtonClick(Object unit) throws Exception {
        presenter.goLoginScreen();
    }

    private void onSecondButtonFinished(Object unit) throws Exception {
        goToLoginOffers();
    }

    /**
     * One indicator a page, so currentItem is 0 to 3.
     */
    private void updateIndicator(Integer currentItem) throws Exception {
        // Example: moving from index 1 to 2 clears indicator 1, marks indicator 2 and stores 2; an
        // index outside the list makes List.get throw IndexOutOfBoundsException.
        if (selectedIndex > -1) {
            indicators.get(selectedIndex).setSelected(false);
        }
        indicators.get(currentItem).setSelected(true);
        selectedIndex = currentItem;
    }

    private void updateButtonVisibility(Boolean isLast) throws Exception {
        // The two buttons always get opposite visibilities, so exactly one of skip or start is
        // shown.
        binding.skipButton.setVisibility(isLast ? View.GONE : View.VISIBLE);
        binding.startButton.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new OnBoardingViewModel(new OnBoardingRepository(this));

        // List order must match page order, because updateIndicator uses the pager value directly
        // as the list index.
        indicators = Arrays.asList(
                binding.firstIndicator,
                binding.secondIndicator,
                binding.thirdIndicator,
                binding.fourthIndicator
        );

        binding.viewPager.setAdapter(new OnBoardingAdapter(getSupportFragmentManager(), presenter.getOnBoardingPages()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        bindEvents();
    }

    public void goToLoginOffers() {
        Intent intent = new Intent(this, LoginOffersActivity.class);
        startActivity(intent);
        finish();
    }


}
