package com.microsoft.clarity.fh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the sign-up phone code screen
 * (NewSignInPhone2FAFragment). The getters follow the argument names in alphabetical order: a
 * activationType, b businessName, c email, d emailVerification (an e-mail code is sent after
 * the phone code), e goToPersonalData, f isBusinessLine, g lastName, h lineOwnerName, i name,
 * j password, k phone (the mobile the code goes to), l telmexPhone, m tokenValidator.
 * A missing text argument reads as "", a missing flag as false.
 */
public final class a implements NavArgs {

    private final Bundle arguments;

    private a(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static a fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(a.class.getClassLoader());
        return new a(new Bundle(bundle));
    }

    private String text(String key) {
        return arguments.getString(key, "");
    }

    @NonNull public String a() { return text("activationType"); }
    @NonNull public String b() { return text("businessName"); }
    @NonNull public String c() { return text("email"); }
    public boolean d() { return arguments.getBoolean("emailVerification"); }
    public boolean e() { return arguments.getBoolean("goToPersonalData"); }
    public boolean f() { return arguments.getBoolean("isBusinessLine"); }
    @NonNull public String g() { return text("lastName"); }
    @NonNull public String h() { return text("lineOwnerName"); }
    @NonNull public String i() { return text("name"); }
    @NonNull public String j() { return text("password"); }
    @NonNull public String k() { return text("phone"); }
    @NonNull public String l() { return text("telmexPhone"); }
    @NonNull public String m() { return text("tokenValidator"); }
}
