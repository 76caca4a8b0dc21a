package com.microsoft.clarity.xf;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of InfinitumMailNewAccount2FAFragment: the new account
 * and its holder's data as the first step took them.
 */
public final class a extends MailNavArgs {

    private a(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static a fromBundle(@NonNull Bundle bundle) {
        return new a(bundle);
    }

    /** The new address. */
    @NonNull public String a() { return text("account"); }
    @NonNull public String b() { return text("alternativeMail"); }
    @NonNull public String c() { return text("birthDate"); }
    @NonNull public String d() { return text("cellPhone"); }
    @NonNull public String e() { return text("name"); }
    @NonNull public String f() { return text("password"); }
    /** The line the account is created on. */
    @NonNull public String g() { return text("phone"); }
    @NonNull public String h() { return text("secretAnswer"); }
    @NonNull public String i() { return text("secretQuestion"); }
    /** The user part of the address. */
    @NonNull public String j() { return text("user"); }
}
