package com.peltelin.driver.util

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignCheckerTest {
    @Test
    fun anApkWithoutSignatureCannotBeCheckedAndIsLetThrough() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(SignChecker(app, "seven").checkValid(app))
    }
}
