package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/** A piece of a page: makes its view and presenter, binds them and passes the page's start and end on. */
abstract class BaseViewComponent {
    private var presenter: IPresenter<*>? = null

    protected abstract fun createView(context: Context, rootView: ViewGroup, tag: String?): IComponentView
    protected abstract fun createPresenter(context: Context, tag: String?): IPresenter<*>
    protected abstract fun bindView(view: IComponentView, presenter: IPresenter<*>)

    /** Builds the component into rootView and starts it. */
    fun init(context: Context, rootView: ViewGroup, tag: String?, arguments: Bundle?) {
        val view = createView(context, rootView, tag)
        val p = createPresenter(context, tag)
        @Suppress("UNCHECKED_CAST")
        (p as IPresenter<Any>).view = view
        bindView(view, p)
        presenter = p
        p.onCreatePage(arguments)
    }

    fun destroy() {
        presenter?.onDestroyPage()
        presenter = null
    }
}
