/*
 * Wires fifteen views of the locator fragment's layout into its fields when constructed, and
 * clears those same fields when unbind() is called. The constructor and unbind() cover one shared
 * field set, so a view added to one needs a matching line in the other, or the fragment keeps a
 * stale view reference after unbinding.
 */
package com.brisarix.telmex.ui.locator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class LocatorFragment_ViewBinding implements Unbinder {
  private LocatorFragment target;

  /**
   * Each required lookup throws if source lacks the id or holds a view of another type, so the
   * layout must contain all fifteen ids with matching classes before binding succeeds.
   */
  public LocatorFragment_ViewBinding(LocatorFragment target, View source) {
    this.target = target;

    // The toolbar field is filled from the appbar id, so field name and resource id differ here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_pin_info, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_pin_info, "field 'tvSubtitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_pin_info, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_pin_info, "field 'tvAddress'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule_pin_info, "field 'tvSchedule'", TextView.class);
    target.tvScheduleSaturday = Utils.findRequiredViewAsType(source, R.id.tv_schedule_saturday_pin_info, "field 'tvScheduleSaturday'", TextView.class);
    target.tvScheduleSunday = Utils.findRequiredViewAsType(source, R.id.tv_schedule_sunday_pin_info, "field 'tvScheduleSunday'", TextView.class);
    target.fabLocation = Utils.findRequiredViewAsType(source, R.id.fab_location, "field 'fabLocation'", FloatingActionButton.class);
    target.fabRoute = Utils.findRequiredViewAsType(source, R.id.fab_route, "field 'fabRoute'", FloatingActionButton.class);
    target.bSignIn = Utils.findRequiredViewAsType(source, R.id.b_sign_in_maps, "field 'bSignIn'", Button.class);
    target.bPayPlaces = Utils.findRequiredViewAsType(source, R.id.b_pay_places, "field 'bPayPlaces'", Button.class);
    target.rvMapImages = Utils.findRequiredViewAsType(source, R.id.rv_map_images, "field 'rvMapImages'", RecyclerView.class);
    target.clMapPinInfo = Utils.findRequiredViewAsType(source, R.id.cl_map_pin_info, "field 'clMapPinInfo'", ConstraintLayout.class);
    target.ivDismissArrow = Utils.findRequiredViewAsType(source, R.id.iv_dismiss_arrow, "field 'ivDismissArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocatorFragment target = this.target;
    // A second unbind() reaches this throw because the first call set target to null below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Copying to a local before dropping the held reference lets the fields still be cleared while
    // making any repeat call detectable above.
    this.target = null;

    // After these lines the fragment holds no reference to any of the views found in source.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.tvSchedule = null;
    target.tvScheduleSaturday = null;
    target.tvScheduleSunday = null;
    target.fabLocation = null;
    target.fabRoute = null;
    target.bSignIn = null;
    target.bPayPlaces = null;
    target.rvMapImages = null;
    target.clMapPinInfo = null;
    target.ivDismissArrow = null;
  }
}
