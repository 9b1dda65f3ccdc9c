package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/** The logic half of a page component: told when its page is made and goes, it drives its view. */
abstract class IPresenter<V : Any>(protected val mContext: Context) {
    lateinit var view: V

    open fun onCreatePage(arguments: Bundle?) {}

    open fun onDestroyPage() {}
}
