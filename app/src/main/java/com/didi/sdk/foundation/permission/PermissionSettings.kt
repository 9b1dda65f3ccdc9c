package com.didi.sdk.foundation.permission

/** The camera permission's texts. */
object PermissionSettings {
    fun getDescTitle() = ResourceUtils.getString(R.string.permission_camera_desc_title)

    fun getDescMessage() = ResourceUtils.getString(R.string.permission_camera_desc_content)

    fun getDialogTitle() = ResourceUtils.getString(R.string.permission_camera_denied_title)

    fun getDialogMessage() = ResourceUtils.getString(R.string.permission_camera_denied_message)
}
