package com.microsoft.clarity.wi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.microsoft.clarity.xi.x;
import com.microsoft.clarity.yi.e;
import com.microsoft.clarity.zi.i;
import com.telmex.mitelmex.R;

/**
 * Pager adapter (shortened name) of the TAE screen's three pages, in this order: 0 bundles
 * ({@link x}), 1 recharge ({@link i}), 2 history ({@link e}). {@link #t(int)} gives the page
 * itself, so the screen can hand it its data; {@link #u(int, Context, boolean)} builds the tab
 * view, bold and in the primary colour when the tab is the selected one.
 */
public class l extends FragmentPagerAdapter {

    private static final int[] TITLES = {
            R.string.tae_tab_bundles, R.string.tae_tab_recharge, R.string.tae_tab_history};

    private final Context context;
    private final Fragment[] pages = {new x(), new i(), new e()};

    public l(@NonNull FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /** The page at {@code position}. */
    public Fragment t(int position) {
        return pages[position];
    }

    /** The tab view of {@code position}. */
    public View u(int position, Context context, boolean selected) {
        TextView title = new TextView(context);
        title.setText(TITLES[position]);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(context.getResources().getColor(selected ? R.color.colorPrimary : R.color.gray_text_strong));
        return title;
    }
}
