package com.brisarix.telmex.ui.receipt.balance;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brisarix.telmex.ui.base.BaseFragment;
import com.brisarix.telmex.ui.mainview.PageNavigation;
import com.brisarix.telmex.ui.receipt.balance.pages.BusinessCardFragment;
import com.brisarix.telmex.ui.receipt.balance.pages.PayAnotherLineCardFragment;
import com.brisarix.telmex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's balance cards: one per account (one for a home session, one per business), then the
 * card that pays another line. While onboarding (the receipt could not load) the account cards
 * show their reload panel.
 */
public class BalancePagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> pages = new ArrayList<>();

    public BalancePagerAdapter(FragmentManager fm, int accounts, PageNavigation navigation,
                               boolean isOnboarding, BusinessCardFragment.ReloadListener reloadListener) {
        super(fm);
        for (int i = 0; i < accounts; i++) {
            BusinessCardFragment card = BusinessCardFragment.newInstance();
            card.setListener(reloadListener);
            card.setReloading(isOnboarding);
            pages.add(card);
        }
        Constants.PAY_ANOTHER_LINE_INDEX = accounts;
        pages.add(PayAnotherLineCardFragment.newInstance(navigation::showPreviousPage));
    }

    @Override
    public BaseFragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /** The page at that position. */
    public BaseFragment getPage(int position) {
        return pages.get(position);
    }

    /** Redraws the pages. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
