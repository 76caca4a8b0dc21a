package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_video_conference, the video conference plans: the
 * assistance button ({@link #c}), the tabs "Mis planes" ({@link #d}) and "Contratar" ({@link #e}),
 * the page container ({@link #g}), the notice with no hired plan ({@link #h}) and its button to the
 * offers ({@link #k}), and the toolbar ({@link #j}).
 */
public final class f3 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton c;
    public final TextView d;
    public final TextView e;
    public final FrameLayout g;
    public final LinearLayout h;
    public final Toolbar j;
    public final Button k;

    private f3(FrameLayout rootView, AssistanceButton c, TextView d, TextView e, FrameLayout g, LinearLayout h,
               Toolbar j, Button k) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static f3 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_video_conference, null, false);
        return new f3((FrameLayout) root, root.findViewById(R.id.btn_assistance), root.findViewById(R.id.tv_vc_tab_plans),
                root.findViewById(R.id.tv_vc_tab_offers), root.findViewById(R.id.fl_vc_container),
                root.findViewById(R.id.ll_vc_empty), root.findViewById(R.id.appbar), root.findViewById(R.id.b_vc_see_offers));
    }
}
