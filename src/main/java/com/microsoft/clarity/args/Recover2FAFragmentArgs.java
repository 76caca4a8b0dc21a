package com.microsoft.clarity.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments of Recover2FAFragment: the account, its holder's contacts and the new password.
 */
public final class Recover2FAFragmentArgs extends MailNavArgs {

    private Recover2FAFragmentArgs(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static Recover2FAFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new Recover2FAFragmentArgs(bundle);
    }

    @NonNull public String getAccount() { return text("account"); }
    /** The holder's name, greeted by the success screen. */
    @NonNull public String getSap() { return text("sap"); }
    @NonNull public String getCellPhone() { return text("cellPhone"); }
    @NonNull public String getAlternativeMail() { return text("alternativeMail"); }
    @NonNull public String getNewPassword() { return text("newPassword"); }
}
