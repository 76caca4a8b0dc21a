/*
 * Binding for the on-demand adapter's view holder. Its constructor looks up the required
 * package-days TextView in the source view by resource id and type. Utils raises an error naming
 * the field 'TvPackageDays' if that view is missing or is not a TextView.
 */
package com.brisarix.telmex.ui.ondemand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class OnDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OnDemandAdapter$ViewHolder_ViewBinding(OnDemandAdapter$ViewHolder target,
                                                  View source) {
        TextView tvPackageDays = Utils.findRequiredViewAsType(source,
                R.id.tv_package_days, "field 'TvPackageDays'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
