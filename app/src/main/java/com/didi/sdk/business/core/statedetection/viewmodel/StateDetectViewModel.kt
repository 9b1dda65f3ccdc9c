/*
 * Drives a state-detection flow for UI observers through three LiveData streams: a status, the
 * parsed detection data and common data. startDetect schedules a 20-second main-thread timeout and
 * sends the listening-state check request. The request callback only ever posts Error; the
 * detection result itself comes later through handlePush. handlePush parses the push, publishes
 * the data and cancels the timeout; if no push arrives in time, the runnable posts Timeout. The
 * remaining methods set Loading or Success directly or launch coroutine work in viewModelScope.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectPushMessage
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {
    /**
     * Backing mutable status, internal rather than private, so code in the same module can set it.
     */
    internal val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus


    internal val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    internal val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    fun startDetect() {
        LogService.getInstance().info(TAG, "startDetect")
        // Scheduled before the request so the timeout covers both the request and the later push,
        // which is what cancels it.
        Schedulers.executeOnMainThreadDelay(mTimeoutRunnable, TIME_OUT)
        StateDetectRemoteBiz()
            .doOrderListeningStateCheckRequest(object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(methodName: String?, response: BaseNetResponse?) {
                    // A null response or any errno other than 0 counts as failure; a successful
                    // response leaves the status unchanged while the push is awaited.
                    if (response == null || response.errno != 0) {
                        _stateDetectStatus.value = StatusResult.Error
                    }
                }

                override fun onReceiveError(methodName: String?, response: BaseNetResponse?) {
                    _stateDetectStatus.value = StatusResult.Error
                }

            })
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    /**
     * Must run on the main thread, because it sets LiveData values directly through value.
     */
    fun handlePush(msg: String) {
        try {
            LogService.getInstance().info(TAG, "handlePush msg: $msg")
            val stateDetectMessage =
                Gson().fromJson(msg, StateDetectPushMessage::class.java)
            // driverFeatureJson and weakInfoJson are nested JSON strings, so each is parsed a
            // second time; the TypeToken keeps the generic list element type, and a null string
            // yields a null list.
            val driverFeatureType: Type? = object : TypeToken<List<StateDetectBean.WeakInfo.DriverFeature?>?>() {}
                .getType()
            val driverFeatureList: List<StateDetectBean.WeakInfo.DriverFeature>? =
                Gson().fromJson(stateDetectMessage.driverFeatureJson, driverFeatureType)
            val weakInfoType: Type? = object : TypeToken<List<StateDetectBean.WeakInfo?>?>() {}.getType()
            val weakInfoList: List<StateDetectBean.WeakInfo>? =
                Gson().fromJson(stateDetectMessage.weakInfoJson, weakInfoType)
            // copy takes its arguments by position on a default bean, so their order must match
            // the data class constructor.
            _stateDetectData.value = StateDetectBean().copy(
                stateDetectMessage.code,
                stateDetectMessage.state,
                stateDetectMessage.timestamp,
                driverFeatureList,
                stateDetectMessage.orderCount,
                stateDetectMessage.extra,
                weakInfoList,
                stateDetectMessage.flag
            )
            LogService.getInstance().info(TAG, "handlePush _stateDetectData.value:" + _stateDetectData.value);
            //if pushmsg return and viewmodel is in detecting progress, remove delay timeoutRunnable.
            if(_stateDetectData.value != null){
                Schedulers.removeOnMainThread(mTimeoutRunnable)
                LogService.getInstance().info(TAG, "handlePush removeTimeoutRunnable");
            }
        } catch (e: Exception) {
            LogService.getInstance().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * Property initialisers run at construction, so this is set before any method can schedule it.
     */
    private val mTimeoutRunnable: Runnable = Runnable {
        LogService.getInstance().info(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout;
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        LogService.getInstance().info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:" + needRequest)
        if (needRequest) {
            // Passes the view model itself so the launched block can reach its state.
            viewModelScope.launch(block = RequestCyborgOrderAndHotMapLaunch(this));
        } else {
            // Without a request, Success is posted only if push data has already arrived;
            // otherwise the status stays as it was.
            if(_stateDetectData.value != null){
                _stateDetectStatus.value = StatusResult.Success;
            }
        }
    }

    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>){
        viewModelScope.launch(block = UpdateDriverFeatureLaunch(updateFeature, callback));
    }

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * Milliseconds: 20 * 1000 = 20000, that is 20 seconds.
         */
        private const val TIME_OUT: Long = 20 * 1000
    }
}
