package com.didi.casper.core.business.model

import android.view.View
import org.json.JSONArray
import org.json.JSONObject

/**
 * 一张卡片：id、名称、版本、渲染引擎、模板地址与数据；渲染后持有 view
 */
class CACasperCardModel(
    val cardId: String,
    val cardName: String?,
    val version: String?,
    val engineName: String?,
    val templateUrl: String?,
    val data: JSONObject?
) {
    var view: View? = null

    val monitorInfo: Map<String, Any>
        get() = mapOf("card_id" to cardId, "card_name" to (cardName ?: ""), "version" to (version ?: ""))
}

/** 解析卡片数组；没有 id 的卡片跳过 */
fun parseCardModels(jsonArray: JSONArray): List<CACasperCardModel> {
    val cards = ArrayList<CACasperCardModel>()
    for (i in 0 until jsonArray.length()) {
        val json = jsonArray.optJSONObject(i) ?: continue
        val id = json.optString("id").takeIf { it.isNotEmpty() } ?: continue
        val template = json.optJSONObject("template")
        cards.add(
            CACasperCardModel(
                id, json.optString("name", null), template?.optString("version", null),
                template?.optString("engine", null), template?.optString("url", null), json.optJSONObject("data")
            )
        )
    }
    return cards
}
