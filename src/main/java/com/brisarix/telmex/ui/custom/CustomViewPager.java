package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The services screen's content pager: a ViewPager that the image pager above it moves
 * ({@link #N(int, boolean)}, its page-setting call under the shrunk name).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void N(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
