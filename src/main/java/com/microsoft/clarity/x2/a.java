package com.microsoft.clarity.x2;

import android.os.Bundle;

/**
 * AndroidX Navigation's {@code ActionOnlyNavDirections} (shortened name): an action with its id
 * and no arguments.
 */
public final class a implements k {

    private final int actionId;

    public a(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public Bundle a() {
        return new Bundle();
    }

    @Override
    public int b() {
        return actionId;
    }
}
