/*
 * Exposes build-specific app settings by reading string, boolean and color resources from the
 * DriverApplication instance. Each getter does a fresh resource lookup on every access and caches
 * nothing, so values follow whatever resources the build packs in. All members are @JvmStatic, so
 * Java code reaches them as static methods on ConfigCenter. The AsInt variants call toInt() on the
 * string value, which throws NumberFormatException when the resource text is not a whole number.
 * Every getter except isHxzApp needs DriverApplication.getInstance() to return a live instance
 * before it is called.
 */
package com.peltelin.driver.app

import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import kotlin.jvm.JvmStatic

object ConfigCenter {

    /**
     * Compared against the current package name from AppInfoService by isHxzApp; any other package
     * name gives false.
     */
    private const val KF_APP_NAME = "com.huaxiaozhu.driver"

    /**
     * 当前应用包名是否为 KF_APP_NAME
     */
    @JvmStatic
    val isHxzApp: Boolean
        get() = StringUtils.isEqual(AppInfoService.getInstance().packageName, KF_APP_NAME)

    /**
     * flavor
     */
    @JvmStatic
    val appFlavor: String
        get() = DriverApplication.getInstance().getString(R.string.FLAVOR)

    /**
     * 是否是 debug 模式
     */
    @JvmStatic
    fun getIsDebug(): Boolean = DriverApplication.getInstance().resources.getBoolean(R.bool.IS_DEBUG)

    /**
     * 构建类型 BUILD_TYPE
     */
    @JvmStatic
    val buildType: String
        get() = DriverApplication.getInstance().getString(R.string.BUILD_TYPE)

    /**
     * 构建时间
     */
    @JvmStatic
    val buildDate: String
        get() = DriverApplication.getInstance().getString(R.string.BUILD_DATE)

    /**
     * AppID
     */
    @JvmStatic
    val appId: String
        get() = DriverApplication.getInstance().getString(R.string.APP_ID)

    /**
     * AppID
     */
    @JvmStatic
    val appIdAsInt: Int
        get() = appId.toInt()

    /**
     * CompanyID
     */
    @JvmStatic
    val companyId: String
        get() = DriverApplication.getInstance().getString(R.string.COMPANY_ID)

    /**
     * CompanyID
     */
    @JvmStatic
    val companyIdAsInt: Int
        get() = companyId.toInt()

    /**
     * businessId
     */
    @JvmStatic
    val bizType: String
        get() = DriverApplication.getInstance().getString(R.string.BIZ_TYPE)

    /**
     * businessId
     */
    @JvmStatic
    val bizTypeAsInt: Int
        get() = bizType.toInt()

    /**
     * 日志根目录
     */
    @JvmStatic
    val logRootDir: String
        get() = DriverApplication.getInstance().getString(R.string.LOG_ROOT_DIR)

    /**
     * 日志额外根目录
     */
    @JvmStatic
    val extraLogRootDir: String
        get() = DriverApplication.getInstance().getString(R.string.EXTRA_LOG_ROOT_DIR)

    /**
     * 外挂文件夹目录
     */
    @JvmStatic
    val localChannelDir: String
        get() = DriverApplication.getInstance().getString(R.string.LOCAL_CHANNEL_DIR)

    /**
     * Read from the LOC_APP_KEY string resource on each access; the value is returned exactly as
     * stored.
     */
    @JvmStatic
    val locAppKey: String
        get() = DriverApplication.getInstance().getString(R.string.LOC_APP_KEY)

    /**
     * Comes from the DEFAULT_MARKET_CHANNEL resource, so each build carries its own default.
     */
    @JvmStatic
    val defaultMarketChannel: String
        get() = DriverApplication.getInstance().getString(R.string.DEFAULT_MARKET_CHANNEL)

    /**
     * 获取app名称（资源引用 hh_app_name）
     */
    @JvmStatic
    val appName: String
        get() = DriverApplication.getInstance().getString(R.string.hh_app_name)

    /**
     * This and the two URL getters below return the resource text unchanged, with no check that it
     * is a well-formed URL.
     */
    @JvmStatic
    val privacyProtocolUrl: String
        get() = DriverApplication.getInstance().getString(R.string.PRIVACY_PROTOCOL_URL)

    /**
     * Looked up again on every read, so callers that need it repeatedly may keep the returned
     * string.
     */
    @JvmStatic
    val customerServiceProtocolUrl: String
        get() = DriverApplication.getInstance().getString(R.string.CUSTOMER_SERVICE_PROTOCOL_URL)

    /**
     * Read from its own resource, PRIVACY_POLICY_PROTOCOL_URL, separate from privacyProtocolUrl.
     */
    @JvmStatic
    val privacyPolicyProtocolUrl: String
        get() = DriverApplication.getInstance().getString(R.string.PRIVACY_POLICY_PROTOCOL_URL)

    /**
     * App主题色
     */
    @JvmStatic
    val mainColor: Int
        get() = ContextCompat.getColor(DriverApplication.getInstance(), R.color.main_color)

    /**
     * App主题色字符串定义
     */
    @JvmStatic
    val mainColorStr: String
        get() = DriverApplication.getInstance().getString(R.string.MAIN_COLOR)

    /**
     * App副主题色
     */
    @JvmStatic
    val firstColor: Int
        get() = ContextCompat.getColor(DriverApplication.getInstance(), R.color.first_color)

    /**
     * App副主题色字符串定义
     */
    @JvmStatic
    val firstColorStr: String
        get() = DriverApplication.getInstance().getString(R.string.FIRST_COLOR)

    /**
     * 获取 akey 登陆密钥
     */
    @JvmStatic
    val akeyLoginSecret: String
        get() = DriverApplication.getInstance().getString(R.string.AKEY_LOGIN_SECRET)

    /**
     * Scheme text from resources, with no separator appended, so callers build the rest of the URI
     * themselves.
     */
    @JvmStatic
    val pageJumpUriScheme: String
        get() = DriverApplication.getInstance().getString(R.string.PAGE_JUMP_URI_SCHEME)

    /**
     * Separate resource from pageJumpUriScheme, so the two schemes can differ per build.
     */
    @JvmStatic
    val pageJumpUriSchemeInternal: String
        get() = DriverApplication.getInstance().getString(R.string.PAGE_JUMP_URI_SCHEME_INTERNAL)

    /**
     * Raw string form; use msgGateAppTypeAsInt when a number is needed.
     */
    @JvmStatic
    val msgGateAppType: String
        get() = DriverApplication.getInstance().getString(R.string.MSG_GATE_APP_TYPE)

    /**
     * Parses msgGateAppType, so a resource of "3" gives 3, while an empty or non-numeric value
     * throws on access.
     */
    @JvmStatic
    val msgGateAppTypeAsInt: Int
        get() = msgGateAppType.toInt()

    /**
     * Returned as stored in the WECHAT_ID resource.
     */
    @JvmStatic
    val wechatId: String
        get() = DriverApplication.getInstance().getString(R.string.WECHAT_ID)

    /**
     * Uses the lowercase resource driver_privacy_web_url, unlike the uppercase names read by the
     * other getters.
     */
    @JvmStatic
    val driverPrivacyWebUrl: String
        get() = DriverApplication.getInstance().getString(R.string.driver_privacy_web_url)

    /**
     * A function rather than a property, so Kotlin callers write getPayAppId() while Java sees the
     * same static method shape as the properties.
     */
    @JvmStatic
    fun getPayAppId(): String = DriverApplication.getInstance().getString(R.string.PAY_APP_ID)

}
