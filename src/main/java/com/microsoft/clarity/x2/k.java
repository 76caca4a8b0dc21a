package com.microsoft.clarity.x2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * AndroidX Navigation's {@code NavDirections} under the shrunk member names the generated
 * *Directions classes implement: {@link #a()} is the arguments and {@link #b()} the action id.
 * They hand on to the library's getters, so a NavController navigates with these objects.
 */
public interface k extends NavDirections {

    /** The destination's arguments. */
    Bundle a();

    /** The id of the navigation action. */
    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
