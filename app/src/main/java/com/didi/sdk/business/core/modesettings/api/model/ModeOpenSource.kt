/*
 * Marks parameters, fields or functions whose Int values come from the companion constants: 1
 * normal open, 2 failure dialog, 0 other.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention.SOURCE

@MustBeDocumented
@Retention(SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        // 正常打开状态
        const val NORMAL = 1

        // 打开失败的弹框
        const val FAIL_DIALOG = 2

        // 其他
        const val OTHER = 0
    }
}
