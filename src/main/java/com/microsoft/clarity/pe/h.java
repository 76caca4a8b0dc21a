/*
 * Supplies EntertainmentActivity's two-page pager: page 0 is a new consult fragment and any other
 * position a new hire fragment. The titles and custom tab views come from the same TITLES array.
 * getCount follows that array's length, so adding a title adds a page, and getItem would fill it
 * with the hire fragment.
 */
package com.microsoft.clarity.pe;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brisarix.telmex.ui.entertainment.EntertainmentActivity;
import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.brisarix.telmex.ui.entertainment.FragmentHireEntertainment;
import com.telmex.mitelmex.R;

/**
 * Pager (shortened name) of EntertainmentActivity: the contracted services (page 0) and the
 * services to hire (page 1); u gives each tab its view.
 */
public class h extends FragmentPagerAdapter {
    /**
     * The index order matches the page positions getItem uses.
     */
    private static final int[] TITLES = {R.string.entertainment_my_services, R.string.entertainment_add_products};

    private final EntertainmentActivity activity;

    public h(FragmentManager fm, EntertainmentActivity activity) {
        // With this behaviour only the visible page is moved to the resumed state; the other stays
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? FragmentConsultEntertainment.newInstance() : new FragmentHireEntertainment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(TITLES[position]);
    }

    /** The tab's view: its title, bold and in the primary colour when selected. */
    public View u(int position, Context context, boolean selected) {
        // A fresh TextView is built on each call; nothing is cached between the selected and
        // unselected states.
        TextView title = new TextView(context);
        title.setText(TITLES[position]);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.black));
        return title;
    }
}
