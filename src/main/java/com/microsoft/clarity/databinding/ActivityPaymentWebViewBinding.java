/*
 * Binds the payment gateway page's layout. inflate builds it, and bind then looks up the toolbar,
 * the WebView and the assistance button by id. They are kept with the FrameLayout root that
 * getRoot and g return.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding of activity_payment_web_view, the payment gateway's page: the toolbar, the page and
 * the assistance button.
 */
public final class ActivityPaymentWebViewBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;
    public final AssistanceButton helpView;

    private ActivityPaymentWebViewBinding(FrameLayout rootView, Toolbar toolbar, WebView webView,
                                          AssistanceButton helpView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.helpView = helpView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityPaymentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout parameters. The root is attached by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaymentWebViewBinding bind(View root) {
        // The WebView comes from the id wb_payment. A root that is not a FrameLayout fails the
        // cast, and any missing id leaves its field null.
        return new ActivityPaymentWebViewBinding((FrameLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.wb_payment),
                root.findViewById(R.id.btn_assistance));
    }
}
