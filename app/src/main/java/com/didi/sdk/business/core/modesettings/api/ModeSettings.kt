package com.didi.sdk.business.core.modesettings.api

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.modesettings.ModeSettingsActivity
import com.didi.sdk.business.core.modesettings.api.model.ModeOpenSource
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.permission.PermissionManager
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * The driver's listening mode: the destination the orders should lead toward (none: any order), as the server holds
 * it for the driver's place (dGetModeSettings), and set on the mode-settings page (dSetModeSettings). The one class
 * behind the names the callers use (ModeSettingsApi, ModeSettingsProxy, ModeSettingsService,
 * ModeSettingsBusinessService).
 */
class ModeSettings private constructor() {
    class Config {
        var destination: String? = null
    }

    class ConfigResponse : BaseNetResponse() {
        var data: Config? = null
    }

    var config = Config()
        private set

    /** After each refresh or setting: 0 when the config came, else the ModeRefreshError. */
    val refreshResult = MutableLiveData<Int>()

    private val callback = object : NetRequestCallback<ConfigResponse> {
        override fun onReceiveResponse(requestId: String?, response: ConfigResponse?) {
            if (response == null || response.errno != 0) {
                fail(ModeRefreshError.BIZ_ERROR, response?.errmsg)
                return
            }
            config = response.data ?: Config()
            refreshResult.postValue(0)
        }

        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
            fail(ModeRefreshError.HTTP_ERROR, response?.errmsg)
        }
    }

    /** Fetches the mode the server holds for the driver's place. */
    fun refresh() {
        send("dGetModeSettings/index", null)
    }

    /** Sets the destination (empty: none) for the driver's place; the answer is the new config. */
    fun setDestination(destination: String) {
        send("dSetModeSettings/index", destination)
    }

    private fun send(apiName: String, destination: String?) {
        val location = LocationService.getInstance().lastLocation
        if (location == null) {
            fail(ModeRefreshError.NO_LOCATION, null)
            return
        }
        val request = RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().host)
            .apiName(apiName)
            .param("lat", location.latitude)
            .param("lng", location.longitude)
            .threadType(ThreadType.MAIN)
        if (destination != null) {
            request.param("destination", destination)
        }
        NetRequestManager.getInstance().sendRequest(request.build(), callback)
    }

    private fun fail(@ModeRefreshError error: Int, message: String?) {
        LogService.getModeLogger().error("mode settings not refreshed: ${ModeRefreshError.convertToMsg(error)} $message")
        refreshResult.postValue(error)
    }

    /** Opens the mode-settings page; its refresh needs the place, so the location permission is asked first. */
    fun showModeSettings(@ModeOpenSource source: Int) {
        val open = object : PermissionServiceProvider.RequestCallback {
            override fun onGranted(permission: PermissionServiceProvider.Permission) = open(source)

            override fun onDenied(permission: PermissionServiceProvider.Permission) = open(source)
        }
        PermissionManager.requestPermission(LocationPermission.OnClickModeSettingsPermission(), open)
    }

    private fun open(source: Int) {
        val activity = ContextProviderService.getInstance().currentActivity ?: return
        activity.startActivity(Intent(activity, ModeSettingsActivity::class.java)
            .putExtra(ModeSettingsActivity.EXTRA_SOURCE, source))
    }

    fun openModeSettings() = showModeSettings(ModeOpenSource.NORMAL)

    /** A dialog button's mode-settings kind: opens the page from the source the button names. */
    fun setMode(@ModeOpenSource source: Int) = showModeSettings(source)

    /** A refused order may have ended the mode on the server: fetch it again. */
    fun onRefuseDialogShow() = refresh()

    companion object {
        private val INSTANCE = ModeSettings()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
