package com.didi.sdk.foundation.msg_audio_player

/** What a message audio download tells: the audio was in the cache already, or it has just been fetched. */
interface DownLoadListener {

    fun onAudioCached(url: String?, msgId: String?, path: String, priority: Int, extInfo: String?)

    fun onAudioDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
