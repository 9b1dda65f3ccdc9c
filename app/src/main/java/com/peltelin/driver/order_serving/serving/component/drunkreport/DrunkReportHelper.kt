/*
 * Wraps the drunk-report network calls so that callers get plain success or failure callbacks.
 * Both requests go through DrunkReportRequester with a NetRequestCallback. A response counts as
 * success only when it is non-null, has errno 0 and carries data. Every other response, and any
 * transport error, ends in the failure callback. TripInfoPageReportCallback adds a broadcast on
 * success so the trip info page hears of it, while subclasses supply the failure handling.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {
    interface RequestReportInfoCallback {
        fun onGetReportInfoFailed()
        fun onGetReportInfo(info: DrunkReportInfo.Data)
    }

    interface ReportCallback {
        fun onReportFailed()
        fun onReportSucceed(info: DrunkReportResult.Data)
    }

    /**
     * Subclasses that override onReportSucceed must call super, or the success broadcast is lost.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            // Lets the trip info page know that the report went through
            sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND: Int = 3
        /**
         * Action of the broadcast that TripInfoPageReportCallback sends after a successful report.
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED: String = "com.didi.sdk.business.api.action.drunk_report_succeed"
        internal const val REPORT_LOADING_TIMEOUT: Long = 6000

        /**
         * Fetches the report info for an order. For example, errno 1, or errno 0 with null data,
         * both lead to onGetReportInfoFailed.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportRequester.report(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(requestId: String?, info: DrunkReportInfo?) {
                    if ((info == null || info.errno != 0) || info.data == null) {
                        callback.onGetReportInfoFailed()
                    } else {
                        callback.onGetReportInfo(info.data)
                    }
                }

                override fun onReceiveError(requestId: String?, resp: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast selects the ReportCallback overload. Without it, overload resolution would
            // pick this more specific function again and recurse forever.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }


        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // A null or empty orderId, questionId or answerType fails at once, with no request
            // sent, which is what lets the non-null assertions below hold.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                LogService.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }

            DrunkReportRequester.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(requestId: String?, result: DrunkReportResult?) {
                    // Uses the same success test as the info request.
                    if ((result == null || result.errno != 0) || result.data == null) {
                        callback.onReportFailed()
                    } else {
                        callback.onReportSucceed(result.data)
                    }
                }

                override fun onReceiveError(requestId: String?, resp: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }
    }
}
