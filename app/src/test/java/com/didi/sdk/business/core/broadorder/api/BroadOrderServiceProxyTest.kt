package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadOrderServiceProxyTest {
    @Test
    fun theFilterSetThroughTheProxyKeepsItsOrderAway() {
        val blocked = BroadOrder().apply { mOid = "blocked" }
        val other = BroadOrder().apply { mOid = "other" }
        BroadOrderServiceProxy.getInstance().setOrderFilter(object : OrderFilter {
            override fun matches(target: Any?) = (target as? BroadOrder)?.mOid == "blocked"
            override fun getFilterType() = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder
            override fun getOrderConfig(): OrderConfig? = null
        })

        val filters = BroadOrderFilterServiceProxy.getInstance()
        assertTrue(filters.matches(blocked))
        assertEquals(DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder, filters.filterType)
        assertFalse(filters.matches(other))
        BroadOrderServiceProxy.getInstance().setOrderFilter(null)
    }
}
