package com.blitz.telmex.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Field encryption of the backend protocol: AES/CBC/PKCS5Padding over the UTF-8 text, carried as
 * Base64. Both ends share the key and the IV. Bad input (not Base64, wrong length or padding)
 * throws.
 */
public final class CifradoUtil {

    private static final byte[] KEY = "mT3lmx.F13ld.K3y".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "mT3lmx.F13ld.1v!".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CifradoUtil() {
    }

    public static String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
