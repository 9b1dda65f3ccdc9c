/*
 * Formats a duration in seconds as localized minutes and seconds, clamping negative input to zero.
 */
package com.didi.sdk.foundation.map.distance

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {

    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        var timeSecond = if (timeUnitSecond >= 0) timeUnitSecond else 0L
        val min = TimeUnit.SECONDS.toMinutes(timeSecond)
        // Remainder after whole minutes, so 125 seconds gives 2 and 5.
        val sec = timeSecond - TimeUnit.MINUTES.toSeconds(min)
        val context = ContextProviderService.getInstance().appContext
        return String.format(context.getString(R.string.common_txt_minute_second), min, sec)
    }
}
