/*
 * Wraps two face-verification SDKs behind one object: a driver check that runs through DiFace and
 * a vehicle check that runs through GreatWall. For the driver check, startUserFaceVerify
 * initializes DiFace and registers an appeal logger. It then builds a DiFaceParam from the
 * caller's params plus the shared config, token and last location, converts the SDK result,
 * reports it to the configured result listener and passes it to the optional callback. The vehicle
 * check packs its params into JSON and hands a FaceVerifyCallback to GreatWall. Channel, host and
 * the result listener are read from FaceVerifyService on every call.
 */
package com.didi.sdk.foundation.face

import android.content.Context
import android.text.TextUtils
import com.didi.greatwall.business.GreatWall
import com.didi.greatwall.frame.model.GreatWallParams
import com.didi.safety.onesdk.manager.OneSdkManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.FaceVerifyService.CarVerifyParam as CarFaceSetupParams
import com.didi.sdk.business.api.FaceVerifyService.CarVerifyCallback as CarFaceVerifyCallback
import com.didi.sdk.business.api.FaceVerifyService.UserVerifyParam as FaceSetupParams
import com.didi.sdk.business.api.FaceVerifyService.UserVerifyCallback as UserFaceVerifyCallback
import com.didi.sdk.business.api.FaceVerifyService.UserVerifyResult as UserFaceVerifyResult
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.security.diface.bioassay.BioassayManager
import com.didichuxing.diface.DiFace
import com.didichuxing.diface.DiFaceConfig
import com.didichuxing.diface.DiFaceParam
import com.didichuxing.diface.core.DiFaceResult
import org.json.JSONObject

object FaceVerifyHelper {

    private const val TAG = "FaceVerifyHelper -> "

    /**
     * Result code treated as a server-side failure: isServerError compares against it, and it is
     * passed to the listener's onError.
     */
    internal const val FACE_RESULT_CODE_SERVER_ERROR = 3

    /**
     * 初始化人脸验证
     */
    fun init(context: Context) {
        DiFace.prepare()
        // startCarFaceVerify does not initialize GreatWall itself, so this is its only setup in
        // this object.
        GreatWall.getInstance().init(context)
    }

    /**
     * 开始司机人脸验证
     *
     * @param params   司机人脸验证配置参数
     * @param callback SDK 外需要根据业务关注人脸识别结果
     */
    @JvmOverloads
    fun startUserFaceVerify(
        params: FaceSetupParams,
        callback: UserFaceVerifyCallback? = null
    ) {
        // 初始化，避免人脸 SDK 未初始化
        DiFace.initialize(
            DiFaceConfig.Builder().appContext(ContextProviderService.getInstance().getAppContext())
                .debug(AppInfoService.getInstance().isDebug())
                .build()
        )

        LogService.getInstance().info(TAG, "start. bizCode = " + params.bizCode)
        // the appeal page opened after this check (PhotoSubmitAct) reports to it
        OneSdkManager.setDetectManager(BioassayManager { output, _ ->
            LogService.getInstance().info(TAG, "appeal. bizCode = " + params.bizCode + ", " + output)
        })
        // 开始人脸验证
        DiFace.startFaceRecognition(convert2DiFaceParam(params)) { result ->
            val verifyResult = convertToVerifyResult(result)
            // A null SDK result converts to null, in which case nothing is reported and the
            // callback is not invoked.
            if (verifyResult != null) {
                reportVerifyResult(params.bizCode, result.getSessionId(), verifyResult)
                // A server error gets an extra onError after the normal report, so the listener
                // sees both reportResult and onError for result code 3.
                if (isServerError(verifyResult)) {
                    FaceVerifyService.getInstance().getConfig().getResultListener()?.also {
                        it.onError(params.bizCode, FACE_RESULT_CODE_SERVER_ERROR, result.getSessionId())
                    }
                }

                callback?.handleCallback(verifyResult)
            }
        }
    }

    /**
     * 开始车辆人脸验证
     *
     * @param params   车辆人脸验证配置参数
     * @param callback SDK 外需要根据业务关注人脸识别结果
     */
    fun startCarFaceVerify(
        params: CarFaceSetupParams,
        callback: CarFaceVerifyCallback?
    ) {
        // The GreatWall start payload carries token, greatId and debug from params; the host comes
        // from the shared config instead.
        val greatwallInitParams = JSONObject()
        greatwallInitParams.put("token", params.token)
        greatwallInitParams.put("greatId", params.greatId)
        greatwallInitParams.put("debug", params.debug)
        greatwallInitParams.put("host", FaceVerifyService.getInstance().getConfig().getHost())
        // Built with getContext, whereas the DiFace path uses getAppContext.
        val sdkParam = GreatWallParams.Builder(ContextProviderService.getInstance().getContext())
            .setParams(greatwallInitParams)
            .build()

        // FaceVerifyCallback receives the params and the nullable callback and handles the
        // GreatWall result.
        GreatWall.getInstance().start(
            sdkParam,
            FaceVerifyCallback(params, callback)
        )
    }

    fun isIllegalParams(params: FaceSetupParams?): Boolean {
        // A null params counts as illegal; otherwise the param's own isIllegal decides.
        return (params?.isIllegal() ?: true)
    }

    fun isTokenError(result: UserFaceVerifyResult?): Boolean {
        // A token error needs both resultCode and subCode to match USER_TOKEN_INVALIDATE; the same
        // resultCode with another subCode is not one.
        val code = DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE
        return result != null && result.resultCode == code.resultCode
                && result.subCode == code.subCode
    }

    fun isServerError(result: UserFaceVerifyResult?): Boolean {
        // Only resultCode is compared, so code 3 with any subCode counts as a server error.
        return result != null && result.resultCode == FACE_RESULT_CODE_SERVER_ERROR
    }

    /**
     * 类型转换
     */
    private fun convert2DiFaceParam(params: FaceSetupParams): DiFaceParam {
        return with(DiFaceParam()) {
            setChannel(FaceVerifyService.getInstance().getConfig().getChannel())
            setBizCode(params.bizCode)
            // The host is set only when non-empty, so an empty config host leaves DiFaceParam's
            // own value in place.
            if (!TextUtils.isEmpty(FaceVerifyService.getInstance().getConfig().getHost())) {
                setHost(FaceVerifyService.getInstance().getConfig().getHost())
            }
            // A non-empty accessToken from the caller wins; otherwise the driver's stored token is
            // used.
            if (!TextUtils.isEmpty(params.accessToken)) {
                // 由宿主透传 accessToken
                setToken(params.accessToken)
            } else {
                setToken(DriverInfoService.getInstance().getToken())
            }
            // 由宿主透传 session id
            setSessionId(params.sessionId)
            if (!TextUtils.isEmpty(params.extra)) {
                setExtra(params.extra)
            }

            // Guide notes are set when either title or content is non-empty, so one of them may be
            // passed empty.
            if (!TextUtils.isEmpty(params.guideNotesTitle) || !TextUtils.isEmpty(params.guideNotesContent)) {
                // 人脸识别说明文案
                setGuideNotes(params.guideNotesTitle, params.guideNotesContent)
            }

            // 位置信息透传
            LocationService.getInstance().getLastLocation()?.also {
                // Coordinates are passed as strings; with no last location, both stay unset.
                setLatitude(it.getLatitude().toString())
                setLongitude(it.getLongitude().toString())
            }
            // with returns its last expression, so this makes the configured DiFaceParam the
            // result.
            this
        }
    }

    /**
     * SDK 返回结果转换
     */
    private fun convertToVerifyResult(result: DiFaceResult?): UserFaceVerifyResult? {
        return result?.let {
            UserFaceVerifyResult().apply {
                sessionId = it.getSessionId()
                data = it.getData()

                // Without a result code, resultCode, subCode and resultMessage keep the defaults
                // of UserFaceVerifyResult, while sessionId and data are still copied.
                if (it.resultCode != null) {
                    resultCode = it.resultCode.resultCode
                    subCode = it.resultCode.subCode
                    resultMessage = it.resultCode.resultMessage
                    LogService.getInstance()
                        .debug(TAG, "result: ${it.resultCode.resultCode}, ${it.resultCode.subCode}, ${it.resultCode.resultMessage}")
                } else {
                    LogService.getInstance()
                        .debug(TAG, "result: null")
                }
            }
        }
    }

    private fun reportVerifyResult(
        bizCode: Int,
        sessionId: String?,
        result: UserFaceVerifyResult
    ) {
        // When no listener is configured, the result is not reported anywhere.
        FaceVerifyService.getInstance().getConfig().getResultListener()?.also {
            it.reportResult(bizCode, sessionId, result)
        }
    }
}
