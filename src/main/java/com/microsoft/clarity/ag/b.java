package com.microsoft.clarity.ag;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of InfinitumMailErrorSendedPasswordFragment: the
 * holder's name.
 */
public final class b extends MailNavArgs {

    private b(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static b fromBundle(@NonNull Bundle bundle) {
        return new b(bundle);
    }

    /** The holder's name. */
    @NonNull public String a() { return text("name"); }
}
