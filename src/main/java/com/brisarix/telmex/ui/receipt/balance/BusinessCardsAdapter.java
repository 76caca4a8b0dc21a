/*
 * Builds the pages of a fragment pager: one business card per business, then one pay-another-line
 * card. All the fragments are created up front and kept for the adapter's whole life. The
 * constructor also publishes the index of that last card through a shared static, so any code that
 * reads it sees the layout of the adapter built most recently.
 */
package com.brisarix.telmex.ui.receipt.balance;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AppCompatDelegate;

import com.brisarix.telmex.ui.base.BaseFragment;
import com.brisarix.telmex.ui.receipt.balance.pages.BusinessCardFragment;
import com.brisarix.telmex.ui.receipt.balance.pages.PayAnotherLineCardFragment;
import com.brisarix.telmex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardsAdapter extends FragmentStatePagerAdapter {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private List<BaseFragment> fragments;

    public BusinessCardsAdapter(FragmentManager fm, int businessListSize) {
        super(fm);
        fragments = new ArrayList<>();

        // With businessListSize 0 the list holds only the pay-another-line card, at index 0.
        for (int i = 0; i != businessListSize; i++) {
            BusinessCardFragment fragment = BusinessCardFragment.newInstance();
            fragments.add(fragment);
        }

        // The "pay another line" card always comes right after the business cards
        Constants.PAY_ANOTHER_LINE_INDEX = businessListSize;

        PayAnotherLineCardFragment payAnotherLineCardFragment = PayAnotherLineCardFragment.newInstance();
        fragments.add(payAnotherLineCardFragment);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
