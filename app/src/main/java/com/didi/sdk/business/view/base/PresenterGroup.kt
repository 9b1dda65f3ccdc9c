package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/** The logic of a page: its view (t_), and the context and arguments it was made with. */
open class PresenterGroup<V : Any>(protected val context: Context?, protected val bundle: Bundle?) {
    lateinit var t_: V
}
