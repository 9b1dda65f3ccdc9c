/*
 * Exposes an audio-recording service, registered through the ServiceProvider annotation, that
 * forwards recording, permission and listener calls to a lazily built AudioRecorderController,
 * MicPermissionChecker and AudioRecordListenerDispatcher. Each Biz*Delegate wraps a lambda that
 * reads its manager from currentServiceConfig on every call, so the lambdas yield whatever config
 * init last stored, and null before the first init. init stores the config, sets up
 * AudioRecordBizHolder and the event tracker, restarts the dispatcher, resets and prepares the
 * recorder, and only then sets the init flag.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Written only inside the synchronized init and read by the delegate lambdas each time they
     * are called.
     */
    internal var currentServiceConfig: AudioRecordServiceConfig? = null

    internal val listenerDispatcher: AudioRecordListenerDispatcher by lazy(ListenerDispatcherClosure(this))

    /**
     * Each delegate receives a lambda rather than a manager instance, so replacing
     * currentServiceConfig in init changes what the delegates resolve to without rebuilding them
     * or the objects that hold them.
     */
    private val eventTracker = BizEventTrackerDelegate {
        currentServiceConfig?.bizManagers?.bizEventTracker
    }

    private val logger = BizLoggerDelegate {
        currentServiceConfig?.bizManagers?.bizLogger
    }
    private val passportManager = BizPassportManagerDelegate {
        currentServiceConfig?.bizManagers?.bizPassportManager
    }

    private val onlineStateManager = BizOnlineStateManagerDelegate {
        currentServiceConfig?.bizManagers?.bizOnlineStateManager
    }

    private val orderServingManager = BizOrderServingManagerDelegate {
        currentServiceConfig?.bizManagers?.bizOrderServingManager
    }

    /**
     * Internal, unlike the other delegates, so other classes in the module can reach the view
     * service through this instance.
     */
    internal val bizViewService = BizViewServiceDelegate {
        currentServiceConfig?.bizManagers?.bizViewService
    }

    private val ttsService = BizTtsServiceDelegate {
        currentServiceConfig?.bizManagers?.bizTtsService
    }

    private val uploadService = BizAudioUploaderDelegate {
        currentServiceConfig?.bizManagers?.bizAudioUploader
    }

    /**
     * Lazy, so the checker is first built on first use, which can happen before init if
     * isMicPermissionGranted or checkMicPermission is called early.
     */
    private val permissionChecker: MicPermissionChecker by lazy(MicPermissionCheckerClosure(this))

    /**
     * The controller is given the same delegate instances, so it follows later config refreshes;
     * init's reset call creates it unless a recording call already did.
     */
    private val recorder by lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * Set to true only at the end of init; nothing in this class sets it back to false.
     */
    private val initFlag = AtomicBoolean(false)

    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    /**
     * The early return compares serviceConfig with equals only, so a call with an equal
     * serviceConfig but a different recordConfig is ignored and the new recordConfig never reaches
     * the holder, recorder or tracker.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Same config as before: nothing to refresh
        if (currentServiceConfig == serviceConfig) {
            return
        }
        // Stored before doInit so the delegates handed to AudioRecordBizHolder already resolve to
        // the new managers.
        currentServiceConfig = serviceConfig
        logger.log("录音服务初始化：配置刷新开始：$recordConfig")
        AudioRecordBizHolder.doInit(
            context = ServiceContextClosure(serviceConfig),
            isDebuggable = ServiceEnabledClosure(serviceConfig),
            logger = logger,
            eventTracker = eventTracker,
            listenerDispatcher = listenerDispatcher,
            recordConfig = recordConfig,
            passportManager = passportManager,
            orderServingManager = orderServingManager,
            uploadService = uploadService
        )
        eventTracker.setServiceConfig(serviceConfig.trackerConfig)
        eventTracker.setCommonParams(serviceConfig.trackerConfig)

        // The dispatcher is torn down before being re-initialized, and the recorder reset before
        // prepare, so a second init with a new config restarts both rather than preparing on top
        // of the previous state.
        listenerDispatcher.deInit()
        listenerDispatcher.doInit()
        recorder.reset()
        recorder.prepare()

        eventTracker.setRecordConfig(recordConfig)
        logger.log("录音服务初始化：配置刷新结束")
        // Set last, so isInitialized stays false while the first init is running or if any earlier
        // step throws.
        initFlag.set(true)
    }

    override fun isRecording(): Boolean {
        return recorder.isRecording()
    }

    override fun isMicPermissionGranted(): Boolean {
        return permissionChecker.isPermissionGranted()
    }

    override fun startRecord() {
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // Permission is checked here before the controller is touched; without it the method only
        // logs and returns, notifying no listener itself.
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.startRecord(durationInMillis)
    }

    override fun pauseRecord() {
        recorder.pauseRecord()
    }

    override fun stopRecord() {
        recorder.stopRecord()
    }

    /**
     * Registering before init creates the lazy dispatcher, and a later init then runs deInit and
     * doInit on that same instance.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun resumeUploadTasks() {
        recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        recorder.sliceAudioFile()
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Scene, page and callback are passed on unchanged, including a null page or callback.
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
