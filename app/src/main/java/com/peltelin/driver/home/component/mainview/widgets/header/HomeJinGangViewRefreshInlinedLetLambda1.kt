package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the cards for the given page.
internal class HomeJinGangViewRefreshInlinedLetLambda1(
    private val pageUrl: String,
    private val view: HomeJinGangView,
    private val data: List<HHHomePageJinGangCardModel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.loadCards(data, pageUrl)
    }
}
