/*
 * Wraps the recovery screen's argument Bundle. The private constructor leaves fromBundle as the
 * only way to create one, and each getter reads a single string under its key through the
 * inherited text helper.
 */
package com.microsoft.clarity.wf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of RecoverCurrentPasswordFragment: the account and its holder's data.
 */
public final class m extends MailNavArgs {

    private m(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static m fromBundle(@NonNull Bundle bundle) {
        return new m(bundle);
    }

    @NonNull public String a() { return text("account"); }
    @NonNull public String b() { return text("alternativeMail"); }
    @NonNull public String c() { return text("cellPhone"); }
    @NonNull public String d() { return text("name"); }
}
