/*
 * Plain stand-in (com.didi.sdk.push): the ids the vendor push SDKs registered, by key; none registers on the JVM.
 */
package com.didi.sdk.push;

import android.content.Context;

public final class PushWraperConfig {
    private PushWraperConfig() {
    }

    public static String getPushId(Context context, String key) {
        return "";
    }
}
