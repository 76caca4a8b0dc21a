package com.brisarix.telmex.ui.services;

/** Two services on one row under one image; the second may be missing. */
public class DoubleServiceItem extends ServiceItem {
    public final SingleServiceItem first;
    public final SingleServiceItem second;
    public final int imageRes;

    public DoubleServiceItem(SingleServiceItem first, SingleServiceItem second, int imageRes) {
        this.first = first;
        this.second = second;
        this.imageRes = imageRes;
    }
}
