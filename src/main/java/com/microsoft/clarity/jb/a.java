package com.microsoft.clarity.jb;

/**
 * Error correction levels (shortened name of the barcode library's QR ErrorCorrectionLevel): L
 * restores about 7% of the code. The cash payment screen passes it as a hint.
 */
public enum a {
    L
}
