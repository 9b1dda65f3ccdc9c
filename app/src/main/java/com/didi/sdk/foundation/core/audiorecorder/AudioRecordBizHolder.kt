/*
 * Keeps the audio-recording feature's shared dependencies in one process-wide object. doInit fills
 * them, and the getters read them back. Every lateinit field throws
 * UninitializedPropertyAccessException until doInit has run, so initialization must come before
 * any other call. Besides those fields, the object keeps two pieces of state: the latest order
 * cache, which stays null until updateLatestRecordOrderCache is called, and a RecordFlags instance
 * built on first request.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/**
 * 录音功能的BizHolder类
 *
 * 只在doInit()方法里面各个Delegate，其他任何地方都不做任何赋值相关的操作！
 */
object AudioRecordBizHolder {

    /************************* 通用Bizs 相关 ***********************************/

    private lateinit var _context: () -> Context
    /**
     * Context and the debug switch are stored as suppliers, so every read invokes them and
     * reflects the supplier's current answer rather than a value captured during doInit.
     */
    private lateinit var _isDebuggable: () -> Boolean
    private lateinit var _logger: BizLoggerDelegate
    private lateinit var _eventTracker: BizEventTrackerDelegate
    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher
    private lateinit var _recordConfig: AudioRecordConfig

    /************************* 用户信息相关 ***********************************/

    private lateinit var _passportManager: BizPassportManagerDelegate

    /************************* 用户订单相关 ***********************************/

    private lateinit var _orderServingManager: BizOrderServingManagerDelegate

    /************************* 上传相关 ***********************************/

    private lateinit var _uploadService: BizAudioUploaderDelegate

    /************************* 最后获取到的订单 ***********************************/

    private var _latestRecordOrder: BizOrder? = null

    /**
     * Each call overwrites all nine delegate fields with no check on what was there before, so a
     * second call replaces every dependency at once.
     */
    fun doInit(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) {
        AudioRecordBizHolder._context = context
        AudioRecordBizHolder._isDebuggable = isDebuggable
        AudioRecordBizHolder._logger = logger
        AudioRecordBizHolder._eventTracker = eventTracker
        AudioRecordBizHolder._listenerDispatcher = listenerDispatcher
        AudioRecordBizHolder._recordConfig = recordConfig
        AudioRecordBizHolder._passportManager = passportManager
        AudioRecordBizHolder._orderServingManager = orderServingManager
        AudioRecordBizHolder._uploadService = uploadService
    }

    /**
     * Invokes the stored supplier on each call; nothing here caches the resulting Context.
     */
    fun getAppContext() = _context()

    fun isDebuggable() = _isDebuggable()

    fun getLogger() = _logger

    fun getEventTracker() = _eventTracker

    fun getListenerDispatcher() = _listenerDispatcher

    fun getRecordConfig() = _recordConfig

    /**
     * The user getters forward to the passport delegate on every call and store nothing, so
     * results track that delegate's current state.
     */
    fun getUserId() = _passportManager.getUserId()

    fun getUserPhone() = _passportManager.getUserPhone()

    fun getUserToken() = _passportManager.getUserToken()

    fun getUserBusinessId() = _passportManager.getUserBusinessId()

    /**
     * Asked of the order-serving delegate at call time, independent of the cached latest order.
     */
    fun isOrderServing() = _orderServingManager.isOrderServing()

    fun getUploadService() = _uploadService

    fun getLatestRecordOrder() = _latestRecordOrder

    /**
     * Yields null while no order has been cached yet, because the safe call short-circuits on a
     * null cache.
     */
    fun getLatestRecordOrderId(): String? = _latestRecordOrder?.orderId

    /**
     * Logs the incoming order's fields before storing it, which needs the logger from doInit;
     * calling earlier throws.
     */
    fun updateLatestRecordOrderCache(order: BizOrder) {
        getLogger().log(
            "AudioRecordBizHolder -> 更新" +
                    "订单缓存" +
                    "：订单id = ${order.orderId}, " +
                    "业务线id = ${order.businessLineId}," +
                    "是否允许录音 = ${order.allowRecord}," +
                    "目标录音时长 = ${order.targetDuration}," +
                    "是否拼车单 = ${order.isCarpool}," +
                    "订单是否已结束 = ${order.isOrderFinished}," +
                    "行程是否已结束 = ${order.isTripFinished}"
        )
        // Last write wins: the previous order is replaced without any comparison, even when both
        // carry the same orderId.
        _latestRecordOrder = order
    }

    /************************* 录制相关flag ***********************************/
    private val _recordFlags: RecordFlags by lazy { RecordFlags() }

    /**
     * Returns the same instance on every call; Kotlin's default lazy creates it once,
     * synchronized, on first access.
     */
    fun getRecordFlags(): RecordFlags = _recordFlags
}
