package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_web_view, a web page under a toolbar: the toolbar
 * ({@link #c}), the page ({@link #e}), the notice shown when the page can't be loaded ({@link #d})
 * and the assistance button ({@link #b_3}).
 */
public final class g3 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final AssistanceButton b_3;
    public final Toolbar c;
    public final TextView d;
    public final WebView e;

    private g3(LinearLayout rootView, AssistanceButton b_3, Toolbar c, TextView d, WebView e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static g3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static g3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static g3 a(View root) {
        return new g3((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_web_view_error),
                root.findViewById(R.id.web_view));
    }
}
