/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): holds the one counter that every aspect
 * shares.
 */
package com.tl.uic.teacuts.util;

public final class CounterSingletonHolder {

    private static final AspectjCounter INSTANCE = new AspectjCounter();

    private CounterSingletonHolder() {
    }

    public static AspectjCounter getInstance() {
        return INSTANCE;
    }
}
