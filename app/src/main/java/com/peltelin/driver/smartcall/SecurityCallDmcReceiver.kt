/*
 * Handles pushed messages of type 990005 that carry a SecurityCallEntity. Without permission, it
 * reports NO_PERMISSION through SmartCallingBiz and stops. If a security call is already enabled,
 * it drops the message. Otherwise it sets the enabled flag, then passes the entity to
 * SmartCallManager.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.push.model.PushMessage
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {
    
    override fun onReceived(dmcMsg: PushMessage<SecurityCallEntity>) {
        // A message with no body is ignored without reporting any status.
        val entity = dmcMsg.body ?: return
        
        // Check permissions first
        if (!PermissionUtils.hasPermission()) {
            SmartCallingBiz.uploadCallStatus(
                entity.callId,
                entity.callType,
                CallStatus.Status.NO_PERMISSION.getCode(),
                entity.orderId,
                null
            )
            return
        }
        
        val service = SmartCallManager.getInstance()
        
        // Check if call is already in progress
        if (service.isSecurityCallEnabled()) {
            // Pushes that arrive while the flag is set are dropped with no status upload.
            return
        }
        
        // Mark call as active
        SmartCallManager.getInstance().setSecurityCallEnabled(true)
        
        SmartCallManager.getInstance().notifySecurityCall(entity)
    }
    
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }
}
