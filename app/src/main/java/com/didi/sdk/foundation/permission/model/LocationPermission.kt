/*
 * Models the location permission. A single LocationPermission, built lazily, supplies the dialog
 * text and decides what follows after a request is granted or denied. Nested Permission classes
 * describe each scene that asks for location: its permission string, request code, scene number
 * and whether it is compulsive. Both grant and deny report to PermissionReporter before the
 * callback runs. A denial in a compulsive scene opens a second dialog that leads to settings.
 * Helper closures and runnables forward toggle state or results to listeners.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider.AfxCallback
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceUtils
import com.didi.sdk.tools.utils.Schedulers

/**
 * Description: 定位权限模型
 */
class LocationPermission private constructor() : AbsPermission() {

    companion object {
        /**
         * Built on the first get() through LocationPermissionClosure. Kotlin's default lazy is
         * synchronized, so concurrent first calls still share one instance.
         */
        private val instance by lazy(LocationPermissionClosure)

        @JvmStatic
        fun get(): LocationPermission = instance
    }

    /**
     * Uses the same title and content for every scene; the permission argument is not read.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, ResourceUtils.getString(R.string.permission_location_desc_title),
            ResourceUtils.getString(R.string.permission_location_desc_content))
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // The report is sent before the callback is invoked, so it is recorded even when the
        // callback is null.
        PermissionReporter.getInstance().reportGranted(2, permission)
        callback?.onGranted(permission)
    }

    // A compulsive scene (going online, serving an order) asks the driver to open it in the settings
    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionReporter.getInstance().reportDenied(2, permission)
        // The home page, mode settings and JS call scenes all return false here, so a denial in
        // any of them reaches onDenied with no dialog.
        if (!permission.isCompulsive()) {
            callback?.onDenied(permission)
            return
        }
        // The not_open button delivers onDenied. The go_open button passes the same callback to
        // goToPermissionSetting, so the final result in that case comes from that path.
        showPermissionDialog(activity, ResourceUtils.getString(R.string.permission_location_denied_title),
            ResourceUtils.getString(R.string.permission_location_denied_message),
            ResourceUtils.getString(R.string.not_open), Runnable { callback?.onDenied(permission) },
            ResourceUtils.getString(R.string.go_open), Runnable { goToPermissionSetting(activity, permission, callback) })
    }

    /**
     * Serves as the lazy initializer. Because the constructor is private, this object is the only
     * place shown that creates an instance.
     */
    object LocationPermissionClosure : () -> LocationPermission {

        override fun invoke() =
            LocationPermission()
    }

    /**
     * Scene 0 asks only for fine location with request code 4. It is not checked when a page
     * starts.
     */
    class OnHomePageShowPermission : Permission {
        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getRequestCode() = 4

        override fun getDesc() = "定位"

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 0

        override fun isCompulsive() = false
    }

    class OnClickModeSettingsPermission : Permission {

        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getDesc() = "定位"

        override fun getRequestCode() = 4

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 2

        override fun isCompulsive() = false
    }

    class OnStartOffPermission : Permission {

        override fun checkOnPageStarted() = false

        override fun isCompulsive() = true

        override fun getDesc() = "定位"

        override fun getScene() = 1

        override fun getCheckerClz() =
            LocationPermission::class.java

        /**
         * On API 29 and above, this scene asks for ACCESS_BACKGROUND_LOCATION, and below that for
         * fine location. It shares request code 2 with OnOrderServingPermission, while the
         * foreground-only scenes use 4.
         */
        override fun getString() = if (Build.VERSION.SDK_INT >= 29) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        override fun getRequestCode() = 2
    }

    class OnOrderServingPermission : Permission {
        /**
         * This is the only scene shown that returns true here, so it is checked when a page
         * starts.
         */
        override fun checkOnPageStarted() = true

        override fun isCompulsive() = true

        override fun getString() = if (Build.VERSION.SDK_INT >= 29) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        override fun getDesc() = "定位"

        override fun getScene() = 3

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getRequestCode() = 2
    }

    /**
     * Scene 4 matches the home page scene in every value except its scene number.
     */
    class OnJsCallPermission : Permission {

        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getRequestCode() = 4

        override fun getDesc() = "定位"

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 4

        override fun isCompulsive() = false
    }

    class ToggleStateClosure(private val cb: PermissionCallback, private val permission: Permission) : () -> Unit {

        override fun invoke() {
            dispatchToggleState()
        }

        private fun dispatchToggleState() {
            // The toggle state is read on the calling thread, and only the dispatch runs through
            // Schedulers.execute. For example, state 2 leads to onDeniedForever, and any value
            // other than 0, 1 or 2 leads to onUnknown.
            val toggleState = LocationService.getInstance().getToggleState()
            Schedulers.execute {
                when (toggleState) {
                    0    -> cb.onGranted(permission)
                    1   -> cb.onRefused(permission)
                    2  -> cb.onDeniedForever(permission)
                    else    -> cb.onUnknown(permission)
                }
            }
        }
    }

    /**
     * A null listener makes run() do nothing. NotifyListenerRunnable2 below behaves the same way.
     */
    class NotifyListenerRunnable(private val listener: AfxCallback?, private val permission: Permission) :
        Runnable {

        override fun run() {
            listener?.onResult(permission)
        }
    }

    class NotifyListenerRunnable2(private val listener: AfxCallback?, private val permission: Permission) :
        Runnable {

        override fun run() {
            listener?.onResult(permission)
        }
    }
}
