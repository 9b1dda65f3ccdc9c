package com.didi.casper.core

import com.didi.casper.hummermodule.HummerRootView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class CACasperManagerTest {
    @Test
    fun parsesCardsRendersThemAndRecordsRenderTimes() {
        initCasper()
        Backend.putFile("/casper/jg.js", "jg()".toByteArray())
        val json = JSONArray(
            """[{"id":"a","name":"jingang","template":{"engine":"hummer","version":"1","url":"https://ct.service.example/casper/jg.js"}},
               {"id":"b","name":"broken","template":{"engine":"hummer","version":"1","url":"https://ct.service.example/casper/none.jsbundle"}},
               {"name":"no id"}]"""
        )
        val manager = com.lorretro.libdynamic.casper.render.CasperRenderManager.create(RuntimeEnvironment.getApplication())
        val cards = runWithMainLooper { manager.renderCards(manager.parseCards(json)) }

        assertEquals("jingang, broken", manager.cardNames(cards))
        assertTrue(cards[0].view is HummerRootView)
        assertEquals("b", cards[1].view?.tag)
        assertTrue(manager.batchRenderStartTime > 0)
        assertEquals(setOf(cards[0]), manager.sdkRenderDurationParams.keys)
    }
}
