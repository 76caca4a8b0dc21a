package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_main, the main screen: the side menu's drawer
 * ({@link #e}, also the root), the sections' content with the assistance button ({@link #d}), the
 * menu's help row ({@link #b_3}), its entries ({@link #h}) and its footer ({@link #g}).
 */
public final class n1 implements com.microsoft.clarity.v3.a {

    private final DrawerLayout rootView;
    public final TextView b_3;
    public final MainContentBinding d;
    public final DrawerLayout e;
    public final MainDrawerFooterBinding g;
    public final RecyclerView h;

    private n1(DrawerLayout rootView, TextView b_3, MainContentBinding d, MainDrawerFooterBinding g,
               RecyclerView h) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = rootView;
        this.g = g;
        this.h = h;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static n1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static n1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n1 a(View root) {
        return new n1((DrawerLayout) root,
                root.findViewById(R.id.tv_menu_help),
                MainContentBinding.a(root.findViewById(R.id.main_content)),
                MainDrawerFooterBinding.a(root.findViewById(R.id.drawer_footer)),
                root.findViewById(R.id.rv_menu));
    }
}
