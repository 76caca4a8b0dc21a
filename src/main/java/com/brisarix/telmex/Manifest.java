/*
 * Exposes one custom permission name as a constant, nested as Manifest.permission.C2D_MESSAGE.
 */
package com.brisarix.telmex;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.telmex.mitelmex.permission.C2D_MESSAGE";
  }
}
