package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.FrameLayout;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding of content_main, the main screen's content: the sections' container
 * ({@link #c}, fl_container) and the assistance button over it ({@link #b_3}).
 */
public final class MainContentBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton b_3;
    public final FrameLayout c;

    private MainContentBinding(FrameLayout rootView, AssistanceButton b_3, FrameLayout c) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static MainContentBinding a(View root) {
        return new MainContentBinding((FrameLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.fl_container));
    }
}
