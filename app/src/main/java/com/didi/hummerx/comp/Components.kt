package com.didi.hummerx.comp

import android.content.Intent
import android.net.Uri
import com.didi.hummer.context.hundredtwentyzbpvfm_2 as HummerContext
import com.didi.hummer.core.invoker.base.Invoker
import com.didi.hummerx.util.file.FileUtils
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService

/**
 * hummerx 组件：JS 中的类名 [name]，方法由 [methods] 处理；没有处理的方法答 null
 */
abstract class HummerxComponent(private val name: String) : Invoker {
    protected open val methods: Map<String, (Array<out Any?>) -> Any?> = emptyMap()

    override fun getName() = name

    override fun onInvoke(context: HummerContext, objectId: Long, methodName: String, vararg params: Any?): Any? =
        methods[methodName]?.invoke(params)
}

class ImagePicker : HummerxComponent("ImagePicker")

class Phone : HummerxComponent("Phone") {
    override val methods = mapOf<String, (Array<out Any?>) -> Any?>("call" to { p ->
        val context = ContextProviderService.getInstance().getContext()
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${p.getOrNull(0)}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    })
}

class Cache : HummerxComponent("Cache") {
    private val cacheDir get() = ContextProviderService.getInstance().getAppContext().cacheDir
    override val methods = mapOf<String, (Array<out Any?>) -> Any?>(
        "getDiskCacheSize" to { FileUtils.getSize(cacheDir) },
        "cleanDiskCache" to { cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
    )
}

class UniPay : HummerxComponent("UniPay")

class KopHttpClient : HummerxComponent("KopHttpClient")

class WheelView : HummerxComponent("WheelView")

class Logger : HummerxComponent("Logger") {
    override val methods = mapOf<String, (Array<out Any?>) -> Any?>("log" to { p ->
        LogService.getInstance().info("HummerX", p.joinToString(" "))
    })
}

class PhotoViewer : HummerxComponent("PhotoViewer")

class Banner : HummerxComponent("Banner")

class BottomSheetDialog : HummerxComponent("BottomSheetDialog")

class Omega : HummerxComponent("Omega") {
    @Suppress("UNCHECKED_CAST")
    override val methods = mapOf<String, (Array<out Any?>) -> Any?>(
        "trackEvent" to { p -> OmegaTracker.getInstance().trackEvent(p.getOrNull(0)?.toString(), p.getOrNull(1) as? Map<String, Any?>) },
        "trackError" to { p -> OmegaTracker.getInstance().trackError(p.getOrNull(0)?.toString(), Throwable(p.getOrNull(1)?.toString())) }
    )
}

class Apollo : HummerxComponent("Apollo") {
    override val methods = mapOf<String, (Array<out Any?>) -> Any?>(
        "isApolloAllowed" to { p -> ToggleService.getInstance().get(p.getOrNull(0)?.toString()).allow() },
        "readApolloParam" to { p ->
            ToggleService.getInstance().get(p.getOrNull(0)?.toString()).experiment.getParam(p.getOrNull(1)?.toString(), p.getOrNull(2))
        }
    )
}

class Cleaner : HummerxComponent("Cleaner")

class HttpClient : HummerxComponent("HttpClient")
