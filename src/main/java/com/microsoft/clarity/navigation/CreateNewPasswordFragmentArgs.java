/*
 * Wraps the navigation bundle in MailNavArgs and reads four text arguments from it by key.
 * fromBundle is the only way to get an instance, and every getter goes through the inherited text
 * lookup.
 */
package com.microsoft.clarity.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments of CreateNewPasswordFragment: the account and its holder's data.
 */
public final class CreateNewPasswordFragmentArgs extends MailNavArgs {

    /**
     * Private, so instances come only from fromBundle.
     */
    private CreateNewPasswordFragmentArgs(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static CreateNewPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new CreateNewPasswordFragmentArgs(bundle);
    }

    /**
     * Each key must match the argument name the sending screen puts in the bundle.
     */
    @NonNull public String getAccount() { return text("account"); }
    @NonNull public String getName() { return text("name"); }
    @NonNull public String getCellPhone() { return text("cellPhone"); }
    @NonNull public String getAlternativeMail() { return text("alternativeMail"); }
}
