package com.brisarix.telmex.application;

import timber.log.Timber;

/**
 * Timber tree for release builds: all log output is discarded.
 */
public class ReleaseTree extends Timber.Tree {

    /**
     * Every priority, including errors and their throwables, is dropped.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
