/*
 * Wraps the success screen's argument Bundle. The private constructor leaves fromBundle as the
 * only way to create one, and each getter reads a single string under its key through the
 * inherited text helper.
 */
package com.microsoft.clarity.xf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of InfinitumMailNewAccountSuccessFragment: the account
 * created and its holder's data.
 */
public final class e extends MailNavArgs {

    private e(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static e fromBundle(@NonNull Bundle bundle) {
        return new e(bundle);
    }

    @NonNull public String a() { return text("account"); }
    @NonNull public String b() { return text("alternativeMail"); }
    @NonNull public String c() { return text("cellPhone"); }
    @NonNull public String d() { return text("name"); }
    /**
     * Gives back the new account's password exactly as it was put into the arguments.
     */
    @NonNull public String e() { return text("password"); }
}
