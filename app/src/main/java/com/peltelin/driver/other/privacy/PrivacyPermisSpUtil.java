/*
 * Keeps one saved flag, whether the privacy-permission step has been handled, in a private
 * SharedPreferences file that a lazily created singleton opens once. setHandled writes the flag
 * and isHandled reads it; isNeedHandle combines it with the application's privacy config switch.
 */
package com.peltelin.driver.other.privacy;

import android.content.SharedPreferences;
import android.util.Log;

import com.peltelin.driver.app.DriverApplication;

public final class PrivacyPermisSpUtil {
    private static final String PREFS_NAME = "privacy_permis"; // sp 文件名
    private static PrivacyPermisSpUtil instance;

    SharedPreferences prefs = null; // sp 文件句柄

    private PrivacyPermisSpUtil() {
        prefs = DriverApplication.getAppContext().getSharedPreferences(PREFS_NAME, 0);
    }

    /**
     * Synchronized so that concurrent first calls share one instance and one preferences handle.
     */
    public static synchronized PrivacyPermisSpUtil getInstance() {
        if (instance == null) {
            instance = new PrivacyPermisSpUtil();
        }
        return instance;
    }

    public void setHandled(boolean handled) {
        // commit() writes to disk synchronously on the calling thread, so the value is stored
        // before this returns; its boolean result is ignored.
        prefs.edit().putBoolean("privacy_permis_handled", handled).commit();
    }

    public boolean isHandled() {
        return prefs.getBoolean("privacy_permis_handled", false);
    }

    /**
     * With the switch on, the result equals the stored flag (false until setHandled(true)); with
     * it off, the result is always true.
     */
    public boolean isNeedHandle() {
        // 配置开关打开时，以是否已处理为准
        if (DriverApplication.getPrivacyConfig().isEnabled()) {
            return PrivacyPermisSpUtil.getInstance().isHandled();
        }
        return true; // 开关未打开，无需处理
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    private static final String TAG = "HandlePrivacyPermisSpUtil ->"; // log 使用
}
