/*
 * Inflates activity_pdf and gives typed access to the PDF viewer, its share text, the toolbar and
 * the assistance button. There are three entry points: c for a detached root, d for an optional
 * parent, and a for an existing root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.github.barteksc.pdfviewer.PDFView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_pdf, the receipt's PDF: the assistance button
 * ({@link #b_3}), the share button ({@link #c}), the document ({@link #d}) and the toolbar
 * ({@link #e}).
 */
public final class g2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final AssistanceButton b_3;
    public final TextView c;
    public final PDFView d;
    public final Toolbar e;

    private g2(LinearLayout rootView, AssistanceButton b_3, TextView c, PDFView d, Toolbar e) {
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

    /**
     * With no parent, the root's layout_ attributes are not turned into layout parameters until
     * the view is added somewhere, such as an activity's content.
     */
    public static g2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static g2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static g2 a(View root) {
        // The cast needs the layout's top element to be a LinearLayout. The viewer's id is
        // pdfView, and it is typed as the library's PDFView.
        return new g2((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_pdf_share),
                root.findViewById(R.id.pdfView),
                root.findViewById(R.id.toolbar));
    }
}
