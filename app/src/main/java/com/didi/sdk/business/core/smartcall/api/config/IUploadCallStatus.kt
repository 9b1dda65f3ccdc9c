package com.didi.sdk.business.core.smartcall.api.config

/** Reports a security call's status to the server (the host app's uploader). */
interface IUploadCallStatus {
    fun uploadCallStatus(callId: String?, type: Int?, status: Int?, desc: String?)
}
