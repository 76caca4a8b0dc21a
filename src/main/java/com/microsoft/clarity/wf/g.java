package com.microsoft.clarity.wf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of ErrorPasswordFragment: the server's refusal of the current password and the holder.
 */
public final class g extends MailNavArgs {

    private g(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static g fromBundle(@NonNull Bundle bundle) {
        return new g(bundle);
    }

    @NonNull public String a() { return text("message"); }
    @NonNull public String b() { return text("name"); }
}
