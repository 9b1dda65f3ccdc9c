package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/** A widget of a page for an order: makes its view and presenter, puts the view into the page and starts them. */
abstract class BaseController {
    private var presenter: IPresenter<*>? = null
    private var view: View? = null

    protected abstract fun createView(context: Context, view: ViewGroup, orderId: String?): BaseWidget
    protected abstract fun createPresenter(context: Context, orderId: String?): IPresenter<*>
    protected abstract fun attachPresenter(baseWidget: BaseWidget, presenter: IPresenter<*>)

    fun init(context: Context, parent: ViewGroup, orderId: String?, arguments: Bundle?) {
        val widget = createView(context, parent, orderId)
        val p = createPresenter(context, orderId)
        @Suppress("UNCHECKED_CAST")
        (p as IPresenter<Any>).view = widget
        attachPresenter(widget, p)
        view = widget.getView().also { parent.addView(it) }
        presenter = p
        p.onCreatePage(arguments)
    }

    fun destroy() {
        presenter?.onDestroyPage()
        presenter = null
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}
