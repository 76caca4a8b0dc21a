/*
 * Binds the month label of one row holder of the months adapter from the row view, and releases it
 * on unbind, which may be called only once.
 */
package com.brisarix.telmex.ui.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public final class MonthsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MonthsAdapter.ViewHolder target;

    public MonthsAdapter$ViewHolder_ViewBinding(MonthsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        MonthsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target here lets the check above reject a second call.
        this.target = null;

        target.tvMonth = null;
    }
}
