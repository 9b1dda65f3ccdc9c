package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider.AfxCallback
import com.didi.sdk.business.api.PermissionServiceProvider.PermissionParam
import com.didi.sdk.tools.utils.Schedulers

/**
 * Description: 定位权限模型
 */
class LocationPermission private constructor() {

    object HundredtwentymlftdClosure : () -> LocationPermission {

        override fun invoke() =
            LocationPermission()
    }

    class OnHomePageShowPermission : PermissionParam {
        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getRequestCode() = 1

        override fun getDesc() = "定位"

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 0

        override fun isCompulsive() = false
    }

    class OnClickModeSettingsPermission : PermissionParam {

        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getDesc() = "定位"

        override fun getRequestCode() = 1

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 2

        override fun isCompulsive() = false
    }

    class OnStartOffPermission : PermissionParam {

        override fun checkOnPageStarted() = false

        override fun isCompulsive() = true

        override fun getDesc() = "定位"

        override fun getScene() = 1

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getString() = if (Build.VERSION.SDK_INT >= 29) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        override fun getRequestCode() = 2
    }

    class OnOrderServingPermission : PermissionParam {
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

    class OnJsCallPermission : PermissionParam {

        override fun checkOnPageStarted() = false

        override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION

        override fun getRequestCode() = 1

        override fun getDesc() = "定位"

        override fun getCheckerClz() =
            LocationPermission::class.java

        override fun getScene() = 4

        override fun isCompulsive() = false
    }

    class HundredtwentymlftdClosure2(private val cb: PermissionCallback, private val permission: PermissionParam) : () -> Unit {

        override fun invoke() {
            dispatchToggleState()
        }

        private fun dispatchToggleState() {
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

    class NotifyListenerRunnable(private val listener: AfxCallback?, private val permission: PermissionParam) :
        Runnable {

        override fun run() {
            listener?.onResult(permission)
        }
    }

    class NotifyListenerRunnable2(private val listener: AfxCallback?, private val permission: PermissionParam) :
        Runnable {

        override fun run() {
            listener?.onResult(permission)
        }
    }
}
