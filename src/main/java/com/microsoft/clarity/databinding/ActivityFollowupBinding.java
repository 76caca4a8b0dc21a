/*
 * Binds the follow-up screen's layout. inflate builds it, and bind looks up the toolbar and the
 * fragment container by id. Both are kept as fields beside the LinearLayout root that getRoot and
 * g return.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_followup: the follow-up request screen: toolbar and the fragment container (fl_container).
 */
public final class ActivityFollowupBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout container;

    private ActivityFollowupBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityFollowupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_followup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFollowupBinding bind(View root) {
        // The toolbar field is read from the view with id appbar, and the container from
        // fl_container. Either field is null if its id is missing, and a root that is not a
        // LinearLayout fails the cast.
        return new ActivityFollowupBinding((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.fl_container));
    }
}
