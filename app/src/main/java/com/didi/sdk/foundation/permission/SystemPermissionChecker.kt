/*
 * Checks whether the app holds a runtime permission and requests one through a headless fragment
 * on the caller's activity. On Android M and later, apps that target M or later use the normal
 * self-check; apps targeting an older SDK are checked through AppOpsManager's hidden op checks via
 * reflection. Requests go through CheckFragment, which caches each permission and callback by
 * request code and reports the outcome from onRequestPermissionsResult. Permissions flagged for it
 * are re-checked in onStart after a foreground-state change, and the callback then fires again
 * with the current grant state.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.app.AppUtils
import com.peltelin.driver.util.SystemServiceUtil

class SystemPermissionChecker {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun checkSelfPermission(
            context: Context? = null,
            permission: String
        ): Boolean {

            // A null context falls back to the application context, so callers may omit it.
            val _context = context
            ?: ContextProviderService.getInstance().appContext

            // Below Android M, permissions are granted at install time, so the answer is always
            // true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When an app targets below M, the platform self-check still reports install-time
                // grants even if the user revoked them in settings, so app ops are consulted
                // instead.
                if (AppUtils.getTargetSdkVersion(_context) >= Build.VERSION_CODES.M) {
                    _context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
                } else {
                    hasRuntimePermission(_context, permission)
                }
            } else {
                true
            }
        }

        @JvmStatic
        @JvmOverloads
        private fun hasRuntimePermission(
            context: Context? = null,
            permission: String
        ): Boolean {
            // Permissions without an app-op mapping count as granted.
            val opsFieldName: String = convertPermissionToOpsFieldName(permission)
                ?: return true

            val _context = context
                ?: ContextProviderService.getInstance().appContext
            // If the app-ops service can't be obtained as an AppOpsManager, the permission counts
            // as granted.
            val appOps = SystemServiceUtil.getSystemService(_context, "appops") as? AppOpsManager ?: return true
            val packageName = AppInfoService.getInstance().packageName
            // Only MODE_ALLOWED passes; the MODE_ERRORED returned on a reflection failure makes
            // this false.
            return checkRuntimePermissionV19(appOps, opsFieldName, packageName) == AppOpsManager.MODE_ALLOWED
        }

        fun shouldShowRequestPermissionRationale(
            activity: Activity,
            permission: String
        ): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        @Throws(Exception::class)
        fun requestPermission(
            activity: FragmentActivity,
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            // Reuses the activity's single tagged fragment, or attaches one, before delegating the
            // request.
            CheckFragment.findOrAttachFragment(activity)
                .requestPermission(permission, callback)
        }

        fun observeStateChangedOnPageStart(
            activity: FragmentActivity,
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            // Registers the permission for the on-start re-check without showing any system
            // dialog.
            CheckFragment.findOrAttachFragment(activity)
                .observeStateChangedOnPageStart(permission, callback)
        }

        /**
         * Maps a manifest permission to the name of an AppOpsManager constant field, for example
         * CAMERA to "OP_CAMERA"; any other permission gives null.
         */
        private fun convertPermissionToOpsFieldName(permission: String): String? {
            return when (permission) {
                "android.permission.ACCESS_FINE_LOCATION" -> "OP_FINE_LOCATION"
                "android.permission.READ_PHONE_STATE" -> "OP_READ_PHONE_STATE"
                "android.permission.CAMERA" -> "OP_CAMERA"
                "android.permission.WRITE_EXTERNAL_STORAGE" -> "OP_WRITE_EXTERNAL_STORAGE"
                "android.permission.RECORD_AUDIO" -> "OP_RECORD_AUDIO"
                else -> null
            }
        }

        // Reads the hidden op constant and calls the hidden checkOp via reflection; a failure counts as not allowed
        private fun checkRuntimePermissionV19(
            appOps: AppOpsManager,
            op: String,
            packageName: String
        ): Int {
            return try {
                // The named field holds the integer op code, which the hidden checkOp takes in
                // place of the name.
                val opValue = AppOpsManager::class.java.getDeclaredField(op).run {
                    isAccessible = true
                    get(appOps) as Int
                }

                val method =
                    AppOpsManager::class.java.getDeclaredMethod(
                        "checkOp",
                        Int::class.java, Int::class.java, String::class.java
                    )
                method.run {
                    isAccessible = true
                    // Binder.getCallingUid returns this process's own uid when not handling an IPC
                    // call, so the op is checked for this app under packageName.
                    invoke(appOps, opValue, Binder.getCallingUid(), packageName) as Int
                }
            } catch (e: Exception) {
                LogService.getInstance()
                    .error(
                        "SystemPermissionChecker -> Failed to checkOpsPermission for targetApi 19. ",
                        e.message
                    )
                // An error mode is returned, so a failed lookup reads as denied, not allowed.
                AppOpsManager.MODE_ERRORED
            }
        }
    }

    /**
     * A UI-less fragment that owns the permission request flow for one activity and holds the
     * callbacks waiting for results.
     */
    class CheckFragment : Fragment(), AppStateServiceProvider.ForegroundStateChangeListener {

        companion object {
            private const val TAG = "CheckFragment"
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"
            /**
             * The fixed tag keeps at most one instance per activity's fragment manager, so
             * repeated calls share the same caches.
             */
            fun findOrAttachFragment(activity: FragmentActivity): CheckFragment {
                val fragmentManager = activity.supportFragmentManager
                val existedFragment = fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG)

                return when (existedFragment) {
                    null -> {
                        val checkFragment = CheckFragment()
                        val fragmentTransaction = fragmentManager.beginTransaction()
                            .add(checkFragment, PERMISSION_FRAGMENT_TAG)
                        // commitNow attaches the fragment before it is returned, so
                        // requestPermissions can be called on it right away; below N the commit is
                        // only scheduled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fragmentTransaction.commitNowAllowingStateLoss()
                        } else {
                            fragmentTransaction.commitAllowingStateLoss()
                        }
                        checkFragment
                    }
                    else -> existedFragment as CheckFragment
                }
            }
        }

        /**
         * Both maps are keyed by the permission's request code and hold entries until a result for
         * that code arrives.
         */
        private val permissions = SparseArray<PermissionServiceProvider.Permission>()
        private val callbacks = SparseArray<PermissionServiceProvider.RequestCallback?>()

        /**
         * Starts true, so the first onStart after creation runs the re-check.
         */
        private var _foregroundStateChangedFlag: Boolean = true
        /**
         * Entries here survive a denial and are reported on the next qualifying onStart.
         */
        private val permissionsToCheckOnStart = SparseArray<PermissionServiceProvider.Permission>()
        private val callbacksToCheckOnStart = SparseArray<PermissionServiceProvider.RequestCallback?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Paired with the unregister in onDestroy.
            AppStateService.getInstance()
                .registerForegroundStateChangeListener(this)
        }

        override fun onForegroundStateChanged(state: Int) {
            // re-check the cached permissions on the next onStart
            if (state == 2) {
                _foregroundStateChangedFlag = true
            }
        }

        fun requestPermission(
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            // Below M there is no runtime dialog, so camera access is probed directly and the
            // callback fires at once without caching anything.
            if (Manifest.permission.CAMERA == permission.getString()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            ) {
                checkPermissionByCamera(permission, callback)
            } else {
                performRequestPermission(permission, callback)
            }
        }

        /**
         * Checks camera access below Android M by opening the camera and applying its parameters.
         */
        private fun checkPermissionByCamera(
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            var camera: android.hardware.Camera? = null
            try {
                camera = android.hardware.Camera.open()
                // Reading the parameters and writing them back exercises the opened camera; an
                // exception from open or from this step counts as denied.
                with(camera.parameters) {
                    camera.parameters = this
                }
                callback?.onGranted(permission)
            } catch (e: Exception) {
                callback?.onDenied(permission)
            } finally {
                // Release runs on both paths, and an exception from release itself is discarded.
                runCatching { camera?.release() }
            }
        }

        private fun performRequestPermission(
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?,
            checkOnPageStart: Boolean = false
        ) {
            // The callback must be cached before the request, since the result arrives later in
            // onRequestPermissionsResult, keyed by the same request code.
            cachePermission(permission, callback)
            requestPermissions(
                arrayOf(permission.getString()),
                permission.getRequestCode()
            )
        }

        private fun cachePermission(
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            val requestCode = permission.getRequestCode()
            // SparseArray.append replaces the value when the key already exists, so a second
            // request with the same code overwrites the earlier callback.
            permissions.append(requestCode, permission)
            callbacks.append(requestCode, callback)
            // Only permissions that ask for it are also queued for the on-start re-check.
            if (permission.checkOnPageStarted()) {
                permissionsToCheckOnStart.append(requestCode, permission)
                callbacksToCheckOnStart.append(requestCode, callback)
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permis: Array<out String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permis, grantResults)

            // An interrupted request delivers empty arrays; then nothing is reported and the
            // cached entries stay until a later result for that code.
            permis.getOrNull(0)?.let { _ ->
                grantResults.getOrNull(0)?.let {
                    // The guard ensures the cached permission really belongs to the code that came
                    // back; a miss skips the callbacks but still clears the cache.
                    val permission = permissions.get(requestCode, null)?.takeIf { permissionInCache ->
                        requestCode == permissionInCache.getRequestCode()
                    }

                    if (permission != null) {
                        val callback = callbacks.get(requestCode, null)

                        when (it) {
                            android.content.pm.PackageManager.PERMISSION_GRANTED -> {
                                callback?.onGranted(permission)
                                // A granted permission needs no further on-start check, so its
                                // queued entry is dropped; a denied one stays queued.
                                permissionsToCheckOnStart.remove(requestCode)
                                callbacksToCheckOnStart.remove(requestCode)
                            }

                            else -> {
                                // The denial flag is stored before the callback runs.
                                PermissionManager.storePermissionDeniedFlag(permission)
                                callback?.onDenied(permission)
                            }
                        }
                    }

                    // Cleared whatever the outcome, so each result is reported at most once.
                    permissions.remove(requestCode)
                    callbacks.remove(requestCode)
                }
            }
        }

        fun observeStateChangedOnPageStart(
            permission: PermissionServiceProvider.Permission,
            callback: PermissionServiceProvider.RequestCallback?
        ) {
            permissionsToCheckOnStart.append(permission.getRequestCode(), permission)
            callbacksToCheckOnStart.append(permission.getRequestCode(), callback)
        }

        override fun onStart() {
            super.onStart()
            // Ordinary page restarts skip the check; only a foreground-state change re-arms it.
            // For example, granting in system settings and returning reports onGranted here.
            if (!_foregroundStateChangedFlag) {
                return
            }
            _foregroundStateChangedFlag = false
            with(permissionsToCheckOnStart) {
                repeat(size()) { index ->
                    val requestCode = keyAt(index)
                    val permission = valueAt(index)

                    // Uses the outer checker, so the app-ops path and SDK rules apply here too.
                    if (checkSelfPermission(
                            requireActivity(),
                            permission.getString()
                        )
                    ) {
                        callbacksToCheckOnStart.get(requestCode, null)?.onGranted(permission)
                    } else {
                        callbacksToCheckOnStart.get(requestCode, null)
                            ?.onDenied(permission)
                    }
                }
            }
            // Each queued entry is reported once; it must be queued again to be checked on a later
            // start.
            permissionsToCheckOnStart.clear()
            callbacksToCheckOnStart.clear()
        }

        override fun onDestroy() {
            AppStateService.getInstance().unregisterForegroundStateChangeListener(this)
            LogService.getInstance().info(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
