/*
 * Request contract that reports, through the callback, whether the grey style should be applied or
 * not.
 */
package com.didi.sdk.tools.widgets.graystyle.flag

interface FlagRequest {
    interface Callback2 {
        fun onNoNeedApplyGreyStyle()

        fun onNeedApplyGreyStyle()
    }
    fun request(callback: Callback2)

}
