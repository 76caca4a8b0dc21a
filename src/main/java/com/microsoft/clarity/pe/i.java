package com.microsoft.clarity.pe;

/**
 * Callback (shortened name) of the entertainment screen's pages to their host: o() is called when
 * the line has no contracted service, so the host moves to the hire page.
 */
public interface i {
    void o();
}
