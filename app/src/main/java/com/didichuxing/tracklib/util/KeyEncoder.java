package com.didichuxing.tracklib.util;

/**
 * 持久化 key 的编码，不以明文保存司机相关的 key
 */
public class KeyEncoder {

    public static String encode(String key) {
        return HashUtils.hash(key);
    }
}
