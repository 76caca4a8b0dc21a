/*
 * Connects VideoCallPage's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each ID in source and assigns the result to the matching field on the
 * target. unbind drops the target and nulls every field, and it may run only once.
 */
package com.brisarix.telmex.ui.services.pages.videocall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class VideoCallPage_ViewBinding implements Unbinder {

    private VideoCallPage target;

    public VideoCallPage_ViewBinding(VideoCallPage target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_1, "field 'tvSubtitle1'", TextView.class);
        target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_2, "field 'tvSubtitle2'", TextView.class);
        target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_3, "field 'tvSubtitle3'", TextView.class);
        target.tvSubtitle4 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_4, "field 'tvSubtitle4'", TextView.class);
        target.tvSubtitle5 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_5, "field 'tvSubtitle5'", TextView.class);
        target.tvSubtitle6 = Utils.findRequiredViewAsType(source, R.id.tv_video_call_subtitle_6, "field 'tvSubtitle6'", TextView.class);
        // The divider is fetched as a plain View, so no type check is made.
        target.vDivider = Utils.findRequiredView(source, R.id.v_video_call_divider_3, "field 'vDivider'");
        target.bVideoCall = Utils.findRequiredViewAsType(source, R.id.b_video_call, "field 'bVideoCall'", Button.class);
        target.bCancelVideoCall = Utils.findRequiredViewAsType(source, R.id.b_cancel_video_call, "field 'bCancelVideoCall'", Button.class);
    }

    @Override
    public void unbind() {
        final VideoCallPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is released before the fields are cleared, so a second unbind sees null and
        // throws instead of clearing twice.
        this.target = null;

        target.tvSubtitle1 = null;
        target.tvSubtitle2 = null;
        target.tvSubtitle3 = null;
        target.tvSubtitle4 = null;
        target.tvSubtitle5 = null;
        target.tvSubtitle6 = null;
        target.vDivider = null;
        target.bVideoCall = null;
        target.bCancelVideoCall = null;
    }
}
