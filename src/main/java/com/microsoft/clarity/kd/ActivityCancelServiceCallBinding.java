/*
 * Holds the views of the cancel-service call request layout, each found once by id from the
 * inflated root. Callers build it through inflate or d, which both end in a, and reach the root
 * through g.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_cancel_service_call: asking for a call to cancel a service: the number to call and the send button, and assistance.
 */
public final class ActivityCancelServiceCallBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText etNumberUser;
    public final Button btnSendNumber;
    public final AssistanceButton assistanceButton;

    private ActivityCancelServiceCallBinding(LinearLayout rootView, Toolbar toolbar, EditText etNumberUser, Button btnSendNumber, AssistanceButton assistanceButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.etNumberUser = etNumberUser;
        this.btnSendNumber = btnSendNumber;
        this.assistanceButton = assistanceButton;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityCancelServiceCallBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no layout params from a
        // parent.
        return d(inflater, null, false);
    }

    public static ActivityCancelServiceCallBinding d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the returned root is the
        // layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cancel_service_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static ActivityCancelServiceCallBinding a(View root) {
        // The root must be a LinearLayout or the cast throws. An id missing from the layout leaves
        // its field null; the toolbar is found under appbar and the assistance button under
        // btn_assistance.
        return new ActivityCancelServiceCallBinding((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.et_number_user),
                root.findViewById(R.id.btn_send_number),
                root.findViewById(R.id.btn_assistance));
    }
}
