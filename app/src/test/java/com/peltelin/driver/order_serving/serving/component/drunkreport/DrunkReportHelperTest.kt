package com.peltelin.driver.order_serving.serving.component.drunkreport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrunkReportHelperTest {
    private class Answer : DrunkReportHelper.ReportCallback {
        var outcome: String? = null
        override fun onReportFailed() { outcome = "failed" }
        override fun onReportSucceed(info: DrunkReportResult.Data) { outcome = "succeeded" }
    }

    @Test
    fun theOrdersQuestionIsFetchedAndTheAnswerTellsTheTripPage() {
        var question: String? = null
        DrunkReportHelper.requestWhenWaitPassenger("dr-1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfoFailed() { question = "failed" }
            override fun onGetReportInfo(info: DrunkReportInfo.Data) { question = info.questionId }
        })
        waitFor { question != null }
        assertEquals("drunk-dr-1", question)

        var told = 0
        val tripPage = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { told++ }
        }
        BroadcastUtils.registerReceiver(tripPage, "com.didi.sdk.business.api.action.drunk_report_succeed")
        DrunkReportHelper.report("dr-1", question, "1", object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() {}
        })
        waitFor { told > 0 }
        BroadcastUtils.unregisterReceiver(tripPage)
        assertEquals(1, told)
    }

    @Test
    fun aReportMissingItsQuestionOrRefusedFails() {
        val missing = Answer().also { DrunkReportHelper.report("dr-2", "", "1", it) }
        assertEquals("failed", missing.outcome)
        val refused = Answer().also { DrunkReportHelper.report("dr-2", "drunk-other", "1", it) }
        waitFor { refused.outcome != null }
        assertEquals("failed", refused.outcome)
    }
}
