/*
 * Wraps one private SharedPreferences file per subclass. The constructor opens the file named by
 * getPrefsName, falling back to the class's simple name when that is empty, and keeps a single
 * editor. Typed getters read straight from the file and return the caller's default when a key is
 * absent. putString, putInt and clear write through the shared editor with apply, so they return
 * before the change reaches disk.
 */
package com.didi.sdk.foundation.passport.hundredtwentyzbpvfm;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {

    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public BasePrefs(Context context) {
        String name = getPrefsName();
        if (StringUtils.isEmpty((CharSequence) name)) {
            name = getClass().getSimpleName();
        }
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is reused for every write, and each write is applied on its own rather than
        // batched.
        editor = prefs.edit();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /**
     * This is called from the BasePrefs constructor before any subclass field initializer runs, so
     * the result cannot depend on subclass fields; DriverInfo and ImConfig return literals.
     */
    protected abstract String getPrefsName();

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key,defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /**
     * 清理缓存，将所有键值对都清空
     */
    public void clear() {
        // This removes every key in this subclass's file, not only the keys a subclass names.
        editor.clear().apply();
    }

}
