package com.didi.sdk.foundation.core.audiorecorder.recorder

/** What recording waits for: the driver logged in, recording enabled (online, mic allowed), a trip on. */
class RecordFlags {
    @Volatile var isLogin = false
    @Volatile var isEnabled = false
    @Volatile var isTravelling = false
    /** The recorder says it is recording. */
    @Volatile var isRecording = false
}
