package com.microsoft.clarity.eh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the sign-up error screen (ErrorSignUpFragment). The
 * getters follow the argument names in alphabetical order: a buttonText, b description,
 * c goToStart (the button restarts the sign-up), d title, e useWarningIcon.
 */
public final class b implements NavArgs {

    private final Bundle arguments;

    private b(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static b fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(b.class.getClassLoader());
        return new b(new Bundle(bundle));
    }

    @NonNull public String a() { return arguments.getString("buttonText", ""); }
    @NonNull public String b() { return arguments.getString("description", ""); }
    public boolean c() { return arguments.getBoolean("goToStart"); }
    @NonNull public String d() { return arguments.getString("title", ""); }
    public boolean e() { return arguments.getBoolean("useWarningIcon"); }
}
