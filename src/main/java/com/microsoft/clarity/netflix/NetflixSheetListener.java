package com.microsoft.clarity.netflix;

/**
 * Receives the Netflix plan chosen in {@link NetflixTypeSheet}.
 */
public interface NetflixSheetListener {

    /**
     * @param planType NETFLIX_TYPE_ADS, NETFLIX_TYPE_STANDARD or NETFLIX_TYPE_PREMIUM; "" for no
     *                 Netflix
     */
    void onNetflixTypeSelected(String planType);
}
