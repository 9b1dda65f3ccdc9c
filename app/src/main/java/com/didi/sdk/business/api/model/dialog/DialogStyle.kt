/*
 * Limits annotated int parameters, fields and return values to KF or HH, checked by lint only,
 * never at runtime.
 */
package com.didi.sdk.business.api.model.dialog

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(DialogStyle.KF, DialogStyle.HH)//限定
@Retention(AnnotationRetention.SOURCE)//表示注解的存活时间，SOURCE源码时
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class DialogStyle {
    companion object {
        /**
         * A new style needs a constant here and in the IntDef list above.
         */
        const val KF = 1
        const val HH = 2

    }
}
