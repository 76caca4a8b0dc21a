/*
 * Connects a NoExtrasViewHolder to six views of its inflated row by id, casting each one and
 * storing it in the holder's package-private field; unbind clears them again and throws if called
 * twice. No click listeners are attached here, because the holder registers its own in its
 * constructor.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class UpsellOffersAdapter$NoExtrasViewHolder_ViewBinding implements Unbinder {
    private UpsellOffersAdapter.NoExtrasViewHolder target;

    public UpsellOffersAdapter$NoExtrasViewHolder_ViewBinding(UpsellOffersAdapter.NoExtrasViewHolder target,
                                                              View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the row layout lacks this id or the
        // view has another class; the same holds for every lookup below.
        target.tvMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_megas, "field 'tvMegas'", TextView.class);
        target.tvMegasLabel = Utils.findRequiredViewAsType(source, R.id.tv_upsell_label_megas, "field 'tvMegasLabel'", TextView.class);
        target.tvLines = Utils.findRequiredViewAsType(source, R.id.tv_upsell_lines, "field 'tvLines'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_upsell_item_price, "field 'tvPrice'", TextView.class);
        target.ivRecommended = Utils.findRequiredViewAsType(source, R.id.iv_upsell_recommended, "field 'ivRecommended'", ImageView.class);
        target.lySymmetric = Utils.findRequiredViewAsType(source,R.id.ly_container_symmetric,"field 'lySymmetric'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpsellOffersAdapter.NoExtrasViewHolder target = this.target;
        // target is nulled before the fields, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMegas = null;
        target.tvMegasLabel = null;
        target.tvLines = null;
        target.tvPrice = null;
        target.ivRecommended = null;
        target.lySymmetric = null;
    }
}
