package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider.CheckCallback
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionManager
import com.didi.sdk.foundation.permission.SystemPermissionChecker

/**
 * A kind of permission: asks the system for it with its description dialog on top, handles the result
 * (its own dialogs and reports) and tells the permission service's listeners of the request code.
 * A permission denied before, whose system dialog no longer shows, goes straight to the denied handling.
 */
abstract class AbsPermission {

    private var descDialog: DialogFragment? = null

    open fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
    }

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?): Int {
        val result = object : RequestCallback {
            override fun onGranted(permission: Permission) {
                dismissDesc()
                handlePermissionGranted(activity, callback, permission)
                PermissionService.getInstance()?.notifyOnGranted(permission.getRequestCode(), permission)
            }

            override fun onDenied(permission: Permission) {
                dismissDesc()
                handlePermissionDenied(activity, callback, permission)
                PermissionService.getInstance()?.notifyOnDenied(permission.getRequestCode(), permission)
            }
        }
        when {
            SystemPermissionChecker.checkSelfPermission(activity, permission.getString()) -> result.onGranted(permission)
            PermissionManager.isPermissionHasDenied(permission)
                    && !SystemPermissionChecker.shouldShowRequestPermissionRationale(activity, permission.getString()) ->
                result.onDenied(permission)
            else -> {
                performShowPermissionRequestDesc(activity, permission)
                SystemPermissionChecker.requestPermission(activity, permission, result)
            }
        }
        return 1
    }

    fun checkPermissionAsync(activity: FragmentActivity, permission: Permission, needPreHandle: Boolean, callback: CheckCallback?) {
        if (SystemPermissionChecker.checkSelfPermission(activity, permission.getString())) {
            callback?.onGranted(permission)
        } else if (needPreHandle) {
            requestPermission(activity, permission, object : RequestCallback {
                override fun onGranted(permission: Permission) {
                    callback?.onGranted(permission)
                }

                override fun onDenied(permission: Permission) {
                    callback?.onDenied(permission)
                }
            })
        } else {
            callback?.onDenied(permission)
        }
    }

    fun checkPermissionSync(activity: FragmentActivity, permission: Permission, needPreHandle: Boolean): Boolean {
        val granted = SystemPermissionChecker.checkSelfPermission(activity, permission.getString())
        if (!granted && needPreHandle) {
            requestPermission(activity, permission, null)
        }
        return granted
    }

    /** The description of a permission, shown while the system asks for it. */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) {
        descDialog = DialogService.getInstance().show(activity,
            DialogServiceProvider.DialogInfo.Builder().title(title).content(content).build(), null)
    }

    fun showPermissionDialog(
        activity: FragmentActivity, title: String, message: String,
        negativeText: String, negativeAction: Runnable? = null,
        positiveText: String, positiveAction: Runnable?, cancelAction: Runnable? = null
    ) {
        val info = DialogServiceProvider.DialogInfo.Builder().title(title).content(message).cancelable(cancelAction != null)
            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().text(positiveText).highlight(true).build())
            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().text(negativeText).build())
            .build()
        DialogService.getInstance().show(activity, info) { button ->
            (if (button.text == positiveText) positiveAction else negativeAction)?.run()
        }
    }

    /** Opens the app's settings page; the callback hears the state when the page starts again. */
    fun goToPermissionSetting(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        SystemPermissionChecker.observeStateChangedOnPageStart(activity, permission, callback)
        PermissionManager.gotoAppSettingPage(activity, permission.getDesc())
    }

    private fun dismissDesc() {
        descDialog?.dismissAllowingStateLoss()
        descDialog = null
    }
}
