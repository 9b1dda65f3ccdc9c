/*
 * Kills the app's own process after it goes to the background and an activity is destroyed, but
 * only once enough time has passed since the home screen was entered and only if a remote toggle
 * allows it. entryAppHome records the start time and registers this object for activity lifecycle
 * events. onActivityDestroyed then checks, in order, the foreground state, the recorded start
 * time, the minimum run time from the toggle, and whether a current activity still exists.
 * getKillProcessMinTime returns -1 to mean "do not kill" when the toggle is off, its experiment is
 * missing, or the device API level is too low.
 */
package com.peltelin.driver.app.processkill

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ActivityService
import kotlin.jvm.JvmStatic

object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34
    /**
     * A value of 0 means entryAppHome has not run yet, and onActivityDestroyed then stops without
     * killing.
     */
    private var entryAppTimePoint = 0L


    @JvmStatic
    fun entryAppHome(app: Application) {
        // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock
        // changes, so the run-time check below stays consistent.
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // 先取消注册, 后注册
        app.unregisterActivityLifecycleCallbacks(this)
        // Because of the unregister first, repeated calls keep a single registration instead of
        // adding duplicate callbacks that would each handle every event.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        LogService.getInstance().i("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        LogService.getInstance().i("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogService.getInstance().i("onActivityDestroyed ${activity.javaClass.simpleName}")
        // Activities destroyed while the app is in the foreground never lead to a kill.
        if (!AppStateService.getInstance().isForeground) {
            // 计算最小允许退出的时间间隔
            // 获取总的运行时长 = elapsedRealtime() - entryAppTimePoint
            if (entryAppTimePoint <= 0L) {
                LogService.getInstance()
                        .i("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint (${entryAppTimePoint})")
                return
            }
            val killProcessMinTime = getKillProcessMinTime()
            if (killProcessMinTime <= 0L) {
                LogService.getInstance()
                        .i("ProcessKillDetectTask", "cancel for illegal killProcessMinTime (${killProcessMinTime})")
                return
            }
            // For example, with entry at 10,000 ms and a minimum of 2,000 ms, a destroy at 11,500
            // ms gives 1,500 and is cancelled, while one at 12,500 ms gives 2,500 and goes on.
            val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
            if (curEntryAppTime <= killProcessMinTime) {
                LogService.getInstance().i("ProcessKillDetectTask",
                        "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
                return
            }

            // If some activity is still current, nothing happens and the process keeps running.
            if (ActivityService.getInstance().currentActivity == null) {
                // 没有顶层Activity时结束进程
                LogService.getInstance().i("ProcessKillDetectTask", "run ~ topActivity is null")
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
            }
        }
    }

    /**
     * Returns the minimum run time in milliseconds, or -1 when killing must not happen.
     */
    private fun getKillProcessMinTime(): Long {
        val toggle = ToggleService.getInstance().getToggle("kfdriver_auto_kill_process")
        if (toggle.allow().not()) {
            LogService.getInstance().i(
                "ProcessKillDetectTask",
                "toggle disallow",
            )
            return -1
        }
        val experiment = toggle.experiment
        if (experiment == null) {
            LogService.getInstance().i(
                "ProcessKillDetectTask",
                "experiment is null",
            )
            return -1
        }
        val minApiLevel =
            experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        // With the default level of 34, a device on API 33 gets -1, so it is never killed.
        if (Build.VERSION.SDK_INT < minApiLevel) {
            LogService.getInstance().i(
                "ProcessKillDetectTask",
                "sys api-level($minApiLevel) version",
            )
            return -1
        }
        // Falls back to 2,000 ms when the experiment has no min_time value.
        return experiment.getParam("min_time", 2 * 1000).toLong()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
