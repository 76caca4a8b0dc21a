/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): captures the
 * screen of a dialog that shows, for the session that was current when the dialog opened.
 */
package com.tl.uic.util;

import android.app.Activity;
import android.app.Dialog;

import com.tl.uic.Tealeaf;

public final class DialogLogScreenTask {

    private final Activity activity;
    private final Dialog dialog;
    private final String sessionId;

    public DialogLogScreenTask(Activity activity, String logicalPage, Dialog dialog, String sessionId) {
        this.activity = activity;
        this.dialog = dialog;
        this.sessionId = sessionId;
    }

    /** Captures the dialog's screen, unless the session ended meanwhile. */
    public void execute() {
        if (sessionId != null && sessionId.equals(Tealeaf.getCurrentSessionId())) {
            Tealeaf.logScreenLayoutSetOnShowListener(activity, dialog);
        }
    }
}
