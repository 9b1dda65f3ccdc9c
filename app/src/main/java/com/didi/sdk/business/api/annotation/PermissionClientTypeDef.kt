/*
 * Restricts int parameters, fields and return values to HH or KF, checked only by lint because the
 * annotation is source-retained.
 */
package com.didi.sdk.business.api.annotation

import androidx.annotation.IntDef

/**
 *  客户端类型 1 HH客户端 2 KF客户端
 */
@IntDef(PermissionClientTypeDef.HH, PermissionClientTypeDef.KF)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
annotation class PermissionClientTypeDef {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
