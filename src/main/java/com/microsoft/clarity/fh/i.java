package com.microsoft.clarity.fh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the sign-up e-mail code screen
 * (NewSignUpEmail2FAFragment). The text arguments have getters by name; the letters follow the
 * argument names in alphabetical order: b businessName, d goToPersonalData, e isBusinessLine,
 * g lineOwnerName. A missing text argument reads as "", a missing flag as false.
 */
public final class i implements NavArgs {

    private final Bundle arguments;

    private i(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static i fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(i.class.getClassLoader());
        return new i(new Bundle(bundle));
    }

    private String text(String key) {
        return arguments.getString(key, "");
    }

    @NonNull public String getActivationType() { return text("activationType"); }
    @NonNull public String b() { return text("businessName"); }
    @NonNull public String getEmail() { return text("email"); }
    public boolean d() { return arguments.getBoolean("goToPersonalData"); }
    public boolean e() { return arguments.getBoolean("isBusinessLine"); }
    @NonNull public String getLastName() { return text("lastName"); }
    @NonNull public String g() { return text("lineOwnerName"); }
    @NonNull public String getName() { return text("name"); }
    @NonNull public String getPassword() { return text("password"); }
    @NonNull public String getPhone() { return text("phone"); }
    @NonNull public String getTelmexPhone() { return text("telmexPhone"); }
    @NonNull public String getTokenValidator() { return text("tokenValidator"); }
}
