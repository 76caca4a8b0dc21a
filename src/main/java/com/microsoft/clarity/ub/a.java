package com.microsoft.clarity.ub;

import com.telmex.mitelmex.R;

/**
 * Styleable attribute sets of the app's custom views (shortened name), declared in
 * res/values/c5.xml: {@link #a} the on-demand range calendar's (IbdCalendarView), {@link #c}
 * CustomRatingBar's, {@link #d} ServiceView's and {@link #e} UpsellItemView's. The indices the
 * views read are listed next to each set there.
 */
public final class a {

    private a() {
    }

    /** IbdCalendarView: 0 available-day colour, 1 date format, 2 day text colour, 3 today colour, 4 selected-day colour. */
    public static final int[] a = R.styleable.IbdCalendarView;

    /** CustomRatingBar: 0 read-only, 1 unselected star, 2 rating, 3 selected star, 4 star size, 5 star count. */
    public static final int[] c = R.styleable.CustomRatingBar;

    /** ServiceView: 0 description, 1 logo. */
    public static final int[] d = R.styleable.ServiceView;

    /** UpsellItemView: 0 checked, 1 logo, 2 promo text. */
    public static final int[] e = R.styleable.UpsellItemView;
}
