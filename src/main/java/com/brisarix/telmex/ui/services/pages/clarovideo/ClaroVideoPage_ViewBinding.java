/*
 * Attaches ClaroVideoPage's eight annotated view fields to the inflated layout and detaches them
 * again. ButterKnife.bind in onCreateView creates this object, and the page keeps it as its
 * Unbinder. The constructor resolves each id under the root view and requires every view to be
 * present with the expected class. unbind nulls the same fields.
 */
package com.brisarix.telmex.ui.services.pages.clarovideo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ClaroVideoPage_ViewBinding implements Unbinder {
  private ClaroVideoPage target;

  /**
   * The layout must contain all eight ids, including b_claro_video; a missing or mistyped view
   * fails here at bind time. The quoted field name is used only in that error.
   */
  public ClaroVideoPage_ViewBinding(ClaroVideoPage target, View source) {
    this.target = target;

    target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_1, "field 'tvSubtitle1'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_2, "field 'tvSubtitle2'", TextView.class);
    target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_3, "field 'tvSubtitle3'", TextView.class);
    target.tvSubtitle4 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_4, "field 'tvSubtitle4'", TextView.class);
    target.tvSubtitle5 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_5, "field 'tvSubtitle5'", TextView.class);
    target.tvSubtitle6 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_6, "field 'tvSubtitle6'", TextView.class);
    target.tvSubtitle7 = Utils.findRequiredViewAsType(source, R.id.tv_claro_video_subtitle_7, "field 'tvSubtitle7'", TextView.class);
    target.bClaroVideo = Utils.findRequiredViewAsType(source, R.id.b_claro_video, "field 'bClaroVideo'", Button.class);
  }

  @Override
  public void unbind() {
    ClaroVideoPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle1 = null;
    target.tvSubtitle2 = null;
    target.tvSubtitle3 = null;
    target.tvSubtitle4 = null;
    target.tvSubtitle5 = null;
    target.tvSubtitle6 = null;
    target.tvSubtitle7 = null;
    target.bClaroVideo = null;
  }
}
