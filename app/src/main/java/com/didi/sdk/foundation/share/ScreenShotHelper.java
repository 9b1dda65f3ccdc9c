/*
 * Shrinks oversized bitmaps and writes bitmaps to JPEG files for sharing. scaleBitmapTo10Mb
 * estimates the pixel size at 4 bytes per pixel and, if it reaches the cap, scales both sides down
 * so the area fits. saveBitmap can first insert the image into the system media store, then writes
 * a uniquely named JPEG under a share folder in the app cache directory and returns its absolute
 * path. A shared INSTANCE is offered, though the constructor is also public.
 */
package com.didi.sdk.foundation.share;

import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import com.didi.sdk.business.api.AbstractScreenShotHelper;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.UUID;

public class ScreenShotHelper extends AbstractScreenShotHelper {

    private static final String LOG_TAG = "ScreenShotHelper -> ";

    // Upper bound in bytes for the pixel data of a bitmap at 4 bytes per pixel.
    public static final int MAX_BITMAP_BYTES = 10475520;

    private static final ScreenShotHelper INSTANCE = new ScreenShotHelper();

    public ScreenShotHelper() {
    }

    public static ScreenShotHelper getInstance() {
        return INSTANCE;
    }

    public Bitmap scaleBitmapTo10Mb(Bitmap bitmap) {
        int originBytes = bitmap.getWidth() * bitmap.getHeight() * 4;
        // Strictly below the cap, the same bitmap instance is returned without copying.
        if (originBytes < MAX_BITMAP_BYTES) {
            return bitmap;
        }

        // Scaling both sides by f scales the area by f squared, hence the square root. Example:
        // 4000x3000 gives 48,000,000 bytes, f is about 0.4672, and the result is about 1869x1401,
        // just under the cap.
        float resizeFactor = (float) Math.sqrt((double) MAX_BITMAP_BYTES / originBytes);

        try {
            // Adding 0.5f before the int cast rounds each side to the nearest pixel. If scaling
            // throws or runs out of memory, the error is logged and the original bitmap is
            // returned.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * resizeFactor + 0.5f),
                    (int) (bitmap.getHeight() * resizeFactor + 0.5f), true);
        } catch (OutOfMemoryError | Exception e) {
            LogService.getInstance().error(LOG_TAG, "Failed to scaleBitmapTo10Mb", e);
        }

        return bitmap;

    }

    public String saveBitmap(Bitmap bitmap, boolean saveSystemAlbum) {

        // The album copy is made only on Android Q or later when requested, and its failure is
        // only logged, so the cache file is still written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && saveSystemAlbum) {
            try {
                MediaStore.Images.Media.insertImage(
                        ContextProviderService.getInstance().getAppContext().getContentResolver(),
                        bitmap,
                        "",
                        "");
            } catch (Exception e) {
                LogService.getInstance().warn(LOG_TAG, "Failed to insertImage. ", e);
            }
        }

        // Despite the variable name, this is the app cache directory; if it is null, nothing is
        // written and null is returned.
        File sdCard = ContextProviderService.getInstance().getAppContext().getCacheDir();
        if (sdCard == null) {
            return null;
        }
        if (!sdCard.exists()) {
            sdCard.mkdirs();
        }

        // A random UUID without hyphens gives a fresh 32-character name, so each call writes a new
        // file.
        String name = UUID.randomUUID().toString().replace("-", "");
        File file = new File(sdCard + "/share/" + name + ".jpg");
        File parent = file.getParentFile();
        if (parent != null) {
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The path is returned from inside the try, and the finally block closes the stream
            // before the caller receives it.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            // Only a failure to open the file is caught here; that path falls through to return
            // null.
            LogService.getInstance().info(LOG_TAG, "Failed to saveResolvedBmp2File. ", e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
        return null;
    }
}
