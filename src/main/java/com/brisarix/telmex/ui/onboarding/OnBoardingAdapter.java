/*
 * Creates one page fragment per onboarding entry up front and hands them to the pager by index.
 */
package com.brisarix.telmex.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AppCompatDelegate;

import com.brisarix.telmex.model.onboarding.OnBoardingData;

import java.util.List;

public class OnBoardingAdapter extends FragmentStatePagerAdapter {

    static {
        // Runs once when the class loads, so vector drawables from resources work before any page
        // is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Fragment[] fragments;

    public OnBoardingAdapter(FragmentManager fm, List<OnBoardingData> onBoardingData) {
        super(fm);
        // The page count is fixed here, so later changes to the list are not shown.
        fragments = new Fragment[onBoardingData.size()];
        for (int i = 0; i != fragments.length; i++) {
            OnBoardingData data = onBoardingData.get(i);
            fragments[i] = OnBoardingPageFragment.newInstance(data);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
