package com.microsoft.clarity.netflix;

/**
 * What the Netflix pop-up of the upsell screen ({@link NetflixPopupDialog}) asks its screen to
 * do, one method per pop-up action.
 */
public interface NetflixPopupListener {

    /** Activate the Netflix promotion the current package includes. */
    void onActivatePromotion();

    /** Ask again for the offers (the pop-up invites the user to a faster package). */
    void refreshOffers();

    /** Open the direct debit screen. */
    void onManageDirectDebit();

    /** Open the Netflix plan sheet ({@link NetflixTypeSheet}). */
    void showNetflixTypeSheet();
}
