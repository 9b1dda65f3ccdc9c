/*
 * Handles the external-storage write permission: it supplies the explanation shown before a
 * request and reacts to the result by reporting it and passing it to the caller's callback. On
 * denial it also shows a dialog whose positive button calls requestPermission again with the same
 * permission and callback, so denial and retry can repeat. One lazily created instance is shared
 * through get(). Two Permission descriptors both ask for WRITE_EXTERNAL_STORAGE with request code
 * 6 but differ in scene and in whether they are checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDefaults
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceUtils

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * Passes the storage title and body to the base class's shared explanation display; the
     * permission argument is not used.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, PermissionDefaults.sdCardDescTitle(),
            PermissionDefaults.sdCardDescContent()
        )
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Both result handlers report with the same category value 4 plus the permission, then
        // notify the optional callback; a null callback skips only the notification.
        PermissionReporter.getInstance().reportDenied(4, permission)
        // onDenied fires before the retry dialog, and the retry reuses this callback, so one
        // request can produce onDenied followed later by onGranted.
        callback?.onDenied(permission)

        // Offer to request the permission again
        showPermissionDialog(activity, PermissionDefaults.sdCardTitle(), PermissionDefaults.sdCardMessage(),
            ResourceUtils.getString(R.string.not_open),
            positiveText = ResourceUtils.getString(R.string.go_open),
            positiveAction = Runnable { requestPermission(activity, permission, callback) }
        )
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionReporter.getInstance().reportGranted(4, permission)

        callback?.onGranted(permission)
    }

    companion object {
        const val SCENE_SCAN_QR_CODE = 0
        const val SCENE_SAVE_IMAGE = 1

        /**
         * A default lazy delegate is synchronized, so concurrent first calls to get() still create
         * only one instance.
         */
        private val instance by lazy { SdCardPermission() }

        @JvmStatic
        fun get() = instance
    }

    /**
     * Each call builds a new anonymous descriptor, so two calls return distinct objects; this one
     * names SdCardPermission as its checker class.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun getRequestCode(): Int {
            return 6
        }

        override fun getScene(): Int {
            return 0
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getDesc(): String {
            return "存储"
        }

        override fun getString(): String {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }

    /**
     * 扫描二维码
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        // Returns true here, whereas the take-picture descriptor returns false.
        override fun checkOnPageStarted(): Boolean {
            return true
        }

        override fun getRequestCode(): Int {
            return 6
        }

        override fun getScene(): Int {
            return 1
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getDesc(): String {
            return "存储"
        }

        override fun getString(): String {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }
}
