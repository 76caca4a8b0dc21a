package com.microsoft.clarity.services;

/**
 * The drawer's "Servicios Telmex" section under the name the main presenter uses: the services
 * screen of the main view.
 */
public class ServicesFragment extends com.microsoft.clarity.hi.m1 {

    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }
}
