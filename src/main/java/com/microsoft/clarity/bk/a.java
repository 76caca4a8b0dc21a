package com.microsoft.clarity.bk;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

/** ViewPager event streams, under the shortened name the onboarding calls (see k8.a_2). */
public final class a {

    private a() {
    }

    /** The current page on subscribe, then each page selected. */
    public static Observable<Integer> a(ViewPager view) {
        return k8.a_2.a(view);
    }
}
