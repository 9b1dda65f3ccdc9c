package com.lorsavia.dss.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 持久化文本的编解码（Base64），不以明文保存
 */
public class StringCodec {

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return text == null ? null : new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
