package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.tabs.TabLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_tae, the TAE screen: the toolbar ({@link #b_3}), the
 * assistance button ({@link #d}), the tabs ({@link #e}), the credit text ({@link #f}) and the
 * pager of the three pages ({@link #g}).
 */
public final class q2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final TabLayout e;
    public final TextView f;
    public final ViewPager g;

    private q2(FrameLayout rootView, Toolbar b_3, AssistanceButton d, TabLayout e, TextView f, ViewPager g) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static q2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static q2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tae, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static q2 a(View root) {
        return new q2((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tl_tae_recharge),
                root.findViewById(R.id.tv_tae_recharge_credit),
                root.findViewById(R.id.vp_tae_recharge_steps));
    }
}
