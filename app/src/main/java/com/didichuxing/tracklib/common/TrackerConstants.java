/*
 * Gathers the string and int constants shared across the tracker library: shared-preference and
 * file names, storage keys, remote config keys, and groups of numeric codes in nested interfaces.
 * Every field is static and final, either explicitly or as an interface field, so it can be read
 * without an instance.
 */
package com.didichuxing.tracklib.common;

/**
 * 常量
 */
public class TrackerConstants {
    public static final String prefEventPhone = "SP_EVENT_PHONE";
    public static final String prefEventBackground = "SP_EVENT_BACKGROUND";
    public static final String prefCallRecord = "SP_CALL_RECORD";
    public static final String prefDriverInfo = "SP_DRIVER_INFO";
    public static final String prefDriverName = "SP_DRIVER_NAME";

    /** 协议版本 */
    public static final String protocolVersion = "CJ-1.0.0";
    /** 设备号获取方式提供者 */
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    /** 无效值 */
    public static final String noneValue = "-1";
    /** UTF-8 的字符集名称 */
    public static final String charsetUtf8 = "UTF-8";

    /** sp 持久化保存使用的 key */
    public static final String keyDriverCountry = "SP_KEY_DRIVER_COUNTRY";
    /**
     * DriverSession.save appends this and keyDriverCountry to the driverId before encoding the
     * key, so renaming either one leaves values already stored under the old key unread.
     */
    public static final String keyDriverCoordinate = "SP_KEY_DRIVER_COORDINATE";
    public static final String keyWarnData = "SP_KEY_WARN_DATA";
    public static final String keyWarnDataVersion = "SP_KEY_WARN_DATA_VERSION";
    public static final String keyLastWarnCity = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String columnDeviceId = "COLUMN_DEVICE_ID";
    public static final String deviceIdKey = "device_id";
    public static final String deviceIdFileName = "device_id.txt";

    /**
     * Starts and ends with a separator, so joining it between a directory path and a file name
     * needs no extra slash.
     */
    public static final String trackerPath = "/security_tracker/";

    public interface ConfigKeys {
        /** 业务配置 */
        String bizConfigKey = "tracks_biz_config_android";
        /** 打开关闭配置 */
        String openConfigMapKey = "tracks_open_config_map_android";
        /** 限制配置 */
        String limitMapKey = "tracks_config_limit_map";
        /** sensor 型号配置 */
        String sensorModelConfigKey = "tracks_sensor_model_config";

        /** Omega 通用限制配置 */
        String omegaLimitCommonKey = "omega_limit_common";
        /** 是否开启log */
        String enableLogKey = "enable_log";
        /** 开启网络缓存 */
        String enableNetworkCacheKey = "enable_network_cache";

        String omegaLimitHeartBeatKey = "omega_limit_heart_beat";
        String openExemptDistractionKey = "tracks_open_exempt_distraction";

        /**
         * flagOneA through flagOneD are four spellings of the value 1: decimal, hex, binary and a
         * zero shift.
         */
        int flagOneA = 1; // 1 << 0
        int flagOneB = 0x00000001;
        int flagOneC = 0b00000001;
        int flagOneD = 0x00000001 << 0;

        /**
         * Each shifted flag equals its numeric suffix, for example 1 << 3 is 8 and 1 << 10 is
         * 1024. The values 2 and 4 appear only as flagTwo and flagFour, and flagThirtyTwoA equals
         * flag32.
         */
        int flag8 = 1 << 3;
        int flag16 = 1 << 4;
        int flag32 = 1 << 5;
        int flag64 = 1 << 6;
        int flag128 = 1 << 7;
        int flag256 = 1 << 8;
        int flag512 = 1 << 9;
        int flag1024 = 1 << 10;
        int flagTwo = 2;
        int flagFour = 4;
        int flagThirtyTwoA = 32;
    }

    public interface ResultCode {
        int codeZero = 0;
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
    }

    public interface CodeLevels {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeMinusOne = -1;
    }

    /**
     * ToggleState and BinaryState hold identical values, 1 and 2, so an int alone cannot tell
     * which group it came from.
     */
    public interface ToggleState {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface BinaryState {
        int valueOne = 1;
        int valueTwo = 2;
    }

    /**
     * Same three values as the top-level Level interface.
     */
    public interface Level2 {
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
    }

    /**
     * Values are symmetric around neutral zero, in steps of 100.
     */
    public interface Severity {
        int severeNegative = -200;
        int mildNegative = -100;
        int neutral = 0;
        int mildPositive = 100;
        int severePositive = 200;
    }

    /**
     * DriverSession.init compares the context biz type with this value, together with the
     * hitchhiking app source, to decide whether driver keys get the C prefix.
     */
    public interface BizTypes {
        /** 顺风车bizType */
        int hitchhikingBizType = 259;
    }

    public interface RiskAction {
        int actionMinusOne = -1;
        int actionZero = 0;
        int actionOne = 1;
        int actionTwo = 2;
        int actionThree = 3;
        int actionFour = 4;
        int actionMinusTwo = -2;
    }

    public interface RetryConfig {
        int maxWarnRetries = 3;
        int queueSize = 10;
        /**
         * 5 * 1000 gives 5000 milliseconds.
         */
        int intervalMillis = 5 * 1000; // 5 sec
    }

    public interface StateCodes {
        int stateZero = 0;
        int stateOne = 1;
        int stateTwo = 2;
        int stateThree = 3;
        int stateFour = 4;
        int stateNine = 9;
    }

    public interface DatabaseConfig {
        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }

    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }
}
