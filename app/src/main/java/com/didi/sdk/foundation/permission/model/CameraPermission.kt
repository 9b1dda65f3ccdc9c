/*
 * Camera permission handling for three scenes: H5 photo taking, scan code and face verification. A
 * single lazily created instance hands out one permission descriptor per scene; the descriptors
 * differ only in scene number and whether they are checked when a page starts. On grant, the
 * result is reported and passed to the caller's callback. On denial, it is reported and a dialog
 * lets the user either accept the denial or go to the settings screen.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionSettings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceUtils

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * only one instance.
         */
        private val instanceLazy = lazy { CameraPermission() }
        private val instance: CameraPermission
            get() = instanceLazy.value

        /**
         * The scene constants (0, 1, 2) are distinct and are returned by getScene of the matching
         * descriptor below.
         */
        const val SCENE_H5_TAKE_PIC = 0

        const val SCENE_FACE_VERITY = 1

        const val SCENE_SCAN_CODE = 2

        @JvmStatic
        fun get(): CameraPermission {
            return instance
        }

    }

    /**
     * The permission argument is ignored, so every scene shows the same description title and
     * message.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, PermissionSettings.getDescTitle(), PermissionSettings.getDescMessage())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission) {
        // The grant is reported before the callback, so it is recorded even when callback is null.
        PermissionReporter.getInstance().reportGranted(1, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {
        PermissionReporter.getInstance().reportDenied(1, permission)

        // The "not open" button forwards the denial to the callback. The "go open" button hands
        // the callback to goToPermissionSetting instead, so onDenied is not called directly on
        // that path.
        showPermissionDialog(activity, PermissionSettings.getDialogTitle(), PermissionSettings.getDialogMessage(),
                ResourceUtils.getString(R.string.not_open), Runnable {
            callback?.onDenied(permission)
        }, ResourceUtils.getString(R.string.go_open), Runnable {
            goToPermissionSetting(activity, permission, callback)
        })
    }

    /**
     * Each call builds a new anonymous descriptor, so two calls never return the same object.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            /**
             * All three scenes return false here.
             */
            override fun isCompulsive(): Boolean {
                return false
            }

            /**
             * H5 photo taking and scan code return true here; face verification returns false.
             */
            override fun checkOnPageStarted(): Boolean {
                return true
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getRequestCode(): Int {
                // All three scenes share request code 3, so only getScene tells their results
                // apart.
                return 3
            }

            override fun getDesc(): String {
                return "\u76f8\u673a"
            }
        }
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getDesc(): String {
                return "\u76f8\u673a"
            }
        }
    }

    /**
     * Unlike the other two scenes, face verification returns false from checkOnPageStarted.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun getDesc(): String {
                return "\u76f8\u673a"
            }
        }
    }

}
