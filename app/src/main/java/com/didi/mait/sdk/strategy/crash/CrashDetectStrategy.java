/*
 * Detects whether the previous app run ended abnormally by persisting a launch flag in private
 * shared preferences. The constructor reads the flag that the last run left, then registers
 * lifecycle callbacks. These store running when the first activity is created and not running when
 * the last one is destroyed. A process that dies with activities still alive leaves running
 * stored, and the next construction reads that as a crash.
 */
package com.didi.mait.sdk.strategy.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.didi.mait.sdk.utils.LogUtil;

public class CrashDetectStrategy implements CrashChecker {

    private static final String TAG = "CrashDetectStrategy";

    private static final String PREFS_NAME = "mait_sdk";

    private static final String LAUNCH_FLAG_KEY = "app_launch_flag";

    private static final int FLAG_RUNNING = 1;
    private static final int FLAG_NOT_RUNNING = 2;

    private SharedPreferences prefs;
    /**
     * Fixed at construction from the previous run's flag, and cleared once this run's activities
     * are all destroyed.
     */
    private boolean lastCrashed;
    private int activityCount = 0;

    public CrashDetectStrategy(Application application) {
        prefs = application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Read before the callbacks are registered, so the value reflects the previous run rather
        // than the flag this run writes for its first activity.
        int lastLaunchFlag = readLaunchFlag();
        // 上次运行未正常退出时，标记仍为运行中
        lastCrashed = (lastLaunchFlag == FLAG_RUNNING);

        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity,
                                                  Bundle savedInstanceState) {
                        // Only the 0 to 1 transition writes, so opening a second activity (1 to 2)
                        // just increments the count.
                        if (activityCount == 0) {
                            // 第一个Activity被创建,标记App正在运行
                            saveLaunchFlag(FLAG_RUNNING);
                        }
                        activityCount++;
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity,
                                                            Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        activityCount--;
                        if (activityCount == 0) {
                            // 所有的Activity都被销毁,标记App退出
                            saveLaunchFlag(FLAG_NOT_RUNNING);
                            lastCrashed = false;
                        }
                    }
                });
    }

    /**
     * Failures are printed and swallowed, so callers never see a save error.
     */
    private void saveLaunchFlag(int flag) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(LAUNCH_FLAG_KEY, flag);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to FLAG_NOT_RUNNING, so a missing key or a failed read counts as a clean previous
     * exit.
     */
    private int readLaunchFlag() {
        int flag = FLAG_NOT_RUNNING;
        try {
            flag = prefs.getInt(LAUNCH_FLAG_KEY, FLAG_NOT_RUNNING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean isLastCrashed() {
        LogUtil.d(TAG, "#### isLastCrashed: " + lastCrashed);
        return lastCrashed;
    }
}
