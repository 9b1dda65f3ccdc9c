package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.core.statedetection.api.StateDetectionService
import com.didichuxing.foundation.service.annotation.ServiceProvider

/** Opens the detection page (StateDetectionActivity). */
@ServiceProvider(serviceClass = StateDetectionService::class)
class StateDetectionServiceImpl : StateDetectionService {
    override fun show(context: Context, bizType: Int) {
        val intent = Intent(context, StateDetectionActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
