/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served): shortened name of its entry point,
 * EOCore: the same class.
 */
package com.microsoft.clarity.qb;

import com.ibm.eo.EOCore;

public final class a extends EOCore {

    private a() {
    }
}
