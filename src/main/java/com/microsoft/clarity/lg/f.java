package com.microsoft.clarity.lg;

/**
 * Implemented by the activity that hosts the home screen: the home's pay button asks it to pay the
 * user's own line ({@link #i()}).
 */
public interface f {

    void i();
}
