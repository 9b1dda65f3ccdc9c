/*
 * Exposes static helpers, callable from Java through @JvmStatic, that forward each request to a
 * singleton service fetched with getInstance() at call time. Context and page lookups go to
 * ContextProviderService and ActivityService, app metadata to AppInfoService, and storage,
 * foreground state, dialogs, login listeners and logging to their own services. No state is kept
 * here, so each call reads whatever the current singleton returns.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.LogService

class SpiDepsApi {
    companion object {
        @JvmStatic
fun getApp(): Application  {
            return ContextProviderService.getInstance().application
        }

        @JvmStatic
fun getAppContext(): Context  {
            // Returns the context from the provider service, the same value that AppContextClosure
            // hands out.
            return ContextProviderService.getInstance().appContext
        }
        
        @JvmStatic
fun getHomePage(): FragmentActivity?  {
            return ContextProviderService.getInstance().homePage
        }

        @JvmStatic
fun getLauncherPageClz(): Class<out Activity>  {
            return ActivityService.getInstance().launcherPageClz
        }

        @JvmStatic
fun getInnerLauncherPageClz(): Class<out Activity>  {
            return ActivityService.getInstance().innerLauncherPageClz
        }

        @JvmStatic
        fun getTopActivity(): FragmentActivity?  {
            return ActivityService.getInstance().topActivity
        }

        @JvmStatic
fun isDebuggable(): Boolean  {
            return AppInfoService.getInstance().isDebug
        }
        
        @JvmStatic
fun getAppName(): String  {
            return AppInfoService.getInstance().appName
        }

        @JvmStatic
fun getAppPackageName(): String  {
            return AppInfoService.getInstance().packageName
        }

        @JvmStatic
fun getAppLauncherIcon(): Int  {
            return AppInfoService.getInstance().appLauncherIcon
        }


        @JvmStatic
        fun createKVStorage(name: String): KVStorageServiceProvider.Storage?  {
            return KVStorageService.getInstance().createStorage(name)
        }

        @JvmStatic
        fun registerForegroundStateChangeListener(listener: AppStateServiceProvider.ForegroundStateChangeListener)  {
            AppStateService.getInstance().registerForegroundStateChangeListener(listener)
        }

        @JvmStatic
        fun showDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment?  {
            return DialogService.getInstance().showDialog(context, dialogInfo)
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        // The throwable is accepted but not passed on to the debug log.
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg:String?,throwable: Throwable? = null) {
            LogService.getInstance().debug(msg);
        }

        @JvmStatic
        @JvmOverloads
         fun logWarning(msg:String?,throwable: Throwable? = null) {
            LogService.getInstance().warn(msg,throwable);
        }
    }
}
