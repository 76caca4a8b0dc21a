package com.microsoft.clarity.wf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of SuccessChangePasswordFragment: the holder whose password or data were saved.
 */
public final class u extends MailNavArgs {

    private u(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static u fromBundle(@NonNull Bundle bundle) {
        return new u(bundle);
    }

    @NonNull public String a() { return text("name"); }
}
