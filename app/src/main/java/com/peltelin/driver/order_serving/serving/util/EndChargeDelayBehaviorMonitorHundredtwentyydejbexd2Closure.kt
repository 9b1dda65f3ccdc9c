/*
 * Function object that stores the given behavior code in an Intent under the "behavior" extra.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Intent

internal class EndChargeDelayBehaviorMonitorHundredtwentyydejbexd2Closure(
    private val behaviorEnum: Int
) : (Intent) -> Intent {

    override fun invoke(intent: Intent): Intent {
        intent.putExtra("behavior", behaviorEnum)
        // It returns the same Intent it was given, so calls can be chained.
        return intent
    }
}
