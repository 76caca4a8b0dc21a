package com.microsoft.clarity.ya;

/**
 * The barcode formats (shortened name of the barcode library's BarcodeFormat) that the app draws:
 * Code 128, the linear format of the cash payment reference.
 */
public enum a {
    CODE_128
}
