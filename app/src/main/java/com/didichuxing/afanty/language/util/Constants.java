/*
 * Shared string constants for the feedback code: a file provider authority suffix, the logcat tag
 * Logger2 writes under, the charset name, and the short keys for common parameters such as
 * version, network type, device model, language and user id.
 */
package com.didichuxing.afanty.language.util;

/**
 * 通用工具常量
 */
public class Constants {

    /** provider authority 后缀 */
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
    /** logcat 标识 */
    public static final String TAG_OMEGA_SDK = "omegasdk";
    /** utf-8 */
    public static final String UTF_8 = "UTF-8";

    // ----- 使用到的公共的参数 -----
    public static final String SEQ = "seq";

    /**
     * The values are the literal keys; the constant names only label them in code, so renaming a
     * constant leaves the key unchanged while editing a value changes it.
     */
    public static final String APP_VERSION = "av"; // 版本号
    public static final String NETWORK_TYPE = "nt"; // 网络类型
    public static final String MI = "mi";
    public static final String OS_TYPE = "ot";
    public static final String APP_NAME = "an";
    public static final String IMSI = "imsi";
    public static final String CITY_ID = "cityId";
    public static final String MODEL = "m"; // 手机型号
    public static final String LANG = "lang"; // 语言
    public static final String OS_VERSION = "ov"; // 系统版本
    public static final String OID = "oid";
    public static final String UID = "uid"; // 用户Id
    public static final String IS_DEBUG = "isDebug";
    public static final String COUNTRY_CODE = "ccc";
    public static final String PT = "pt";
    public static final String CARRIER = "carrier"; // 运营商名字
    public static final String BUSINESS_ID = "businessId";
    public static final String PCC = "pcc";
    public static final String BRAND = "b"; // 手机品牌
    public static final String APP_VERSION_NAME = "avn";
    public static final String SS = "ss";
    public static final String SMI = "smi";
    public static final String OS_VERSION_NAME = "ovn";
    public static final String MSG_ID = "msgid";
    public static final String RID = "rid";
    /**
     * Holds the same value as OID, so either constant yields the key "oid".
     */
    public static final String OID_ALT = "oid";
    public static final String HUI_USER_ID = "huiduid";
    public static final String NAV = "nav";
    public static final String SIM_ID = "si";
    public static final String CUSTOM_INFO = "custom_info";
    public static final String LOGCAT = "logcat";
    public static final String F_SEQ = "f_seq";
    public static final String SCREENSHOTS="screenshots";
}
