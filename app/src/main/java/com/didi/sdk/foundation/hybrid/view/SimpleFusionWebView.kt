package com.didi.sdk.foundation.hybrid.view

import android.content.Context
import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.BaseHybridModule
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.jsbridge.CallbackFunction
import com.didi.onehybrid.jsbridge.JsInterface
import com.didi.sdk.business.api.ActivityService
import org.json.JSONObject

/** A FusionWebView embedded in a screen (e.g. a card): its owner handles a gone renderer and size changes. */
class SimpleFusionWebView(context: Context) : FusionWebView(context) {
    private var renderGoneListener: OnWebRenderProcessGoneListener? = null
    private var sizeListener: OnViewSizeChangedListener? = null

    interface OnViewSizeChangedListener {
        fun onViewSizeChangedByBridge(ratio: Float)
    }

    fun setOnRenderProcessGoneListener(listener: OnWebRenderProcessGoneListener?) {
        renderGoneListener = listener
    }

    fun setOnViewSizeChangedListener(listener: OnViewSizeChangedListener?) {
        sizeListener = listener
    }

    override fun onRenderGone(detail: IRenderProcessGoneDetail): Boolean {
        val origin = detail.originEntity as? RenderProcessGoneDetail ?: return false
        return renderGoneListener?.onRenderProcessGone(this, origin, ActivityService.getInstance().isForeground) ?: false
    }

    /** The page asks for another height/width ratio: `andfusion.call('SimpleFusionWebView', 'updateViewSize', '{"ratio":0.5}')`. */
    class SizeModule(container: HybridableContainer) : BaseHybridModule(container) {
        @JsInterface("updateViewSize")
        fun updateViewSize(params: JSONObject, callback: CallbackFunction) {
            (mHybridContainer.webView as? SimpleFusionWebView)?.sizeListener?.onViewSizeChangedByBridge(params.optDouble("ratio").toFloat())
        }
    }

    companion object {
        const val MODULE_NAME = "SimpleFusionWebView"
    }
}
