/*
 * Builds a web view through the caller's factory and prepares it for hybrid pages. On platform
 * levels below KITKAT it removes three named JavaScript interfaces. On KITKAT and above, in debug
 * mode, it turns on remote content debugging. It then applies a fixed set of settings and attaches
 * the given view and chrome clients. Both methods are open, and init always runs toSettings before
 * the clients are set, so a subclass can change the setup of every view built here.
 */
package com.didi.onehybrid.business.assemble

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.didi.onehybrid.api.IWebIndicator
import com.didi.onehybrid.api.core.IWebChromeClient
import com.didi.onehybrid.api.core.IWebSettings
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.core.IWebViewClient
import com.didi.onehybrid.api.hundredtwentyydejbexd.WebViewFactory
import com.didi.onehybrid.util.DebugUtil
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog

/**
 * webview的初始化工作
 * webview来源可以多样化，由传入的 factory 创建
 */
open class WebViewInitializer(private val context: Context) {

    open fun init(factory: WebViewFactory, webViewClient: IWebViewClient, chromeClient: IWebChromeClient, webIndicator: IWebIndicator): IWebView {
        FusionLog.log("WebViewInitializer init start ...")
        // The factory decides the concrete web view type, and it always gets the context passed to
        // the constructor.
        val webView = factory.createWebView(context)
        //4.4以下的版本移除Android系统中WebView的一些默认接口，避免安全漏洞
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            webView.removeJavascriptInterface("accessibility")
            webView.removeJavascriptInterface("accessibilityTraversal")
        }

        //debug模式可以使用chrome://inspect/#devices 进行远程调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DebugUtil.isDebugMode(context.applicationContext)) {
            // This runs only when both the level check and the debug check pass, so release builds
            // keep debugging off.
            webView.setWebContentsDebugEnabled(true)
        }

        // Settings go through the overridable toSettings rather than inline calls, so a subclass
        // can replace the whole block.
        toSettings(webView.webSettings)
        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(chromeClient)

        // No URL is loaded here, so the caller must load content into the returned view.
        return webView
    }

    open fun toSettings(webSettings: IWebSettings) {
        FusionLog.log("WebViewInitializer toSettings")
        // Plugin state is forced on for every view configured here.
        webSettings.setPluginState(IWebSettings.PluginState.ON)
        //开启 javascript支持
        webSettings.setJavaScriptEnabled(true)
        //不允许访问 file 协议的资源
        webSettings.setAllowFileAccess(false)
        //开启本地 DOM storage
        webSettings.setDomStorageEnabled(true)
        //检测此属性，初始化页面的缩放比例
        webSettings.setLoadWithOverviewMode(true)
        // With file access also off above, pages cannot read file or content URIs through this
        // view.
        webSettings.setAllowContentAccess(false)
        webSettings.setDefaultTextEncodingName("UTF-8")

        //支持 viewport 设置
        webSettings.setUseWideViewPort(true)
        //缓存模式：根据cache-control决定是否从网络上取数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)

        //不保存表单数据
        webSettings.setSaveFormData(false)

        //渲染优先级
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // This is applied only below JELLY_BEAN_MR2 (API 18) and is skipped on newer levels.
            webSettings.setRenderPriority(IWebSettings.RenderPriority.HIGH)
        }
        //5.0以上以兼容模式加载http和https混合的内容（允许图片等被动内容，阻止脚本等主动内容），5.0以下默认允许，5.0及以上默认禁止
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below LOLLIPOP no call is made, so the platform default stays in force.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }
}
