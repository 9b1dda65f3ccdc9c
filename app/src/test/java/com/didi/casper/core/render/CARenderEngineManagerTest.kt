package com.didi.casper.core.render

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.initCasper
import com.didi.casper.core.runWithMainLooper
import com.didi.casper.hummermodule.HummerRootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class CARenderEngineManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        initCasper()
        Backend.putFile("/casper/render.js", "render()".toByteArray())
    }

    private fun card(version: String, engine: String = "hummer") =
        CACasperCardModel("card-1", "jingang", version, engine, "https://ct.service.example/casper/render.js", null)

    private fun CARenderEngineManager.render(card: CACasperCardModel) =
        runWithMainLooper { renderView(context, card, null) }.also { card.view = it }

    @Test
    fun rendersReusesFiresEventsAndDestroys() {
        val manager = CARenderEngineManager(CACasperManagerConfig())
        val first = card("1")
        val view = manager.render(first) as HummerRootView
        assertEquals("render()", view.hummerContext.scripts["card-1.js"])
        assertSame(view, manager.render(card("1")))

        manager.fireRootEvent(first, "onShow", null)
        manager.fireGlobalEvent(first, "refresh", null)
        manager.fireEvent(first, "btn", "click", mapOf("a" to 1))
        assertEquals(listOf("root:onShow", "global:refresh", "btn:click"), view.events)

        val second = card("2")
        assertNotSame(view, manager.render(second))
        manager.destoryInvalidCardModels()
        assertTrue(view.destroyed)
        manager.destroyCardModel(second)
        assertTrue((second.view as HummerRootView).destroyed)
    }

    @Test
    fun renderCacheSwitchedOffRendersAgain() {
        val config = CACasperManagerConfig(CACasperManagerConfig.RenderCacheConfig(enable = false))
        val manager = CARenderEngineManager(config)
        assertNotSame(manager.render(card("1")), manager.render(card("1")))
    }

    @Test
    fun unknownEngineRendersNothing() {
        assertNull(CARenderEngineManager(CACasperManagerConfig()).render(card("1", engine = "flutter")))
    }
}
