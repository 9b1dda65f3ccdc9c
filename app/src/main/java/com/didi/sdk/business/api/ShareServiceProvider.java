package com.didi.sdk.business.api;

import android.graphics.Bitmap;

/** The app's share components. */
public interface ShareServiceProvider {
    /** Shares a screenshot: scales it under 10 MB and saves it as a JPEG. */
    interface ScreenShotShare {
        Bitmap scaleBitmapTo10Mb(Bitmap bitmap);

        /** Answers the path of the saved file, or null. */
        String saveBitmap(Bitmap bitmap, boolean saveSystemAlbum);
    }
}
