package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The foreground service that keeps the push connection; it shows the connection's state as its notification. */
class PushConnService : Service() {

    override fun onCreate() {
        super.onCreate()
        DiPushManager.onServiceCreated(this)
    }

    override fun onDestroy() {
        DiPushManager.onServiceCreated(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
