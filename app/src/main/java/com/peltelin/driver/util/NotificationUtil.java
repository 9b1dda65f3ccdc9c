package com.peltelin.driver.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApplication;

/** The pieces of the app's notifications. */
public final class NotificationUtil {
    private static final int LARGE_ICON_SIZE = 96;

    private NotificationUtil() {
    }

    /** The app icon drawn as the notification's large icon. */
    public static Bitmap getLargeIcon() {
        Drawable icon = ContextCompat.getDrawable(DriverApplication.getInstance(), R.drawable.ic_launcher);
        Bitmap bitmap = Bitmap.createBitmap(LARGE_ICON_SIZE, LARGE_ICON_SIZE, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, LARGE_ICON_SIZE, LARGE_ICON_SIZE);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
