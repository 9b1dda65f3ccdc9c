/*
 * Sits between the recorder, uploader and business managers on one side and any number of outside
 * listeners on the other, taking each upstream event and passing it on. Each event first drives
 * the shared AudioRecordContext recorder and state reporter where relevant, then reaches every
 * listener registered for that kind. doInit hooks this object into the login, online-state,
 * order-serving and TTS managers, and deInit detaches it. Listeners live in concurrent sets, one
 * per event kind, and each set is only created on its first use.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 监听转接层
 * 1. 负责从执行器层获取输入；
 * 2. 负责监听器的注册，分发；
 */

class AudioRecordListenerDispatcher(_acquirePassportManager: () -> BizPassportManager?,
                                    _acquireOnlineStateManager: () -> BizOnlineStateManager?,
                                    _acquireOrderServingManager: () -> BizOrderServingManager?,
                                    _acquireTtsService: () -> TtsService?) : AudioUploader.UploadListener, AudioRecorder.RecordListener, AudioRecorder.OnErrorListener,
        AudioRecorder.DurationChangedListener, TtsService.TtsListener, BizPassportManager.LoginStateChangedListener,
        BizOrderServingManager.TravelServingStateChangedListener,BizOrderServingManager.OrderOrStateChangedListener,
        BizOnlineStateManager.OnlineStateChangedListener {

    /**
     * Held as functions rather than instances, so every doInit or deInit call asks for the manager
     * afresh. A provider that returns null simply skips that manager's registration.
     */
    private val passportManagerProvider = _acquirePassportManager
    private val onlineStateManagerProvider = _acquireOnlineStateManager
    private val orderServingManagerProvider = _acquireOrderServingManager
    private val ttsServiceProvider = _acquireTtsService

    /*可以通过Provider动态获取实例*/
    fun doInit() {
        // Registers this dispatcher as the upstream listener, which is how manager callbacks such
        // as onLoginStateChanged and onOnlineStateChanged reach it. Calling doInit twice asks each
        // manager to register this object again; whether that duplicates is up to the manager.
        passportManagerProvider()?.registerLoginStateChangedListener(this)
        onlineStateManagerProvider()?.registerOnlineStateChangedListener(this)

        // The order-serving provider is called once per registration. Both listener kinds are
        // attached to whatever instance each call returns.
        orderServingManagerProvider()?.registerTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.registerOrderOrStateChangeListener(this)

        ttsServiceProvider()?.registerTtsListener(this)
    }

    /**
     * Mirrors doInit. Because the providers are called again here, unregistration goes to the
     * instances they return now, which are not necessarily the ones registered earlier.
     */
    fun deInit() {
        passportManagerProvider()?.unregisterLoginStateChangedListener(this)
        onlineStateManagerProvider()?.unregisterOnlineStateChangedListener(this)

        orderServingManagerProvider()?.unregisterTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.unregisterOrderOrStateChangeListener(this)

        ttsServiceProvider()?.unregisterTtsListener(this)
    }

    /*录音状态监听器*/

    private val recordStateListeners by lazy {
        // A set backed by a ConcurrentHashMap allows register, unregister and dispatch from
        // different threads. Adding an equal listener twice keeps a single entry, so it is
        // notified only once.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }

    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // Only listeners added here receive the state callbacks below. The recorder itself is
        // driven directly through AudioRecordContext, not through this set.
        recordStateListeners.add(listener)
    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        recordStateListeners.remove(listener)
    }

    /**
     * Fired by the recorder when recording begins. It tells the AudioRecordContext recorder first,
     * so listeners run after startRecording has been called.
     */
    override fun onStart() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        AudioRecordContext.recorder.startRecording()
        // Each dispatch copies the set into an array before looping. The event therefore goes to
        // the listeners present at that moment, and listeners added or removed inside a callback
        // only affect later events.
        recordStateListeners.toTypedArray().forEach(AudioRecordStateListener::onAudioRecordStart)
    }

    override fun onResume() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // Resume is handled like start: startRecording is called again before the resume callbacks
        // run.
        AudioRecordContext.recorder.startRecording()
        recordStateListeners.toTypedArray().forEach(AudioRecordStateListener::onAudioRecordResume)
    }

    override fun onPause() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both call stopRecording before notifying. The two events differ only in
        // which listener method is invoked.
        AudioRecordContext.recorder.stopRecording()
        recordStateListeners.toTypedArray().forEach(AudioRecordStateListener::onAudioRecordPause)
    }

    override fun onStop() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordContext.recorder.stopRecording()
        recordStateListeners.toTypedArray().forEach(AudioRecordStateListener::onAudioRecordStop)
    }

    /*录音错误监听器*/

    private val recordErrorListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }

    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    /**
     * Recorder errors stop recording before the code is forwarded. Each error listener receives
     * the same errCode unchanged.
     */
    override fun onError(errCode: Int) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：" + errCode)
        AudioRecordContext.recorder.stopRecording()
        recordErrorListeners.toTypedArray().forEach { listener -> listener.onError(errCode) }
    }

    /*录音时长监听器*/

    private val recordDurationListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }

    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    override fun onTimeTick(duration: Int) {
        // Duration ticks are forwarded unchanged. Unlike the other events, they are not logged and
        // do not touch the recorder or the reporter.
        recordDurationListeners.toTypedArray().forEach { listener -> listener.onTimeTick(duration) }
    }

    /*录音权限监听器*/

    private val micPermissionChangedListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }

    /**
     * Unlike the other kinds, mic permission is not an interface this class implements. Its events
     * come only from callers of the two notify methods below.
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.remove(listener)
    }

    /**
     * Order on grant: enable the recorder, report true, then call onPermissionGranted on each
     * callback. The denied path mirrors it with disableRecording, false and onPermissionDenied.
     */
    fun notifyMicPermissionGranted() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        AudioRecordContext.recorder.enableRecording()
        AudioRecordContext.stateReporter.reportMicPermission(true)
        micPermissionChangedListeners.toTypedArray().forEach(MicPermissionCheckCallback::onPermissionGranted)
    }

    fun notifyMicPermissionDenied() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Denial disables recording before anyone is told, so callbacks see the recorder already
        // disabled.
        AudioRecordContext.recorder.disableRecording()
        AudioRecordContext.stateReporter.reportMicPermission(false)
        micPermissionChangedListeners.toTypedArray().forEach(MicPermissionCheckCallback::onPermissionDenied)
    }

    /*上传监听器*/

    private val audioUploadListeners by lazy {
        // The dispatcher is itself an AudioUploader.UploadListener. This set holds the downstream
        // upload listeners it relays to.
        Collections.newSetFromMap(ConcurrentHashMap<AudioUploader.UploadListener, Boolean>())
    }

    fun registerAudioUploadListener(listener: AudioUploader.UploadListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioUploader.UploadListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    /**
     * Upload results do not affect the recorder. The result is reported to the state reporter and
     * then handed to every upload listener unchanged.
     */
    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        AudioRecordContext.stateReporter.reportRecordSuccess(recordResult)
        audioUploadListeners.toTypedArray().forEach { uploadListener -> uploadListener.onSuccess(recordResult) }
    }

    /**
     * The failure path passes errNo and the possibly-null throwable through to the reporter and to
     * each listener exactly as received.
     */
    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        AudioRecordContext.stateReporter.reportRecordFail(recordResult, errNo, throwable)
        audioUploadListeners.toTypedArray().forEach { uploadListener -> uploadListener.onFail(recordResult, errNo, throwable) }
    }

    /*登录状态变化监听器*/

    private val loginStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<LoginStateChangedListener, Boolean>())
    }

    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    /**
     * Login changes also drive the recorder before anything else. For example, isLogin = false
     * calls recorder.onLogout, reports false, and then delivers false to each listener.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")

        if (isLogin) AudioRecordContext.recorder.onLogin() else AudioRecordContext.recorder.onLogout()
        AudioRecordContext.stateReporter.reportLoginState(isLogin)
        // Downstream login listeners run only after the recorder and reporter have been updated.
        loginStateListeners.toTypedArray().forEach { listener -> listener.onLoginStateChanged(isLogin) }
    }

    /*出收车状态变化监听器*/

    private val onlineStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<OnlineStateChangedListener, Boolean>())
    }

    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // The log combines both flags. For example, isOnline = false with triggeredBySetOnline =
        // true logs a manual go-offline, and false/false logs a passive one.
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")
        // Only isOnline decides whether recording is enabled or disabled. triggeredBySetOnline is
        // passed through to the reporter and listeners untouched.
        if (isOnline) AudioRecordContext.recorder.enableRecording() else AudioRecordContext.recorder.disableRecording()
        AudioRecordContext.stateReporter.reportOnlineState(isOnline, triggeredBySetOnline)
        onlineStateListeners.toTypedArray().forEach { listener -> listener.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
    }

    /*订单状态变化监听器*/

    private val travelServingListeners by lazy {
        // Holds downstream listeners for trip begin and end. The order-or-state change events use
        // the separate set further down.
        Collections.newSetFromMap(ConcurrentHashMap<TravelServingStateChangedListener, Boolean>())
    }

    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        travelServingListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        travelServingListeners.remove(listener)
    }

    override fun onTravelBegin() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 行程开始服务")
        // The recorder hears about trip start before any travel-serving listener does.
        AudioRecordContext.recorder.onTravelBegin()
        travelServingListeners.toTypedArray().forEach { listener -> listener.onTravelBegin() }
    }

    override fun onTravelEnd() {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 行程停止服务")
        // Trip end reaches the recorder first, then each registered travel-serving listener.
        AudioRecordContext.recorder.onTravelEnd()
        travelServingListeners.toTypedArray().forEach { listener -> listener.onTravelEnd() }
    }

    /*订单或状态改变监听器*/

    private val orderOrStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<OrderOrStateChangedListener, Boolean>())
    }

    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * Order changes are logged using order.orderInfo and then relayed. Nothing is sent to the
     * recorder or the state reporter.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.orderInfo}")
        orderOrStateListeners.toTypedArray().forEach { listener -> listener.onOrderOrStateChanged(order) }
    }

    /*TTS播报监听器*/

    private val ttsListeners by lazy {
        // Holds downstream listeners for TTS playback, fed by the TtsService that doInit registers
        // with.
        Collections.newSetFromMap(ConcurrentHashMap<TtsListener, Boolean>())
    }

    fun registerTtsListener(listener: TtsListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordContext.logger.log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // TTS start is relayed with taskId, the nullable ttsData and len as received. There is no
        // logging and no recorder call.
        ttsListeners.toTypedArray().forEach { listener -> listener.onTtsStart(taskId, ttsData, len) }
    }

    override fun onTtsStop(taskId: Int) {
        // TTS stop forwards only the taskId to each registered TTS listener.
        ttsListeners.toTypedArray().forEach { listener -> listener.onTtsStop(taskId) }
    }

}
