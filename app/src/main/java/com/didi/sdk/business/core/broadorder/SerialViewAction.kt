package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.Bundle

/** Fills the serial view's broadcast with the order bundle. */
class SerialViewAction(private val bundle: Bundle) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(bundle)
    }
}
