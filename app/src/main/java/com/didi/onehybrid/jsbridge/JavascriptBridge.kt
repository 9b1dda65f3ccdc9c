package com.didi.onehybrid.jsbridge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.PERFORMANCE_EVENT
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.json.JSONArray
import org.json.JSONObject

/**
 * The page's side of the bridge is the object `andfusion`: `andfusion.call(module, method, argsJson, callbackId)`
 * reaches the module's method, from a page of a host the app trusts (its BusinessAgent's white hosts); its answer
 * comes back as `Fusion.callback(callbackId, [args])`.
 */
class JavascriptBridge(private val webView: FusionWebView) {
    private val main = Handler(Looper.getMainLooper())
    private val modules = HashMap<String, Any>()

    /** Runs the script in the page, on the main thread. */
    fun executeScript(script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) webView.loadUrl(script) else main.post { webView.loadUrl(script) }
    }

    @JavascriptInterface
    fun call(moduleName: String, methodName: String, args: String?, callbackId: String?) {
        main.post {
            if (Uri.parse(webView.url.orEmpty()).host in FusionEngine.getConfig().businessAgent?.getWhiteHost().orEmpty()) {
                invoke(moduleName, methodName, args, callbackId)
            }
        }
    }

    fun invoke(moduleName: String, methodName: String, args: String?, callbackId: String?): Boolean {
        val type = FusionEngine.getExportModule(moduleName)
        val method = type?.methods?.firstOrNull { it.getAnnotation(JsInterface::class.java)?.value?.contains(methodName) == true }
        if (type == null || method == null) {
            FusionLog.log("JavascriptBridge", "no method $moduleName.$methodName")
            return false
        }
        try {
            val module = modules.getOrPut(moduleName) {
                type.getConstructor(HybridableContainer::class.java).newInstance(webView.getContainer())
            }
            val callback = CallbackFunction { result ->
                executeScript("javascript:Fusion.callback('$callbackId', ${JSONArray(result.toList())});")
            }
            method.invoke(module, JSONObject(args ?: "{}"), callback)
        } catch (e: Exception) {
            FusionLog.log("JavascriptBridge", "call $moduleName.$methodName failed: $e")
            return false
        }
        return true
    }

    /** The page's performance timing, sent by OthersItem's script. */
    @JavascriptInterface
    fun sendPerformance(url: String?, timing: String?, paint: String?, timeOrigin: String?) {
        OmegaSDK.trackEvent(PERFORMANCE_EVENT, mapOf("url" to url, "timing" to timing, "fcp" to paint, "time_origin" to timeOrigin))
    }

    fun release() {
        modules.clear()
    }
}
