package com.microsoft.clarity.ya;

/**
 * The hints a barcode writer takes (shortened name of the barcode library's EncodeHintType). A
 * linear Code 128 writer has no error correction, so it reads none of them.
 */
public enum c {
    ERROR_CORRECTION
}
