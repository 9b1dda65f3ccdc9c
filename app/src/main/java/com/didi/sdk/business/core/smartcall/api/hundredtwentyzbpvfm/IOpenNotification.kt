/*
 * Callback contract for one action that opens notifications, read from SmartCallConfig.
 */
package com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm

interface IOpenNotification {
    fun openNotification()
}
