/*
 * Supplies the fixed onboarding sequence of four pages, each pairing a string resource with a
 * vector drawable, in display order.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.brisarix.telmex.R;
import com.brisarix.telmex.model.onboarding.OnBoardingData;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingRepository extends BaseRepository {

    public OnBoardingRepository(Context context) {
        super(context);
    }

    public List<OnBoardingData> getOnBoardingPages(){

        // A new list is built on every call, so a caller can change it without affecting later
        // calls; the order of the adds is the page order.
        List<OnBoardingData> onBoardingPages = new ArrayList<>();

        onBoardingPages.add(new OnBoardingData(R.string.on_boarding_page_1_text, R.drawable.vector_compu));
        onBoardingPages.add(new OnBoardingData(R.string.on_boarding_page_2_text, R.drawable.vector_ticket));
        onBoardingPages.add(new OnBoardingData(R.string.on_boarding_page_3_text, R.drawable.vector_cards));
        onBoardingPages.add(new OnBoardingData(R.string.on_boarding_page_4_text, R.drawable.vector_cellphone));

        return onBoardingPages;
    }
}
