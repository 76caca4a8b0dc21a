package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of content_locator_pin_info, the locator's sheet with a pin's details: the sheet
 * itself ({@link #c}), the arrow that pulses ({@link #e}), address ({@link #f}), distance
 * ({@link #g}), the weekday, Saturday and Sunday schedules ({@link #h}, {@link #i}, {@link #j}),
 * subtitle ({@link #k}), title ({@link #l}) and the store-only payment note ({@link #b_3}).
 */
public final class LocatorPinInfoBinding implements com.microsoft.clarity.v3.a {

    public final TextView b_3;
    public final LinearLayout c;
    public final ImageView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;

    private LocatorPinInfoBinding(LinearLayout c, TextView b_3, ImageView e, TextView f, TextView g,
                                  TextView h, TextView i, TextView j, TextView k, TextView l) {
        this.c = c;
        this.b_3 = b_3;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public View g() {
        return c;
    }

    public static LocatorPinInfoBinding a(View root) {
        return new LocatorPinInfoBinding((LinearLayout) root,
                root.findViewById(R.id.b_pay_places),
                root.findViewById(R.id.iv_dismiss_arrow),
                root.findViewById(R.id.tv_address_pin_info),
                root.findViewById(R.id.tv_distance_pin_info),
                root.findViewById(R.id.tv_schedule_pin_info),
                root.findViewById(R.id.tv_schedule_saturday_pin_info),
                root.findViewById(R.id.tv_schedule_sunday_pin_info),
                root.findViewById(R.id.tv_subtitle_pin_info),
                root.findViewById(R.id.tv_title_pin_info));
    }
}
