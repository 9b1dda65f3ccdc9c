/*
 * Feeds text-to-speech audio into the recorder's external reply stream. doInit opens the stream
 * and registers this object as the TTS listener. deInit unregisters, clears and stops the stream.
 * Each chunk from onTtsStart is written, and each onTtsStop clear is done, after a 20 ms
 * main-thread delay and then on the disk IO thread.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.manager.AudioRecordServiceManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.Schedulers

class AudioRecordAceHelper(
    private val _ttsService: BizTtsServiceDelegate
) : AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {

    /**
     * Set to -1 on stop, so a repeated onTtsStop with the same id matches nothing and does not
     * clear again.
     */
    private var mCurrTaskId = 0

    /**
     * Last stopped task id; chunks that arrive for it later are dropped. For example, after
     * onTtsStop(5), a late onTtsStart(5, data, 320) sets mCurrTaskId to 5 but writes nothing.
     */
    private var mCanceledTaskId = 0

    /**
     * Delay in milliseconds applied before each write or clear is handed to the disk IO thread.
     */
    private val mTransferDelay = 20L

    fun doInit() {
        AudioRecordBizHolder.getLogger().log("AudioRecordAceHelper -> 初始化")
        // 开启录音流转，用于写入 TTS 数据
        AudioRecordServiceManager.audioRecord().startExtReplyRecord()
        // 添加 TTS 监听对象，接收其数据
        _ttsService.registerListener(this)
    }

    /**
     * Unregistering first means no new chunks are scheduled through this listener before the
     * stream is cleared and stopped.
     */
    fun deInit() {
        AudioRecordBizHolder.getLogger().log("AudioRecordAceHelper -> 反初始化")
        _ttsService.unregisterListener(this)
        AudioRecordServiceManager.audioRecord().clearExtReplyRecord()
        AudioRecordServiceManager.audioRecord().stopExtReplyRecord()
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // 赋予当前任务
        mCurrTaskId = taskId
        // 写入数据至录音流转
        if (ttsData != null && ttsData.isNotEmpty()
            && len > 0 && mCanceledTaskId != mCurrTaskId) {
            writeData(ttsData, len)
        }
    }

    /**
     * A stop for any task other than the current one is ignored.
     */
    override fun onTtsStop(taskId: Int) {
        // 判断当前任务 id 和回调任务 id
        if (mCurrTaskId == taskId) {
            // 赋予取消任务 id，标识该 id 任务不应再写入录音
            mCanceledTaskId = taskId
            // 复位当前任务 id
            mCurrTaskId = -1
            // 主动清除录音流转数据
            clearData()
        }
    }

    private fun writeData(data: ByteArray, len: Int) {
        // 延时后在磁盘 IO 线程写入数据
        Schedulers.executeOnMainThreadDelay(Runnable {
            Schedulers.executeOnDiskIo(Runnable {
                // Only the first len bytes of the buffer, starting at offset 0, are written.
                AudioRecordServiceManager.audioRecord().writeExtReplyData(data, 0, len)
            })
        }, mTransferDelay)
    }

    private fun clearData() {
        // 延时后在磁盘 IO 线程清除数据
        Schedulers.executeOnMainThreadDelay(Runnable {
            Schedulers.executeOnDiskIo(Runnable {
                AudioRecordServiceManager.audioRecord().clearExtReplyRecord()
            })
        }, mTransferDelay)
    }
}
