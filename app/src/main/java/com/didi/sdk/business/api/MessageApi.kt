package com.didi.sdk.business.api

/** Short messages to the driver, shown as toasts. */
class MessageApi private constructor() {
    fun showMessage(message: CharSequence) {
        if (message.isNotEmpty()) ToastService.getInstance().showToast(message)
    }

    companion object {
        private val INSTANCE = MessageApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
