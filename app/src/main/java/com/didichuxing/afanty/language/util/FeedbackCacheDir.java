/*
 * Holds the feedback cache folder under the app's cache directory, created by init; getFeedbackDir
 * returns null until init has run with a non-null context.
 */
package com.didichuxing.afanty.language.util;

import android.content.Context;

import java.io.File;

public class FeedbackCacheDir {

    /**
     * APP 缓存文件夹
     * /app 的缓存目录/feedback
     */
    private static File feedbackDir;

    public static void init(Context context){
        if (context==null){
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDirectory(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDirectory(File directory) {
        if (!directory.exists()) {
            // mkdirs also creates missing parent folders; a plain file already at the path counts
            // as existing and is left alone.
            directory.mkdirs();
        }
    }
}
