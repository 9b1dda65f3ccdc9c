package com.didi.sdk.foundation.hybrid.view

/** A page of the app made of a web page. */
interface HybridView {
    /** The page has come on screen. */
    fun onPageShow()
}
