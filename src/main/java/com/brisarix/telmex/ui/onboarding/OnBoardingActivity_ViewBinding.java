/*
 * Binds OnBoardingActivity's pager, skip and enter buttons and three page indicator images from
 * source, and releases them in unbind, which throws if called a second time.
 */
package com.brisarix.telmex.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    target.vpPages = Utils.findRequiredViewAsType(source, R.id.vp_pages, "field 'vpPages'", ViewPager.class);
    target.bSkip = Utils.findRequiredViewAsType(source, R.id.b_skip, "field 'bSkip'", Button.class);
    target.bEnter = Utils.findRequiredViewAsType(source, R.id.b_enter, "field 'bEnter'", Button.class);
    // The indicators are gathered in the order iv_page_1, iv_page_2, iv_page_3, so
    // pageIndicators[0] belongs to the first page. arrayFilteringNull drops null entries, but each
    // lookup here is required and throws rather than returning null, so the array keeps all three.
    target.pageIndicators = Utils.arrayFilteringNull(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.iv_page_1, "field 'pageIndicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_page_2, "field 'pageIndicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_page_3, "field 'pageIndicators'", ImageView.class)});
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPages = null;
    target.bSkip = null;
    target.bEnter = null;
    // Clears the reference to the whole array rather than to its elements.
    target.pageIndicators = null;
  }
}
