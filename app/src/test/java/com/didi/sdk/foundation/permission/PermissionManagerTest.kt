package com.didi.sdk.foundation.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.R as ViewR
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.peltelin.driver.Pages
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    @get:Rule
    val pages = Pages

    private val app = RuntimeEnvironment.getApplication()
    private val controller = Pages.start(FragmentActivity::class.java)
    private val activity = controller.get()
    private val results = mutableListOf<String>()
    private val callback = object : RequestCallback {
        override fun onGranted(permission: Permission) { results.add("granted " + permission.getString()) }
        override fun onDenied(permission: Permission) { results.add("denied " + permission.getString()) }
    }

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(app).setStorageMode(1).build())
        DialogService.getInstance().init(DialogConfig.Builder().setApp(app).build())
    }

    private fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    private fun answer(permission: Permission, result: Int) {
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(permission.getString())
        val fragment = activity.supportFragmentManager.findFragmentByTag("KfCheckFragment")!!
        fragment.onRequestPermissionsResult(permission.getRequestCode(), arrayOf(permission.getString()), intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backgroundLocationGrantReachesTheListenerOfItsRequestCode() {
        PermissionInitHelper.init(app)
        val permission = LocationPermission.OnStartOffPermission()
        assertEquals(1, PermissionManager.requestPermission(permission, callback))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("定位权限使用说明", dialogs().single().requireView().findViewById<TextView>(ViewR.id.title)!!.text.toString())

        answer(permission, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted " + Manifest.permission.ACCESS_BACKGROUND_LOCATION), results)
        assertTrue(OnlineStateBusinessService.getInstance().isRegistered(OnlineStateBusinessServiceProvider.ServiceType.DEFAULT))
        assertTrue(dialogs().isEmpty())
        assertTrue(PermissionManager.checkPermissionSync(permission))
    }

    @Test
    fun deniedCameraKeepsTheFlagAndGoOpenOpensTheAppSettings() {
        val permission = CameraPermission.get().getOnScanCode()
        PermissionManager.requestPermission(permission, callback)
        shadowOf(Looper.getMainLooper()).idle()
        answer(permission, PackageManager.PERMISSION_DENIED)
        assertTrue(PermissionManager.isPermissionHasDenied(permission))
        val dialog = dialogs().single()
        assertEquals("相机权限未开启", dialog.requireView().findViewById<TextView>(ViewR.id.title)!!.text.toString())

        dialog.requireView().findViewById<TextView>(ViewR.id.first_button)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(listOf<String>(), results)

        // back from the settings with the permission granted: the page start tells the caller
        val fragment = activity.supportFragmentManager.findFragmentByTag("KfCheckFragment") as SystemPermissionChecker.CheckFragment
        // the app's foreground tracker counts the activities of every test: the fragment hears the background here
        controller.pause().stop()
        fragment.onForegroundStateChanged(AppStateServiceProvider.STATE_BACKGROUND)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller.start()
        assertEquals(listOf("granted " + Manifest.permission.CAMERA), results)
    }

    @Test
    fun phoneStateShowsItsDeniedDialogOnlyAfterADenial() {
        val permission = PhoneInfoPermission.get().getOnH5Take()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        PermissionManager.requestPermission(permission, callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs().isEmpty())

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        PermissionManager.requestPermission(permission, callback)
        shadowOf(Looper.getMainLooper()).idle()
        answer(permission, PackageManager.PERMISSION_DENIED)
        assertEquals("设备信息权限未开启", dialogs().single().requireView().findViewById<TextView>(ViewR.id.title)!!.text.toString())
        assertEquals(listOf("granted", "denied").map { it + " " + Manifest.permission.READ_PHONE_STATE }, results)
    }

    @Test
    fun asyncCheckWithoutPreHandleAnswersTheCurrentState() {
        val permission = LocationPermission.OnHomePageShowPermission()
        val checks = mutableListOf<Boolean>()
        val check = object : com.didi.sdk.business.api.PermissionServiceProvider.CheckCallback {
            override fun onGranted(permission: Permission) { checks.add(true) }
            override fun onDenied(permission: Permission) { checks.add(false) }
        }
        PermissionManager.checkPermissionAsync(permission, false, check)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionManager.checkPermissionAsync(permission, false, check)
        assertEquals(listOf(false, true), checks)
    }

    @Test
    fun appOpsDecideForAnAppTargetingBelowM() {
        // the runtime permission is not granted; the app op (Robolectric's device allows it) decides
        app.applicationInfo.targetSdkVersion = 22
        assertTrue(SystemPermissionChecker.checkSelfPermission(app, Manifest.permission.CAMERA))
    }
}
