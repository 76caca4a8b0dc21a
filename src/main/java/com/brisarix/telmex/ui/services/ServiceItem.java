package com.brisarix.telmex.ui.services;

/** A row of the services list: one service (SingleServiceItem) or two side by side (DoubleServiceItem). */
public abstract class ServiceItem {
}
