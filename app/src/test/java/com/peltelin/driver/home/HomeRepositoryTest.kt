package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {

    /** The home data the requests end with, as the repository's callback hears it. */
    private fun finishedRequests(): MutableList<HomePageInfo> {
        val finished = mutableListOf<HomePageInfo>()
        HomeRepository.setRequestCallback(object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                finished.add(homePageInfo)
            }
        })
        return finished
    }

    /** Requests made while one runs wait, merged into one, and run when it ends. */
    @Test
    fun queuedRequestsMergeAndRunAfterTheCurrentOne() {
        signIn()
        val finished = finishedRequests()
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOME_DATA)
        Thread.sleep(500)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOT_MAP_INFO)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_LOC_INFO)
        waitUntil { finished.size == 2 }
        assertEquals(listOf(0x02, 0x220), finished.map { it.flags })
        assertNotNull(finished[0].driverInfo)
        assertNotNull(finished[1].locationData)
        HomeRepository.setRequestCallback(null)
        signOut()
    }

    /** Requests made right after the first, before it is under way, wait for it too. */
    @Test
    fun requestsRightAfterTheFirstWaitForIt() {
        signIn()
        val finished = finishedRequests()
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOME_DATA)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_HOT_MAP_INFO)
        HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_LOC_INFO)
        waitUntil { finished.size == 2 }
        assertEquals(listOf(0x02, 0x220), finished.map { it.flags })
        HomeRepository.setRequestCallback(null)
        signOut()
    }
}
