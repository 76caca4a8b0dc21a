/*
 * Looks up the page's image and text views in source by id and type for OnBoardingPageFragment,
 * and nulls both fields in unbind. A missing or mistyped view makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package com.brisarix.telmex.ui.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class OnBoardingPageFragment_ViewBinding implements Unbinder {
  private OnBoardingPageFragment target;

  public OnBoardingPageFragment_ViewBinding(OnBoardingPageFragment target, View source) {
    this.target = target;

    target.ivPageImage = Utils.findRequiredViewAsType(source, R.id.iv_on_boarding_page_image, "field 'ivPageImage'", AppCompatImageView.class);
    target.tvPageText = Utils.findRequiredViewAsType(source, R.id.tv_on_boarding_page_text, "field 'tvPageText'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBoardingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPageImage = null;
    target.tvPageText = null;
  }
}
