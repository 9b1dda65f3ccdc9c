/*
 * Source-only annotation tagging bubble-type values, with constants for no-stop and wait-passenger
 * bubbles.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class BubbleType {

    companion object {
        const val BUBBLE_TYPE_NO_STOP = 1
        /**
         * Equals BubblePriority's no-stop value, so the two sets must not be mixed.
         */
        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
