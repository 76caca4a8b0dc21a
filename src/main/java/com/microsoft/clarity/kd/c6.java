package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_direct_debit_result as the direct debit's error screen
 * shows it: its text ({@link #e}) and the button that ends it.
 */
public final class c6 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView e;
    public final Button btnFinish;

    private c6(View rootView) {
        this.rootView = rootView;
        this.e = rootView.findViewById(R.id.tv_direct_debit_result);
        this.btnFinish = rootView.findViewById(R.id.btn_direct_debit_result);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static c6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_direct_debit_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new c6(root);
    }
}
