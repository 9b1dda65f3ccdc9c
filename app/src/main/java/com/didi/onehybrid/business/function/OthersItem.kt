/*
 * Adds behaviour around a hybrid web view's page start, progress, finish, renderer loss and URL
 * override callbacks, then defers to the FunctionItem superclass. On page start, and on progress
 * while scheme_dispatch is true, it injects a script that fills window.FKMetrics from the runtime
 * info's load record and extra params. The injectRecord flag is cleared in onPageStarted and
 * claimed in onPageFinished, so performance collection runs once per page start. A lost renderer
 * finishes the hosting activity and reports an event, and web URLs are checked against the
 * settings supervisor's interruption rule.
 */
package com.didi.onehybrid.business.function

import android.app.Activity
import android.graphics.Bitmap
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IValueCallback
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.business.callback.FusionCallback
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.FusionWebUtil
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fusion内核主要的behavior，用于收集外部依赖条件下的行为，包括各种错误
 * 的处理，url的跳转等就近于浏览器行为的处理。
 */
class OthersItem constructor(
    private val context: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : FunctionItem() {

    private val TAG = "OthersItem"

    // 注入FKMetrics脚本次数
    private val injectJsTime = AtomicInteger(5)

    // 性能上报只做一次
    private val injectRecord = AtomicBoolean(false)

    override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {
        // The loading flag set to true here is set back to false in onPageFinished under the same
        // switch.
        if (context.isPageLoadingSwitchEnabled() && view != null) {
            val webSettings = view.webSettings
            webSettings?.setPageLoading(true)
        }

        // Clearing the flag lets the next onPageFinished collect performance again; without it
        // only the first page seen by this item would be measured.
        injectRecord.set(false)
        // builderJs returns an empty string when formatting fails, so that empty script is what
        // gets passed.
        FusionWebUtil.injectJs(view, builderJs(url))
        url?.let {
            fusionRuntimeInfo.recordPageStart(it)
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * scheme_dispatch开启时，在加载过程中补充注入FKMetrics脚本，最多injectJsTime次。
     */
    override fun onProgressChanged(view: IWebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        // Only a Boolean true passes the check below; a string "true" does not.
        val schemeDispatch = fusionRuntimeInfo.extraParams()["scheme_dispatch"]
        // injectJsTime starts at 5 and is never reset here, so this item does at most five
        // progress-driven injections in its lifetime; a sixth qualifying progress event injects
        // nothing.
        if (schemeDispatch != null && schemeDispatch == true && injectJsTime.get() > 0) {
            // The script uses the load record's URL, not the URL of the view.
            FusionWebUtil.injectJs(
                view, builderJs(
                    fusionRuntimeInfo.loadRecord()
                        .url()
                )
            )
            injectJsTime.decrementAndGet()
        }
    }

    private fun builderJs(url: String?): String {
        return try {
            // Each %s takes its argument's string form. With no extra params, behavior_id and
            // brand become 'null' (a quoted string), while launch_state, net_state and async_load
            // become '-1'. loadTime is not quoted, so it lands in the script as a bare value.
            String.format(
                "javascript:(function () { \n" +
                        "                             window.FKMetrics={}; \n" +
                        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
                        "                               window.FKMetrics.url='%s'; \n" +
                        "                               window.FKMetrics.behavior_id='%s'; \n" +
                        "                               window.FKMetrics.launch_state='%s'; \n" +
                        "                               window.FKMetrics.net_state='%s'; \n" +
                        "                               window.FKMetrics.brand='%s'; \n" +
                        "                               window.FKMetrics.async_load='%s'; \n" +
                        "                              })();",
                fusionRuntimeInfo.loadRecord().loadTime(),
                escapeJsString(url),
                if (fusionRuntimeInfo.extraParams()["behavior_id"] != null)
                    fusionRuntimeInfo.extraParams()["behavior_id"] else "null",
                if (fusionRuntimeInfo.extraParams()["launch_state"] != null)
                    fusionRuntimeInfo.extraParams()["launch_state"] else -1,
                if (fusionRuntimeInfo.extraParams()["net_state"] != null)
                    fusionRuntimeInfo.extraParams()["net_state"] else -1,
                if (fusionRuntimeInfo.extraParams()["brand"] != null)
                    fusionRuntimeInfo.extraParams()["brand"] else "null",
                fusionRuntimeInfo.extraParams()["async_load"] ?: -1
            )
        } catch (ignored: Throwable) {
            // Any formatting failure yields an empty script.
            ignored.printStackTrace()
            ""
        }
    }

    private fun escapeJsString(value: String?): String {
        // Null becomes the text null, which inside the quotes reads as the string 'null', not JS
        // null.
        if (value == null) return "null"
        val out = StringBuilder(value.length)
        for (c in value) {
            // Only these URL-style characters are copied as they are. Quotes, backslashes, spaces
            // and newlines are not on the list, so they cannot end the single-quoted literal.
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || ":/.-_?=&#~+,;!@\$*()[]".indexOf(c) >= 0) {
                out.append(c)
            } else {
                out.append(String.format("\\u%04x", c.code))
            }
        }
        return out.toString()
    }

    override fun onPageFinished(view: IWebView?, url: String?) {
        if (context.isPageLoadingSwitchEnabled() && view != null) {
            val webSettings = view.webSettings
            webSettings?.setPageLoading(false)
        }

        // Only the first finish after each start gets past this check; repeated finish callbacks
        // skip both collection and reinjection.
        if (injectRecord.compareAndSet(false, true)) {
            // 采集外部指标
            view?.view?.let {
                // Reads window.performance 2000 ms later on the view's queue; if there is no
                // underlying view, no collection is scheduled.
                it.postDelayed({
                    try {
                        val js =
                            "javascript:andfusion.sendPerformance('${escapeJsString(url)}',JSON.stringify(window.performance.timing),JSON.stringify(window.performance.getEntriesByName('first-contentful-paint')),window.performance.timeOrigin)"
                        // The returned value is ignored; each reply installs the FusionCallback
                        // instance as the engine's runtime info delegate.
                        var jsCallback = object : IValueCallback<String> {
                            override fun onReceiveValue(value: String?) {
                                val fusionCallback = FusionCallback.getInstance()
                                FusionEngine.setAppRuntimeInfoDelegate(fusionCallback as AppRuntimeInfoDelegate)
                            }

                            override fun getOriginEntity(): Any? {
                                return "null"
                            }

                        }
                        view?.evaluateJavascript(js, jsCallback)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, 2000)
            }

            // FKMetrics is injected again after finish, using the load record URL.
            FusionWebUtil.injectJs(
                view, builderJs(
                    fusionRuntimeInfo.loadRecord()
                        .url()
                )
            )
            FusionLog.log(TAG, "FKMetrics load.....,onPageFinished")
        }
        super.onPageFinished(view, url)
    }

    override fun onRenderProcessGone(view: IWebView?, detail: IRenderProcessGoneDetail): Boolean {
        try {
            val params = HashMap<String, Any>()
            // The crash counts as handled only when there is a view whose activity is an Activity.
            if (view != null && view.activity is Activity) {
                var webViewCrash: IWebView = view

                // Finishing is posted to the view's queue rather than done inline, and it is
                // skipped if the activity is already finishing.
                webViewCrash.view.post {
                    val activity = webViewCrash.activity
                    if (activity != null && !activity.isFinishing) {
                        activity.finish()
                    }
                }
                FusionLog.log("onRenderProcessGone", "true ----" + detail.didCrash())
                // return_value records the branch taken: 1 if handled here, 0 if deferred to
                // super.
                params["return_value"] = 1
                OmegaSDK.trackEvent("tech_webview_crash", null, params)
                return true
            }
            FusionLog.log("onRenderProcessGone", "false")
            params["return_value"] = 0
            OmegaSDK.trackEvent("tech_webview_crash", null, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached when there is no usable view or activity, or when an exception was thrown.
        return super.onRenderProcessGone(view, detail)
    }

    override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean {
        FusionLog.log(TAG, "shouldOverrideUrlLoading(url) enter ... , url is : $url")
        // A null from offlineCheck falls back to super, while an explicit false is returned as it
        // is.
        return offlineCheck(url, view) ?: super
            .shouldOverrideUrlLoading(view, url)
    }

    /**
     * 这里如果返回null值，则自动转为调用super的流程
     */
    private fun offlineCheck(url: String?, view: IWebView?): Boolean? {
        // URLs that are not web URLs skip all of this and return null.
        if (url != null && FusionWebUtil.isWebUrl(url)) {
            fusionRuntimeInfo.markSchemeDispatched()
            val interruption: Boolean = context.isInterrupted(url)
            // The decision is stored on every check, so a later URL that is not interrupted clears
            // an earlier true.
            context.setInterrupted(interruption)
            if (interruption) {
                // The interrupted URL is loaded into the view directly and false is returned, so
                // super's decision is not consulted.
                view?.loadUrl(url)
                return false
            }
        }
        return null
    }
}
