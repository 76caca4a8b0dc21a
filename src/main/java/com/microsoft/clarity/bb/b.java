package com.microsoft.clarity.bb;

/**
 * A drawn barcode (shortened name of the barcode library's BitMatrix): width × height modules,
 * each set (black) or not (white). A linear code has the same bars on every row.
 */
public final class b {

    private final boolean[] columns;
    private final int height;

    public b(boolean[] columns, int height) {
        this.columns = columns.clone();
        this.height = height;
    }

    /** Whether the module at column x, row y is set (black). */
    public boolean d(int x, int y) {
        if (x < 0 || x >= columns.length || y < 0 || y >= height) {
            throw new IndexOutOfBoundsException("(" + x + "," + y + ") is outside the matrix");
        }
        return columns[x];
    }

    /** The height in rows. */
    public int e() {
        return height;
    }

    /** The width in columns. */
    public int f() {
        return columns.length;
    }
}
