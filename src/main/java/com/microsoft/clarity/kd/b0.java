package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_enable_direct_debit: the toolbar ({@link #d}) and the
 * page where the card is left ({@link #g}).
 */
public final class b0 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final Toolbar d;
    public final WebView g;

    private b0(View rootView) {
        this.rootView = rootView;
        this.d = rootView.findViewById(R.id.toolbar);
        this.g = rootView.findViewById(R.id.wv_direct_debit);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static b0 c(LayoutInflater inflater) {
        return new b0(inflater.inflate(R.layout.activity_enable_direct_debit, null, false));
    }
}
