package com.didi.sdk.business.core.smartcall

/** The states of a security call the app reports (dUploadCallStatus). */
class CallStatus {
    enum class Status(private val code: Int) {
        SHOWN(1),
        ACCEPT_FINISH(2),
        NONE_ACCEPT(3),
        CLICK_TO_HANGOF(4),
        CLICK_TO_HANGOF_MIDDLE(5),
        NO_PERMISSION(6);

        fun getCode(): Int = code
    }
}
