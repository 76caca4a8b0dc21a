package com.microsoft.clarity.fh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the sign-up call code screen
 * (NewSignUpCall2FAFragment). The getters follow the argument
 * names in alphabetical order: a activationType, b businessName, c email, d isBusinessLine,
 * e lastName, f lineOwnerName, g name, h phone (the holder's mobile), i telmexPhone,
 * j tokenValidator. A missing text argument reads as "", a missing flag as false.
 */
public final class f implements NavArgs {

    private final Bundle arguments;

    private f(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static f fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(f.class.getClassLoader());
        return new f(new Bundle(bundle));
    }

    private String text(String key) {
        return arguments.getString(key, "");
    }

    @NonNull public String a() { return text("activationType"); }
    @NonNull public String b() { return text("businessName"); }
    @NonNull public String c() { return text("email"); }
    public boolean d() { return arguments.getBoolean("isBusinessLine"); }
    @NonNull public String e() { return text("lastName"); }
    @NonNull public String f() { return text("lineOwnerName"); }
    @NonNull public String g() { return text("name"); }
    @NonNull public String h() { return text("phone"); }
    @NonNull public String i() { return text("telmexPhone"); }
    @NonNull public String j() { return text("tokenValidator"); }
}
