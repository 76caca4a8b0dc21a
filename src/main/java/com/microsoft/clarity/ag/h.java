package com.microsoft.clarity.ag;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of InfinitumMailSuccessSendedPasswordFragment: the
 * holder's name.
 */
public final class h extends MailNavArgs {

    private h(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static h fromBundle(@NonNull Bundle bundle) {
        return new h(bundle);
    }

    /** The holder's name. */
    @NonNull public String a() { return text("name"); }
}
