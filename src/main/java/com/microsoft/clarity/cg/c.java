package com.microsoft.clarity.cg;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of PersonalData2FAFragment: the account, its stored contacts (where the code goes) and the new data.
 */
public final class c extends MailNavArgs {

    private c(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static c fromBundle(@NonNull Bundle bundle) {
        return new c(bundle);
    }

    @NonNull public String a() { return text("account"); }
    @NonNull public String b() { return text("alternativeMail"); }
    @NonNull public String c() { return text("cellPhone"); }
    @NonNull public String d() { return text("name"); }
    @NonNull public String e() { return text("newAlternativeMail"); }
    @NonNull public String f() { return text("newCellPhone"); }
}
