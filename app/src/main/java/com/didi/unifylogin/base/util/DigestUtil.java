/*
 * Supplies device digests. The public one comes straight from DeviceCollector. A private helper
 * hashes the last-modified time of /system/build.prop with MD5 into uppercase hex and caches the
 * result in a volatile field.
 */
package com.didi.unifylogin.base.util;

import com.didichuxing.security.safecollector.DeviceCollector;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    private static volatile String cachedDigest;

    public static String getDigest() {
        return DeviceCollector.getDigest();
    }

    /**
     * MD5 of the last-modified time of /system/build.prop, cached after the first call.
     */
    private static final String getBuildPropDigest() {
        if (cachedDigest != null) {
            return cachedDigest;
        }
        try {
            // The modification time in milliseconds is hashed as its decimal string, and a missing
            // file gives 0, so "0" is hashed.
            char[] chars = md5Hex(Long.valueOf(new File("/system/build.prop").lastModified()).toString());
            // A null hash or any exception caches the empty string, which is non-null, so later
            // calls return it without retrying.
            cachedDigest = chars == null ? "" : new String(chars);
        } catch (Exception e) {
            cachedDigest = "";
        }
        return cachedDigest;
    }

    private static final char[] md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] binary = md.digest();
            // Each digest byte becomes two hex characters, so the 16-byte MD5 gives 32 characters.
            char[] buffer = new char[binary.length << 1];
            byte i = 0;
            for (int d = 0; d < buffer.length; d += 2) {
                int b = binary[i++] & 0xFF;
                if (b < 0x10) {
                    buffer[d] = '0';
                    buffer[d + 1] = toHexChar(b);
                } else {
                    buffer[d] = toHexChar(b >> 4);
                    buffer[d + 1] = toHexChar(b & 15);
                }
            }
            return buffer;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final char toHexChar(int d) {
        // Maps 0 to 9 to '0' to '9' and 10 to 15 to 'A' to 'F'; for example 11 gives 11 + 65 - 10
        // = 66, which is 'B'.
        return (char) (d < 10 ? d + 48 : (d + 65) - 10);
    }
}
