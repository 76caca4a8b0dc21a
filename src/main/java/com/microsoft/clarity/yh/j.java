package com.microsoft.clarity.yh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the card page of paying without logging in
 * (NewPaymentOutsideCreditCardFragment): the amount {@link #a}, the line {@link #b} and the
 * gateway's page {@link #c}, as the amount screen passes them.
 */
public final class j implements NavArgs {

    private final String phoneTelmex;
    private final String amountToPay;
    private final String url;

    public j(String phoneTelmex, String amountToPay, String url) {
        this.phoneTelmex = phoneTelmex;
        this.amountToPay = amountToPay;
        this.url = url;
    }

    @NonNull
    public static j fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(j.class.getClassLoader());
        return new j(bundle.getString("phoneTelmex", ""), bundle.getString("amountToPay", ""),
                bundle.getString("url", ""));
    }

    public String a() {
        return amountToPay;
    }

    public String b() {
        return phoneTelmex;
    }

    public String c() {
        return url;
    }
}
