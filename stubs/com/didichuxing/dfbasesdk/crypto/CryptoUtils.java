/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk) over javax.crypto: data is sealed with
 * a fresh AES key; the key goes along Base64-coded (the original seals it with the server's public key, which the
 * stand-in backend has no private half for).
 */
package com.didichuxing.dfbasesdk.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static byte[] generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static String encryptKey(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String data, byte[] key) {
        return Base64.encodeToString(encrypt(data.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }
}
