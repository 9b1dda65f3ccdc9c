/*
 * Restricts toast style integers to KF and HH through an IntDef annotation checked by lint.
 */
package com.didi.sdk.business.api.model.toast

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@IntDef(ToastStyle.KF, ToastStyle.HH)
annotation class ToastStyle {
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
