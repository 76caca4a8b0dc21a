package util;

/**
 * Reads a text field of an order as the backend sends it: encrypted fields come back in clear
 * (through the app's field decryption, com.microsoft.clarity.tj.f), others as sent; null gives "".
 */
public final class StringConverter {

    private StringConverter() {
    }

    public static String convert(String value) {
        return com.microsoft.clarity.tj.f.b(value);
    }
}
