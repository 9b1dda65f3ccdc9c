/*
 * Decodes the stored value with the key into a comma-separated list of file paths and checks
 * whether at least one of them exists. It returns the key-encoded string "1" if so, or "0"
 * otherwise; an empty decoded value yields "0".
 */
package com.didichuxing.diface.utils;

import android.text.TextUtils;

import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.File;

public class ExistChecker {
    private ExistChecker() {}

    public static String checkExist(String key, String store) {
        String[] arr = new String[]{};

        String tmp = com.didichuxing.dfbasesdk.utils.CodecUtils.decode(key, store);
        LogUtils.log("ytj tmp====" + tmp);
        if (!TextUtils.isEmpty(tmp)) {
            arr = tmp.split(",");
        }
        boolean exist = false;
        for (String path : arr) {
            File file = new File(path);
            exist |= file.exists();
        }
        LogUtils.log("ytj exist====" + exist);
        return com.didichuxing.dfbasesdk.utils.CodecUtils.encode(key, exist ? "1" : "0");
    }

}
