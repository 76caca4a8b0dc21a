package com.microsoft.clarity.wf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of ErrorChangePasswordFragment: the holder, whose password cannot be changed by a code.
 */
public final class e extends MailNavArgs {

    private e(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static e fromBundle(@NonNull Bundle bundle) {
        return new e(bundle);
    }

    @NonNull public String a() { return text("name"); }
}
