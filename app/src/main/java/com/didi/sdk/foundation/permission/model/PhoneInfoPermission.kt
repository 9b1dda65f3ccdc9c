/*
 * Handles the READ_PHONE_STATE runtime permission as a lazily created singleton built on
 * AbsPermission. PermissionSpec describes the request, and getOnH5Take hands a fresh one to
 * callers. The base class runs the request and calls back into the handlers here. A grant is
 * reported and passed to the callback, while a denial is reported, explained in a dialog that can
 * re-request, and passed on as denied.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceUtils

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {
    companion object {
        const val H5_TAKE: Int = 0

        /**
         * Created on the first get() call; `by lazy` is synchronized by default, so every thread
         * shares one instance.
         */
        private val instance by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance;
        }
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // Reports with category 3, the same category the grant path uses.
        PermissionReporter.getInstance().reportDenied(3, permission)
        val title: String
        val desc: String
        // Whatever the scene, the same title and default description strings are loaded.
        if (permission.getScene() != 0) {
            title = ResourceUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = ResourceUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = ResourceUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = ResourceUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The "not open" button has no action and only closes the dialog, while "go open" re-runs
        // requestPermission with the same callback.
        showPermissionDialog(activity,
                title,
                desc,
                ResourceUtils.getString(R.string.not_open), null,
                ResourceUtils.getString(R.string.go_open),
                Runnable {
                    // 点击“去开启”按钮时触发
                    requestPermission(activity, permission, callback)
                }, null)
        // Runs as soon as the dialog is shown, not after the user chooses, so a callback can get
        // onDenied and later another result from the re-request.
        callback?.onDenied(permission)
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionReporter.getInstance().reportGranted(3, permission)
        callback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        when (permission.getScene()) {
            else ->{}
        }
        showPermissionRequestDesc(activity,
                "设备权限使用说明",
                "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    override fun getOnH5Take(): Permission {
        // Returns a new spec on each call; its scene of 0 sends denials through the else branch of
        // handlePermissionDenied.
        return PermissionSpec()
    }

    class PermissionSpec : Permission {
        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun getRequestCode(): Int {
            // The request code 5 identifies this permission's request.
            return 5
        }

        override fun getScene(): Int {
            return 0
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getDesc(): String {
            return "读取设备信息"
        }

        override fun getString(): String {
            return "android.permission.READ_PHONE_STATE"
        }

        override fun getCheckerClz(): Class<PhoneInfoPermission> {
            return PhoneInfoPermission::class.java
        }
    }
}
