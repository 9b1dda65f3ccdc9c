package com.didi.sdk.audiorecorder.hundredtwentyydejbexd;

import android.util.Base64;

/** Base64 for the recorder's keys. */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
