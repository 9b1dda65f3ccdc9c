package com.didi.sdk.business.core.broadorder.filter

import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagFilterTest {
    @Test
    fun anOrderInHandKeepsTheNextOneAwayUntilItsResultComes() {
        val filter = FlagFilter()
        BroadOrderManager.getInstance().onStriveResult(null, null) // an order an earlier test left in hand ends
        assertFalse(filter.matches(Any()))
        BroadOrderManager.getInstance().onOrderPushed(BroadOrder().apply { mOid = "later-2" })
        assertTrue(filter.matches(Any()))
        BroadOrderManager.getInstance().onStriveResult(null, null)
        assertFalse(filter.matches(Any()))
    }
}
