package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimedModel;

import java.util.Queue;

public class TrackerUtils {
    private static final String PREFERENCES_NAME = "security_tracker";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /** 移除队首起存放超过 holdMillis 的数据 */
    public static <T extends TimedModel> void removeExpired(Queue<T> queue, long holdMillis) {
        long now = System.currentTimeMillis();
        T head;
        while ((head = queue.peek()) != null && now - head.getTimeStamp() > holdMillis) {
            queue.poll();
        }
    }
}
