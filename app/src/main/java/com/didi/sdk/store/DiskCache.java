package com.didi.sdk.store;

import android.content.Context;

import com.didi.sdk.cache.Cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A cache of one file per key in a directory under the app's cache dir.
 */
public class DiskCache implements Cache {

    public static class Entry extends Cache.Entry {
    }

    private final File dir;

    public DiskCache(Context context, String dirName) {
        dir = new File(context.getCacheDir(), dirName);
    }

    @Override
    public void initialize() {
        dir.mkdirs();
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized Cache.Entry get(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        Entry entry = new Entry();
        entry.data = data;
        return entry;
    }

    @Override
    public synchronized void put(String key, Cache.Entry entry) {
        // written aside, then renamed: a reader never sees a half-written file
        File temp = new File(dir, file(key).getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(entry.data);
        } catch (IOException e) {
            temp.delete();
            return;
        }
        temp.renameTo(file(key));
    }

    @Override
    public synchronized void remove(String key) {
        file(key).delete();
    }
}
