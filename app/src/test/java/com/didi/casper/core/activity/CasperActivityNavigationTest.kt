package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import org.junit.Assert.assertEquals
import org.junit.Test

class CasperActivityNavigationTest {
    @Test
    fun registeredNavigationPushesAndPops() {
        val stack = ArrayList<Any?>()
        CACasperSDKEngine.registerHandler(object : CACasperActivityNavigationHandlerProtocol {
            override fun push(activity: Activity?, options: Map<String, Any?>?, callback: CAResponseCallback?) {
                stack.add(options?.get("url"))
                callback?.onResult(mapOf("depth" to stack.size))
            }

            override fun pop(activity: Activity?, options: Map<String, Any?>?, callback: CAResponseCallback?) {
                stack.removeAt(stack.size - 1)
            }
        }, CACasperActivityNavigationHandlerProtocol::class.java)

        val navigation = getCasperActivityNavigation()!!
        var depth: Any? = null
        navigation.push(options = mapOf("url" to "a")) { depth = it?.get("depth") }
        navigation.push(options = mapOf("url" to "b"))
        navigation.pop()
        assertEquals(1, depth)
        assertEquals(listOf("a"), stack)
    }
}
