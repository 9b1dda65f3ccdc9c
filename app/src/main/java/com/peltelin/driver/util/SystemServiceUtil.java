package com.peltelin.driver.util;

import android.content.Context;

public class SystemServiceUtil {

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
