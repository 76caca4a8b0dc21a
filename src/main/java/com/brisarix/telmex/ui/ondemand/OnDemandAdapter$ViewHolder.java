/*
 * Package-private view holder whose protected constructor passes a null item view to its
 * superclass.
 */
package com.brisarix.telmex.ui.ondemand;

import androidx.recyclerview.widget.RecyclerView;

class OnDemandAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected OnDemandAdapter$ViewHolder() {
        super(null);
    }

}
