// Replacement for the security SDK's device fingerprint collector (outside code, not served): the device's digest,
// over android.os.Build; the app's package (DeviceInfoCollector).
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceCollector {
    private DeviceCollector() {
    }

    /** The MD5 (lower-case hex) of the device's build: fingerprint, hardware, board and model. */
    public static String getDigest() {
        String device = Build.FINGERPRINT + '|' + Build.HARDWARE + '|' + Build.BOARD + '|' + Build.MODEL;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(device.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's package name. */
    public static String getPackageName(Context context) {
        return DeviceInfoCollector.getPackageName(context);
    }
}
