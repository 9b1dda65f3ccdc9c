/*
 * Encrypts a byte array in a single block with an RSA public key. The key is given as Base64 text
 * holding an X.509 SubjectPublicKeyInfo encoding, and encryption uses PKCS#1 v1.5 padding.
 */
package com.didi.sdk.audiorecorder.hundredtwentyydejbexd;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptor {

    private static final String ALGORITHM = "RSA";

    public static byte[] encrypt(byte[] content, String publicKeyStr) throws Exception {
        byte[] decoded = Base64Utils.decode(publicKeyStr);
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS1Padding");
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decoded);
        KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey = factory.generatePublic(x509);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A single doFinal call means a single RSA block: with a 2048-bit key, content can be at
        // most 256 − 11 = 245 bytes, and longer input throws.
        byte[] cipherBytes = cipher.doFinal(content);
        return cipherBytes;
    }
}
