/*
 * Converts half a density-independent pixel into whole pixels for the current screen density.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.tools.utils.DisplayUtils

/**
 * <pre>
 *     @Description: 0.5dp Pixels
 * </pre>
 */
internal object HalfDpPixelsClosure: Function0<Int> {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so density 3.0 gives 1.5 + 0.5 =
     * 2.
     */
    override fun invoke() =
            (0.5f * DisplayUtils.metrics.density + 0.5f).toInt()
}
