package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.casper.core.CACasperManager
import com.didi.sdk.business.api.ToggleServiceProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The "jingang" entry cards of the home header, rendered through Casper when the toggle
 * hh_driver_homepage_jingang_card_url is on; its "url" parameter names the cards' template bundle.
 */
class HomeJinGangView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val mCasperRenderManager: CACasperManager by lazy(HomeJinGangViewMCasperRenderManagerClosure2(context))
    private val mCasperToggle: ToggleServiceProvider.Toggle? by lazy(HomeJinGangViewMCasperToggleClosure2)
    private val scope = MainScope()
    private var shown = false

    init {
        visibility = GONE
    }

    /** Shows the cards, or hides the row when the toggle is off or there are none. */
    fun refresh(data: List<HHHomePageJinGangCardModel>?) {
        val pageUrl = mCasperToggle?.takeIf { it.allow() }?.experiment?.getParam("url", "").orEmpty()
        if (pageUrl.isEmpty() || data.isNullOrEmpty()) {
            removeAllViews()
            visibility = GONE
            return
        }
        data.let {
            scope.launch(block = if (shown) HomeJinGangViewRefreshInlinedLetLambda2(pageUrl, this, it)
            else HomeJinGangViewRefreshInlinedLetLambda1(pageUrl, this, it))
        }
        shown = true
    }

    internal suspend fun loadCards(data: List<HHHomePageJinGangCardModel>, pageUrl: String) {
        val json = JSONArray()
        data.forEach { json.put(it.toCasperCard(pageUrl)) }
        val cards = mCasperRenderManager.renderCards(mCasperRenderManager.parseCards(json))
        removeAllViews()
        cards.forEach { card -> card.view?.let { addView(it) } }
        visibility = if (childCount > 0) VISIBLE else GONE
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }
}

/** One jingang card of the home data: its id, name and the data its template shows. */
class HHHomePageJinGangCardModel(val id: String, val name: String?, val data: JSONObject?) {
    fun toCasperCard(templateUrl: String): JSONObject = JSONObject()
        .put("id", id).put("name", name).put("data", data)
        .put("template", JSONObject().put("engine", "hummer").put("url", templateUrl))
}
