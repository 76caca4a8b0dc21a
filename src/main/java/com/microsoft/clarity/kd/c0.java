/*
 * Inflates the entertainment screen with no parent and keeps its toolbar, assistance button, tab
 * row and pager.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.tabs.TabLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_entertainment: the toolbar, the two tabs and their
 * pager, and assistance.
 */
public final class c0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final TabLayout g;
    /**
     * g and j are bound as separate views, and nothing in this class links the TabLayout to the
     * ViewPager.
     */
    public final ViewPager j;

    private c0(LinearLayout rootView, Toolbar b_3, AssistanceButton d, TabLayout g, ViewPager j) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.g = g;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static c0 c(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and there is no attach
        // or wrap variant; a root that is not a LinearLayout fails the cast below.
        View root = inflater.inflate(R.layout.activity_entertainment, null, false);
        return new c0((LinearLayout) root, root.findViewById(R.id.appbar), root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tl_entertainment), root.findViewById(R.id.vp_entertainment));
    }
}
