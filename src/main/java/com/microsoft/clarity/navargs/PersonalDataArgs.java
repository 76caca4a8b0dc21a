package com.microsoft.clarity.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the sign-up's personal data screen (SignUpPersonalDataFragment): the
 * Telmex line and its holder as the earlier steps found them, and the password when one was
 * already chosen. A missing text argument reads as "", a missing flag as false.
 */
public final class PersonalDataArgs implements NavArgs {

    private final Bundle arguments;

    private PersonalDataArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static PersonalDataArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PersonalDataArgs.class.getClassLoader());
        return new PersonalDataArgs(new Bundle(bundle));
    }

    private String text(String key) {
        return arguments.getString(key, "");
    }

    public boolean isBusinessLine() { return arguments.getBoolean("isBusinessLine"); }
    @NonNull public String getActivationType() { return text("activationType"); }
    @NonNull public String getTokenValidator() { return text("tokenValidator"); }
    @NonNull public String getTelmexPhone() { return text("telmexPhone"); }
    /** Same as {@link #getTelmexPhone()}. */
    @NonNull public String telmexPhone() { return getTelmexPhone(); }
    @NonNull public String getLineOwnerName() { return text("lineOwnerName"); }
    @NonNull public String getName() { return text("name"); }
    @NonNull public String getLastName() { return text("lastName"); }
    @NonNull public String getBusinessName() { return text("businessName"); }
    @NonNull public String getPhone() { return text("phone"); }
    @NonNull public String getEmail() { return text("email"); }
    @NonNull public String getPassword() { return text("password"); }
}
