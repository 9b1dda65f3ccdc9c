package com.didi.sdk.tools.widgets.tag

/** A label shown in a TagFlowLayout: text, its colour, an icon and background colours. */
interface ITag {
    fun optText(): String?
    fun optTextColor(): String?
    fun optIconUrl(): String?
    fun optBackgroundColors(): Array<String>?
}
