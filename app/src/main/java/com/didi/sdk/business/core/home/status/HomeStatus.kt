package com.didi.sdk.business.core.home.status

/** The home's last status code (the control panel sets 32 when listening starts or ends). */
object HomeStatus {
    @JvmStatic
    var status = 0
        private set

    @JvmStatic
    fun setStatus(status: Int) {
        this.status = status
    }
}
