/*
 * Fills AssistanceFragment's toolbar, chat button and Twitter frame from a source view, and clears
 * them on unbind. The constructor does the lookups; unbind may run only once after it.
 */
package com.brisarix.telmex.ui.assistance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

/**
 * Binds AssistanceFragment's views (the ones its @BindView fields name) from the sheet's content,
 * as ButterKnife.bind(fragment, dialog) looks this class up, and clears them on unbind.
 */
public class AssistanceFragment_ViewBinding implements Unbinder {

    private AssistanceFragment target;

    public AssistanceFragment_ViewBinding(AssistanceFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.bottomSheetToolbar, "field 'toolbar'", Toolbar.class);
        target.bChatAssistance = Utils.findRequiredViewAsType(source, R.id.btnChatAssistance, "field 'bChatAssistance'", Button.class);
        target.bTwitterAssistance = Utils.findRequiredViewAsType(source, R.id.btnTwitterAssistance, "field 'bTwitterAssistance'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AssistanceFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping the views after unbind.
        target.toolbar = null;
        target.bChatAssistance = null;
        target.bTwitterAssistance = null;
    }
}
