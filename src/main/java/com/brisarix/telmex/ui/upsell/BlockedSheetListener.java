package com.brisarix.telmex.ui.upsell;

import com.microsoft.clarity.dj.d;

// Closes the screen on either action of the blocked services sheet
class BlockedSheetListener implements d.a {
    final UpsellOfferActivity activity;

    BlockedSheetListener(UpsellOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Both actions finish the screen, so a blocked offer cannot be retried from it.
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
