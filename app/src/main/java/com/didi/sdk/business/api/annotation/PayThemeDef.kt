/*
 * Marks int parameters, fields and return values as a pay theme, so lint flags any value other
 * than HH or KF.
 */
package com.didi.sdk.business.api.annotation

import androidx.annotation.IntDef

@IntDef(PayThemeDef.HH, PayThemeDef.KF)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
annotation class PayThemeDef {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
