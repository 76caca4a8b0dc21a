package com.brisarix.telmex.ui.infinitummail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The text arguments a mail screen was opened with (what its {@link MailNavDirections} carried).
 * A missing argument reads as "".
 */
public abstract class MailNavArgs implements NavArgs {

    private final Bundle arguments;

    protected MailNavArgs(@NonNull Bundle bundle) {
        bundle.setClassLoader(getClass().getClassLoader());
        this.arguments = new Bundle(bundle);
    }

    @NonNull
    protected final String text(String key) {
        return arguments.getString(key, "");
    }

    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }
}
