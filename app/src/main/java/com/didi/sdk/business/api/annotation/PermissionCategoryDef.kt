/*
 * Tags int parameters, fields and return values as a permission category, so lint flags any value
 * outside the four companion constants.
 */
package com.didi.sdk.business.api.annotation

import androidx.annotation.IntDef

@IntDef(PermissionCategoryDef.CAMERA, PermissionCategoryDef.LOCATION, PermissionCategoryDef.SDCARD, PermissionCategoryDef.PHONE_INFO)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
annotation class PermissionCategoryDef {
    companion object {
        /**
         * The values run from 1 to 4, so 0 is not a valid category.
         */
        const val CAMERA = 1
        const val LOCATION = 2
        const val SDCARD = 3
        const val PHONE_INFO = 4
    }
}
