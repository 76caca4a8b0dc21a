package com.brisarix.telmex.ui.infinitummail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A navigation action of the mail screens with text arguments: the Directions classes build one
 * with the action's id and its arguments by name, in the order the action declares them.
 */
public final class MailNavDirections implements NavDirections {

    private final int actionId;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    /** {@code namesAndValues} alternates an argument's name and its value; a null value is refused. */
    public MailNavDirections(int actionId, String... namesAndValues) {
        this.actionId = actionId;
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] == null) {
                throw new IllegalArgumentException("Argument \"" + namesAndValues[i] + "\" is marked as non-null but was passed a null value.");
            }
            arguments.put(namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            bundle.putString(argument.getKey(), argument.getValue());
        }
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MailNavDirections
                && ((MailNavDirections) other).actionId == actionId
                && ((MailNavDirections) other).arguments.equals(arguments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(actionId, arguments);
    }
}
