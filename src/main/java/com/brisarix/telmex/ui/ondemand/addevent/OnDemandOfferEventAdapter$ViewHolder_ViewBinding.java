/*
 * Binding for a holder in OnDemandOfferEventAdapter. It finds the required product-offer Button in
 * the row view and stores it on the holder. unbind clears the stored holder and that one field,
 * and any later call throws IllegalStateException.
 */
package com.brisarix.telmex.ui.ondemand.addevent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class OnDemandOfferEventAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder bound here. unbind nulls it, and a null value makes a later unbind throw.
     */
    private OnDemandOfferEventAdapter.ViewHolder target;

    public OnDemandOfferEventAdapter$ViewHolder_ViewBinding(OnDemandOfferEventAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        // Throws through Utils if the row layout has no Button with this id.
        target.productOfferButton = Utils.findRequiredViewAsType(source,
                R.id.btn_product_offer, "field 'productOfferButton'", Button.class);
    }

    @Override
    public void unbind() {
        OnDemandOfferEventAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productOfferButton = null;
    }
}
