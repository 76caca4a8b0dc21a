package com.microsoft.clarity.jh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the sign-up success screen (RegisterSuccessFragment):
 * {@link #a()} isBusinessLine and the registered Telmex line.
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

    public boolean a() { return arguments.getBoolean("isBusinessLine"); }

    @NonNull public String getTelmexPhone() { return arguments.getString("telmexPhone", ""); }
}
