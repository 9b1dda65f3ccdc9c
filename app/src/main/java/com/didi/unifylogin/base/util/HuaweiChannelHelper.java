/*
 * Lazily reads the app's distribution channel from the AppGallery content provider and caches it
 * in a static volatile field. The no-argument getChannel uses the application context stored by
 * init. If init has not run, the null context makes the query throw, and the caught exception
 * caches the empty string. Double-checked locking keeps the query from running again once a
 * non-null value is stored.
 */
package com.didi.unifylogin.base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.didichuxing.security.safecollector.DeviceCollector;

public class HuaweiChannelHelper {
    private static final String TAG = "HuaweiChannelUtil";
    private static final int VALUE_ONE = 1;
    private static final int VALUE_TWO = 2;
    private static final int CHANNEL_COLUMN = 4;

    private static final String CHANNEL_URI = "content://com.huawei.appmarket.commondata/item/5";

    private static Context appContext;
    private static volatile String channel;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getChannel(){
        return getChannel(appContext);
    }

    public static String getChannel(Context context) {
        // A null cursor leaves the channel null, so the next call runs the query again.
        if (channel == null) {
            synchronized (HuaweiChannelHelper.class) {
                if (channel == null) {
                    channel = queryChannel(context);
                }
            }
        }
        return channel;
    }

    // Reads this package's channel from the AppGallery provider; a null cursor leaves the channel unchanged
    private static String queryChannel(Context context) {
        try {
            try (Cursor cursor = context.getContentResolver().query(
                    Uri.parse(CHANNEL_URI), null,
                    null, new String[]{DeviceCollector.getPackageName(context)}, null)) {
                if (cursor != null) {
                    // If the cursor has no rows, moveToFirst returns false and getString throws,
                    // and the outer catch then sets the channel to empty.
                    cursor.moveToFirst();
                    // Index 4 needs at least five columns, and a shorter row is recorded as the
                    // empty string.
                    if (cursor.getColumnCount() > CHANNEL_COLUMN) {
                        channel = cursor.getString(CHANNEL_COLUMN);
                    } else {
                        channel = "";
                        Log.i(TAG, "appgallery not support");
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to get info of appgallery.", e);
            channel = "";
        }
        return channel;
    }
}
