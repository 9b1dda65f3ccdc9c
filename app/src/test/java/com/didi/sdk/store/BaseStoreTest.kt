package com.didi.sdk.store

import com.didi.sdk.constant.ConstantHolder
import com.didi.sdk.constant.ConstantListener
import com.didi.sdk.store.util.LongBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun store() = object : BaseStore("driver.settings") {}

    @Test
    fun keepsValuesInMemoryAndOnDisk() {
        ConstantHolder.getInstance().constantListener = ConstantListener { arrayOf("driver") }
        val store = store()
        store.putString(context, "name", "Li")
        store.putLong(context, "since", 42L)
        assertEquals("Li", store.get(context, "name"))

        val deadline = System.currentTimeMillis() + 5000
        var fromDisk: Any? = null
        while (fromDisk == null && System.currentTimeMillis() < deadline) {
            fromDisk = store().get(context, "since")
            Thread.sleep(10)
        }
        assertEquals(42L, LongBytes.toLong(fromDisk as ByteArray))
        Thread.sleep(100)
        assertArrayEquals("Li".toByteArray(), store().get(context, "name") as ByteArray)

        store.remove("name")
        assertNull(store.get(context, "name"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesDirOutsideBusinesses() {
        ConstantHolder.getInstance().constantListener = ConstantListener { arrayOf("driver") }
        object : BaseStore("other.settings") {}
    }
}
