/*
 * Moves the app's task to the front through ActivityManager, using the top activity that
 * SpiDepsApi returns. The two bringActivityToFront overloads differ only in which context supplies
 * the service and in where failures are logged.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.AppStateService
import com.peltelin.driver.util.SystemServiceUtil

/**
 * App tools
 */
class AppUtil {
    companion object {
        /**
         * Bring the top activity to front if it's necessary.
         */
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = SpiDepsApi.getAppContext()
            // Moves the task only when AppStateService says the app is not in the foreground, so
            // an app already on screen is left alone.
            if (!AppStateService.getInstance().isForeground) {
                bringActivityToFront(context)
            }
        }

        /**
         * Bring the top activity to front no matter if it's on the foreground.
         *
         * @param context the context.
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity = SpiDepsApi.getTopActivity()
            if (activity == null) {
                LogService.getInstance().info("bringActivityToFront fail")
            } else {
                try {
                    val am = SystemServiceUtil.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                    // MOVE_TASK_WITH_HOME puts the home screen behind the task, so pressing back
                    // from it goes home, not to the app that was open before.
                    am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                } catch (e: Exception) {
                    // Any exception, including a failed cast of the service, is logged and
                    // swallowed, so callers never see the failure.
                    LogService.getInstance().error("AppUtil", "failed to bringActivityToFront. ", e)
                }
            }
        }

        /**
         * Bring the top activity to front, using the application context.
         */
        @JvmStatic
        fun bringActivityToFront() {
            val activity = SpiDepsApi.getTopActivity()
            if (activity == null) {
                SpiDepsApi.logDebug("bringActivityToFront fail")
            } else {
                try {
                    // Takes the service from the application context that SpiDepsApi provides
                    // rather than from a caller's context.
                    val am = SystemServiceUtil.getSystemService(SpiDepsApi.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                    am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                } catch (e: Exception) {
                    SpiDepsApi.logDebug("AppUtil failed to bringActivityToFront. ", e)
                }
            }
        }
    }
}
