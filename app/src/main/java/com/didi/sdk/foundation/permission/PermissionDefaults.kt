package com.didi.sdk.foundation.permission

/** The storage permission's texts. */
object PermissionDefaults {
    fun sdCardDescTitle() = ResourceUtils.getString(R.string.permission_sd_card_desc_title)

    fun sdCardDescContent() = ResourceUtils.getString(R.string.permission_sd_card_desc_content)

    fun sdCardTitle() = ResourceUtils.getString(R.string.permission_sd_card_denied_title)

    fun sdCardMessage() = ResourceUtils.getString(R.string.permission_sd_card_denied_message)
}
