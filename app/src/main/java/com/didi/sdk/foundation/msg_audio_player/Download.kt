/*
 * Fetches a voice clip by URL, using the shared AudioCache to skip URLs already downloading and to
 * serve finished ones from their cache path. Otherwise the URL is flagged as downloading, fetched
 * by a DownloadTask, saved to the cache and unflagged, and the listener gets the bytes unless the
 * URL was canceled meanwhile.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.DownloadPriority
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils

/**
 * 下载
 */
class Download(
        /**
         * 媒体下载监听器
         */
         var listener: DownLoadListener? = null) {
    @JvmOverloads
    fun startDownLoad(msgId: String? = null,
                      voiceUrl: String?,
                      @DownloadPriority.PriorityValue priority: Int = 3,
                      extInfo: String? = null,
                      isMemoryCache: Boolean = true) {
        // Returns silently on an empty or already-downloading URL, so the listener may get no
        // callback at all.
        if (StringUtils.isEmpty(voiceUrl)) return
        // 判断是否在下载中
        if (AudioCache.getInstance().isDownloading(voiceUrl)) {
            return
        }

        //判断是否已经下载好
        if (AudioCache.getInstance().isDownloaded(voiceUrl)) {
            // A finished clip is reported by its cache path through onAudioCached, without a
            // network request.
            if (listener != null) {
                val path: String = AudioCache.getInstance().getCachePath(voiceUrl)
                listener?.onAudioCached(voiceUrl, msgId, path, priority, extInfo)
            }
            return
        }

        //音频设置为下载中
        AudioCache.getInstance().setDownloadStatus(voiceUrl, 1)

        //下载音频
        val downloadTask = DownloadTask()
        val downloadCallback = object : NetRequestCallback<ByteArray?> {
            override fun onReceiveResponse(url: String?, responseBodyByteArray: ByteArray?) {
                onAudioReceived(url, responseBodyByteArray)
            }

            // Errors only clear the downloading flag, so a later call can retry; the listener
            // hears nothing.
            override fun onReceiveError(url: String?, response: BaseNetResponse) { AudioCache.getInstance().clearDownloadStatus(url) }

            private fun onAudioReceived(audioUrl: String?, audioData: ByteArray?) {
                // 缓存到磁盘
                AudioCache.getInstance().saveAudio(audioUrl, audioData, isMemoryCache)

                //音频设置为下载结束
                AudioCache.getInstance().clearDownloadStatus(audioUrl)

                //是否需要取消下载
                if (!AudioCache.getInstance().isCanceled(audioUrl)) {
                    // Cancellation only skips the callback; the audio is already saved.
                    if (listener != null) {
                        listener?.onAudioDownloaded(audioUrl, msgId, audioData, priority, extInfo)
                    }
                }

                //清除下载状态
                AudioCache.getInstance().clearDownloadStatus(audioUrl)
            }
        }
        downloadTask.execute(downloadCallback, voiceUrl!!)
    }

}
