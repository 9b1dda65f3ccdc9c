/*
 * Decodes image bytes into a Bitmap, scales it down when its pixel count exceeds 1080×720, runs
 * BitmapUtils.process with the facing value, and writes a quality-75 JPEG to the destination file.
 * Streams and the bitmap are released in finally.
 */
package com.didi.safety.shannon.hundredtwentyhwnex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didichuxing.dfbasesdk.utils.BitmapUtils;
import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将某个byte[]转为bitmap再压缩，图片宽、高尽量不超过1080及720
 */
public class BitmapCompressor {
    public static final int LONG_SIDE = 1080;//图片最长边
    public static final int SHORT_SIDE = 720;//图片最短边

    /**
     * Returns dstFile whether or not the write succeeded. The stream opens before decoding, so a
     * decode failure leaves the file created but empty.
     */
    public static File compressToFile(Context context, byte[] bytes, int facing, File dstFile) {
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;
        try {
            fos = new FileOutputStream(dstFile);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            final int width = bitmap.getWidth(), height = bitmap.getHeight();
            // Compares areas, not sides: a 1100×600 image (660000 pixels, under 777600) is left
            // unscaled even though its long side exceeds 1080.
            if (width * height > LONG_SIDE * SHORT_SIDE) {
                int destWidth = LONG_SIDE, destHeight = SHORT_SIDE;
                // Portrait images swap the target box to 720 wide by 1080 high.
                if (width < height) {
                    destWidth = SHORT_SIDE;
                    destHeight = LONG_SIDE;
                }
                // The smaller ratio fits both sides inside the box and keeps the aspect ratio. For
                // example, 4000×3000 gives min(0.27, 0.24) = 0.24, which yields 960×720.
                float scale = Math.min((float) destWidth / width, (float) destHeight / height);
                destWidth = Math.round(width * scale);
                destHeight = Math.round(height * scale);
                Bitmap tmpBitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, false);
                LogUtils.log("create scaled bitmap...");
                //缩放结果为新对象时回收原图
                if (tmpBitmap != null && tmpBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = tmpBitmap;
                }
            }
            // Facing is passed through to BitmapUtils.process; the bitmap it returns is the one
            // compressed and later recycled.
            bitmap = BitmapUtils.process(bitmap, facing);
            baos = new ByteArrayOutputStream();
            // Encodes in memory first, then writes the whole JPEG to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Recycles whichever bitmap is current; the isRecycled check skips one that is already
            // released.
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    try {
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return dstFile;
    }

}
