/*
 * Wraps the on_boarding layout. inflate inflates it with no parent, and the private constructor
 * looks up the pager, the four page indicators and the two buttons by id once. It keeps them in
 * public final fields for the screen to use.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telmex.mitelmex.R;

/**
 * View binding of on_boarding, the onboarding screen: the pages, one indicator a page, and the
 * skip and start buttons.
 */
public final class OnBoardingBinding {

    private final View rootView;
    public final ViewPager viewPager;
    public final ImageView firstIndicator;
    public final ImageView secondIndicator;
    public final ImageView thirdIndicator;
    public final ImageView fourthIndicator;
    public final Button skipButton;
    public final Button startButton;

    private OnBoardingBinding(View root) {
        this.rootView = root;
        this.viewPager = root.findViewById(R.id.vp_on_boarding);
        this.firstIndicator = root.findViewById(R.id.iv_page_1);
        this.secondIndicator = root.findViewById(R.id.iv_page_2);
        this.thirdIndicator = root.findViewById(R.id.iv_page_3);
        this.fourthIndicator = root.findViewById(R.id.iv_page_4);
        this.skipButton = root.findViewById(R.id.b_skip);
        this.startButton = root.findViewById(R.id.b_enter);
    }

    public View getRoot() {
        return rootView;
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not read into LayoutParams, so
        // whoever adds the view decides its size. A missing id leaves its field null.
        return new OnBoardingBinding(inflater.inflate(R.layout.on_boarding, null, false));
    }
}
