package com.microsoft.clarity.upsell;

import android.content.Context;

/**
 * The upsell screen's repository under its readable name: the upsell repository
 * {@link com.microsoft.clarity.gd.i} itself.
 */
public class UpsellRepository extends com.microsoft.clarity.gd.i {

    /**
     * @param newInstance true when the screen was opened afresh: the line's offers are then read
     *                    again on every request
     */
    public UpsellRepository(Context context, boolean newInstance) {
        super(context, newInstance);
    }
}
