/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): counts how often each woven point ran,
 * by key.
 */
package com.tl.uic.teacuts.util;

import java.util.HashMap;
import java.util.Map;

public final class AspectjCounter {

    private final Map<String, Integer> counts = new HashMap<>();

    AspectjCounter() {
    }

    public synchronized void increment(String key) {
        counts.merge(key, 1, Integer::sum);
    }
}
