/*
 * Connects AudioConferencePage's annotated view fields to the inflated layout and later
 * disconnects them. ButterKnife.bind in the page's onCreateView builds this object, and the page
 * keeps the returned Unbinder. The constructor assigns each field by looking up its id under the
 * given root view, and unbind sets the same fields back to null.
 */
package com.brisarix.telmex.ui.services.pages.audioconference;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class AudioConferencePage_ViewBinding implements Unbinder {
  private AudioConferencePage target;

  /**
   * Each lookup fails if the id is missing or, for the typed calls, if the view has the wrong
   * class; the quoted field name goes into that error. vDivider is only needed as a View, so it
   * uses the untyped lookup.
   */
  public AudioConferencePage_ViewBinding(AudioConferencePage target, View source) {
    this.target = target;

    target.tvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_1, "field 'tvSubtitle1'", TextView.class);
    target.tvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_2, "field 'tvSubtitle2'", TextView.class);
    target.tvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_3, "field 'tvSubtitle3'", TextView.class);
    target.tvSubtitle4 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_4, "field 'tvSubtitle4'", TextView.class);
    target.tvSubtitle5 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_5, "field 'tvSubtitle5'", TextView.class);
    target.tvSubtitle6 = Utils.findRequiredViewAsType(source, R.id.tv_audio_conference_subtitle_6, "field 'tvSubtitle6'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_audio_conference_divider_3, "field 'vDivider'");
    target.bAudioConference = Utils.findRequiredViewAsType(source, R.id.b_audio_conference, "field 'bAudioConference'", Button.class);
  }

  @Override
  public void unbind() {
    AudioConferencePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle1 = null;
    target.tvSubtitle2 = null;
    target.tvSubtitle3 = null;
    target.tvSubtitle4 = null;
    target.tvSubtitle5 = null;
    target.tvSubtitle6 = null;
    target.vDivider = null;
    target.bAudioConference = null;
  }
}
