/*
 * Source-only marker annotation for fields, functions and parameters, whose allowed integer values
 * are its companion constants.
 */
package com.didi.sdk.business.view.titlebar

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class TitleBarStyle {

    companion object {
        /**
         * 标题栏样式的取值
         */
        const val KF = 1
        const val HH = 2
    }
}
