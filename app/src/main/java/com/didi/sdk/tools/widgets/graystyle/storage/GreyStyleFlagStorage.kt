package com.didi.sdk.tools.widgets.graystyle.storage

/** Keeps the server's grey style flag between starts. */
interface GreyStyleFlagStorage {
    fun isGreyStyleEnabled(): Boolean

    fun setGreyStyleEnabled(enabled: Boolean)
}
