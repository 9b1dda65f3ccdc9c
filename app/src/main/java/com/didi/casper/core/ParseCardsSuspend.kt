/*
 * Parses a JSON array into card models as a suspending step run in a coroutine scope, which the
 * parsing call itself does not receive.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCardModels
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal class ParseCardsSuspend(
    private val jsonArray: JSONArray,
) : suspend (CoroutineScope) -> List<CACasperCardModel> {
    override suspend fun invoke(scope: CoroutineScope): List<CACasperCardModel> = parseCardModels(jsonArray)
}
