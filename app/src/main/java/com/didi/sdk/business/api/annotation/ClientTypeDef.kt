/*
 * Restricts annotated int parameters, fields and function return values to the three companion
 * constants, which lint checks at build time.
 */
package com.didi.sdk.business.api.annotation

import androidx.annotation.IntDef

/**
 * SOURCE retention drops the annotation from compiled classes, so nothing checks values at
 * runtime.
 */
@IntDef(ClientTypeDef.CLIENT_TYPE_HH, ClientTypeDef.CLIENT_TYPE_HXZ, ClientTypeDef.CLIENT_TYPE_KQ)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
annotation class ClientTypeDef {
    companion object {
        const val CLIENT_TYPE_HH = 0
        const val CLIENT_TYPE_HXZ = 1
        const val CLIENT_TYPE_KQ = 2
    }
}
