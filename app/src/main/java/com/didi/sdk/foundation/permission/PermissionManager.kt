/*
 * Routes permission requests and checks to one of four AbsPermission handlers, chosen by the
 * permission's checkerClz and run against the current FragmentActivity from
 * ContextProviderService. Each entry point first looks up that activity; when there is none, debug
 * builds throw IllegalStateException and other builds fall back to a granted-style result. A
 * key-value storage records denied permissions, keyed by each permission's getString() value. A
 * helper opens the app settings page and passes it a toast fallback.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.permission.model.AbsPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didi.sdk.tools.utils.AppSettingsUtil

object PermissionManager {

    const val REQUEST_CODE_AUDIO_RECORD = 1
    const val REQUEST_CODE_BACKGROUND_LOCATION = 2
    const val REQUEST_CODE_CAMERA = 3
    const val REQUEST_CODE_FINE_LOCATION = 4
    const val REQUEST_CODE_PHONE_STATE = 5
    const val REQUEST_CODE_SD_CARD = 6

    // Storage to indicate whether a permission has been denied.
    val storage =
        KVStorageService.getInstance().getStorage("kfpermis")

    /**
     * Maps each checker class to its singleton handler, built once when the object initializes; a
     * permission whose checkerClz is not one of these four keys makes every entry point throw
     * NullPointerException.
     */
    private val requestHandler: HashMap<Class<out AbsPermission>, AbsPermission> = hashMapOf(
        LocationPermission::class.java to LocationPermission.get(),
        CameraPermission::class.java to CameraPermission.get(),
        SdCardPermission::class.java to SdCardPermission.get(),
        PhoneInfoPermission::class.java to PhoneInfoPermission.get()
    )

    /**
     * Requests the permission through its handler; returns 0 when no Activity is available.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(NullPointerException::class)
    fun requestPermission(
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback? = null
    ): Int {
        // Stays 0 when no FragmentActivity is current in a non-debug build; otherwise it holds
        // whatever the handler returns.
        var ret = 0
        // The as? cast also turns a current activity that is not a FragmentActivity into null, so
        // it takes the same no-activity path.
        val activity = ContextProviderService.getInstance().currentActivity as? FragmentActivity
        if (activity == null) {
            if (com.didi.sdk.business.api.AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("No Activity context was found.")
            }
        } else {
            val handler = requestHandler[permission.checkerClz]
                ?: throw NullPointerException("No permission request handler was found.")

            ret = handler.requestPermission(activity, permission, callback)
        }
        return ret
    }

    @JvmStatic
    @JvmOverloads
    @Throws(NullPointerException::class)
    fun checkPermissionAsync(
        permission: PermissionServiceProvider.Permission,
        needPreHandle: Boolean = false,
        callback: PermissionServiceProvider.CheckCallback? = null
    ) {
        val activity = ContextProviderService.getInstance().currentActivity as? FragmentActivity
        if (activity == null) {
            if (com.didi.sdk.business.api.AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("No Activity context was found.")
            } else {
                // With no activity outside debug builds, the permission is reported as granted,
                // matching checkPermissionSync returning true in that case.
                callback?.onGranted(permission)
            }
        } else {
            val handler = requestHandler[permission.checkerClz]
                ?: throw NullPointerException("No permission checker was found.")
            handler.checkPermissionAsync(activity, permission, needPreHandle, callback)
        }
    }

    @JvmStatic
    @JvmOverloads
    @Throws(NullPointerException::class)
    fun checkPermissionSync(permission: PermissionServiceProvider.Permission, needPreHandle: Boolean = false): Boolean {
        // Defaults to true, so a missing activity outside debug builds counts as granted.
        var ret = true
        val activity = ContextProviderService.getInstance().currentActivity as? FragmentActivity
        if (activity == null) {
            if (com.didi.sdk.business.api.AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("No Activity context was found.")
            }
        } else {
            val handler = requestHandler[permission.checkerClz]
                ?: throw NullPointerException("No permission checker was found.")
            ret = handler.checkPermissionSync(activity, permission, needPreHandle)
        }
        return ret
    }

    /**
     * Store permission request denied flag.
     */
    fun storePermissionDeniedFlag(permission: PermissionServiceProvider.Permission) {
        // Marks the permission as denied under its getString() key; nothing in this object clears
        // the flag.
        storage.putBoolean(permission.getString(), true)
    }

    fun isPermissionHasDenied(permission: PermissionServiceProvider.Permission): Boolean {
        // Returns false for any permission never passed to storePermissionDeniedFlag.
        return storage.getBoolean(permission.getString(), false)
    }

    @JvmStatic
    fun gotoAppSettingPage(context: Context, permissionDesc: String) {
        // The Runnable shows a toast with permissionDesc filled into the string, asking the user
        // to open settings themselves; AppSettingsUtil controls whether it runs.
        AppSettingsUtil.openAppSettings(context, Runnable {
            ToastService.getInstance().showToast(
                context.getString(
                    R.string.pls_go_settings_by_yourself,
                    permissionDesc
                )
            )
        })
    }
}
