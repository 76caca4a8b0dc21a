/*
 * Displays one onboarding page. newInstance stores an OnBoardingData in the arguments, O0 inflates
 * and binds the page layout and reads that data back, and initBindings writes its text and image
 * into the views.
 */
package com.brisarix.telmex.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brisarix.telmex.ui.base.BaseFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.onboarding.OnBoardingData;
import com.telmex.mitelmex.R;

public class OnBoardingPageFragment extends BaseFragment {
    @BindView(R.id.iv_on_boarding_page_image)
    AppCompatImageView ivPageImage;

    @BindView(R.id.tv_on_boarding_page_text)
    TextView tvPageText;

    /**
     * Read from the arguments in O0, so it is set again whenever the view is recreated.
     */
    private OnBoardingData pageData;

    private void bindData(OnBoardingData data){
        tvPageText.setText(data.getTextId());
        ivPageImage.setImageResource(data.getImageId());
    }

    public static OnBoardingPageFragment newInstance(OnBoardingData pageData) {
        
        Bundle args = new Bundle();
        // Stored under the key "position" even though the value is the whole page data; O0 reads
        // the same key, so both must change together.
        args.putParcelable("position", pageData);
        OnBoardingPageFragment fragment = new OnBoardingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View fragmentView = inflater.inflate(R.layout.fragment_on_boarding_page, container, false);

        unbinder = ButterKnife.bind(this, fragmentView);

        // Requires the fragment to have been created through newInstance, since that is what sets
        // the arguments read here.
        pageData = getArguments().getParcelable("position");

        return fragmentView;
    }

    @Override
    public void initBindings() {
        // Relies on O0 having set pageData; before that it is null.
        bindData(pageData);
    }
}
