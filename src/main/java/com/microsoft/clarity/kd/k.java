package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_buy_a_package: the package offer screen (toolbar and
 * the web view of the offer page).
 */
public final class k implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final WebView d;

    private k(LinearLayout rootView, Toolbar b_3, WebView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static k c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_buy_a_package, null, false);
        return new k((LinearLayout) root, root.findViewById(R.id.appbar), root.findViewById(R.id.wv_buy_a_package));
    }
}
