package com.peltelin.driver.home

import android.os.Looper
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {

    /** Requests made while one runs wait, merged into one, and run when it ends. */
    @Test
    fun queuedRequestsMergeAndRunAfterTheCurrentOne() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
        val finished = mutableListOf<HomePageInfo>()
        HomeRepository.setRequestCallback(object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                finished.add(homePageInfo)
            }
        })
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOME_DATA)
        Thread.sleep(500)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOT_MAP_INFO)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_LOC_INFO)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (finished.size == 2) break
            Thread.sleep(10)
        }
        assertEquals(listOf(0x02, 0x220), finished.map { it.flags })
        assertNotNull(finished[0].driverInfo)
        assertNotNull(finished[1].locationData)
        HomeRepository.setRequestCallback(null)
        HomeRepository.cancelAllRequest()
    }
}
