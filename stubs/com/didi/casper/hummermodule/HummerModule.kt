/*
 * Plain stand-in for Casper's Hummer module (com.didi.casper.hummermodule), whose JS engine is not had here:
 * init() registers the "hummer" render engine; a render loads the card's bundle through CasperLoaderManager,
 * makes a JS context with the hummerx components and the bundle's script (no script runs) and answers a
 * HummerRootView holding them; events fired at the view are kept in it.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.loader.CasperLoaderManager
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.hummer.context.hundredtwentyzbpvfm_2 as HummerContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HummerModule {
    fun init() {
        CACasperSDKEngine.registerRenderEngine(ENGINE_NAME, HummerRenderEngine::class.java)
    }

    companion object {
        const val ENGINE_NAME = "hummer"
    }
}

class HummerRootView(context: Context, val hummerContext: HummerContext) : FrameLayout(context) {
    val events = mutableListOf<String>()
    var destroyed = false
}

class HummerRenderEngine : CARenderEngineProtocol {
    override suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        config: CACasperManagerConfig,
        localBridge: CALocalBridgeProtocol?,
        delegate: CACasperManagerDelegate?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)?,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?
    ): View? {
        val start = System.currentTimeMillis()
        batchCardRenderStartTimeBlock?.invoke(cardModel, start)
        val js = withContext(Dispatchers.IO) {
            CasperLoaderManager.loadJS(cardModel.templateUrl, cardModel.monitorInfo)?.readText()
        } ?: return null
        val hummerContext = HummerContext()
        com.didi.hummer.hundredtwentyhwnex.hundredtwentyhwnex.hundredtwentyzbpvfm(hummerContext)
        hummerContext.hundredtwentyzbpvfm(js, cardModel.cardId + ".js")
        val view = HummerRootView(context, hummerContext)
        batchRenderDurationListener?.invoke(cardModel, System.currentTimeMillis() - start)
        return view
    }

    override fun destroyView(view: View?) {
        (view as? HummerRootView)?.destroyed = true
    }

    override fun fireRootEvent(rootView: View?, eventName: String, value: Map<String, Any?>?) {
        (rootView as? HummerRootView)?.events?.add("root:$eventName")
    }

    override fun fireGlobalEvent(rootView: View?, globalEventName: String, value: Map<String, Any?>?) {
        (rootView as? HummerRootView)?.events?.add("global:$globalEventName")
    }

    override fun fireEvent(rootView: View?, ref: String, eventName: String, value: Map<String, Any?>?) {
        (rootView as? HummerRootView)?.events?.add("$ref:$eventName")
    }
}
