package com.didichuxing.tracklib.util;

import android.content.Context;
import android.util.Base64;

import com.didichuxing.tracklib.common.TrackerConstants;
import com.tencent.mmkv.MMKV;

/**
 * 请求附带的文件数据，存于 MMKV
 */
public class KVStore {

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void put(String key, byte[] data) {
        store().encode(key, Base64.encodeToString(data, Base64.NO_WRAP));
    }

    public static void remove(String key) {
        store().removeValueForKey(key);
    }

    private static MMKV store() {
        return MMKV.mmkvWithID(TrackerConstants.MmkvConfig.mmkvName);
    }
}
