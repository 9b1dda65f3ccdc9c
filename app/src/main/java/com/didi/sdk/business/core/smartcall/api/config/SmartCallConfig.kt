/*
 * Holds three optional smart-call hooks: call status upload, view creation and notification
 * opening. Each hook is nullable, so any of them may be left unset. A mutable Builder collects the
 * hooks through chainable setters, and build() copies their current values into a read-only
 * config. The companion build runs a lambda on a fresh Builder so that a caller can set up a
 * config in one block.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm.IOpenNotification

class SmartCallConfig(
    val callStatus: IUploadCallStatus?,
    val smartView: ICreateSmartCallView?,
    val openNotification: IOpenNotification?
) {

    /**
     * @property mUploadCallStatus IUploadCallStatus?
     * @property mCreateSmartCallView ICreateSmartCallView?
     * @property mOpenNotification IOpenNotification?
     * @method uploadCallStatus(callStatus: IUploadCallStatus): Builder
     * @method createSmartCallView(smartView: ICreateSmartCallView): Builder
     * @method openNotification(openNotification: IOpenNotification): Builder
     * @method build(): SmartCallConfig
     */
    class Builder {
        private var mUploadCallStatus: IUploadCallStatus? = null
        private var mCreateSmartCallView: ICreateSmartCallView? = null
        private var mOpenNotification: IOpenNotification? = null

        /**
         * Each setter returns the same Builder through apply, so calls can chain. If a setter is
         * called twice, the last value wins.
         */
        fun uploadCallStatus(
            callStatus:
            IUploadCallStatus
        ): Builder = apply {
            this.mUploadCallStatus = callStatus
        }

        fun createSmartCallView(
            smartView:
            ICreateSmartCallView
        ): Builder
            = apply {
                this.mCreateSmartCallView = smartView
            }

        fun openNotification(
            openNotification:
            IOpenNotification
        ): Builder = apply {
            this.mOpenNotification = openNotification
        }

        /**
         * Any field that was never set is passed on as null. Changing the Builder afterwards does
         * not alter configs already built.
         */
        fun build(): SmartCallConfig {
            return SmartCallConfig(
                this.mUploadCallStatus,
                this.mCreateSmartCallView,
                this.mOpenNotification
            )
        }
    }

    companion object {
        /**
         * The block runs before build(). For example, build { openNotification(n) } gives a config
         * whose other two hooks are null.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
