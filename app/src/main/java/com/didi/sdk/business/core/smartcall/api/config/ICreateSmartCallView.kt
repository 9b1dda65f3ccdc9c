/*
 * Declares a factory that turns a SecurityCallEntity into an ICallIngInterface call view.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface ICreateSmartCallView {
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface
}
