/*
 * Holds process-wide static settings and supplier callbacks that any caller can read or replace at
 * any time. Each supplier is a single-method interface that produces its value when read, so the
 * value can change between calls. Fields start as null, false or zero, except maxRetries, which
 * starts at 2, and userAgent and appKey, which start as non-null strings.
 */
package com.didichuxing.upgrade.hundredtwentycxeegmgmh;

import java.util.Map;

/**
 * 升级 SDK 的全局配置与数据提供接口。
 */
public class GlobalConfig {

    public interface NameSupplier {
        String get();
    }

    public interface KeySupplier {
        String get();
    }

    public interface VersionSupplier {
        String get();
    }

    public interface ChannelSupplier {
        String get();
    }

    public interface ExtraSupplier {
        String get();
    }

    public interface TokenSupplier {
        String get();
    }

    public interface Md5Supplier {
        String get();
    }

    public interface CodeSupplier {
        String get();
    }

    public interface ProgressSource {
        int getProgress();
    }

    public static com.didichuxing.upgrade.config.DeviceInfo deviceInfo;
    public static com.didichuxing.upgrade.config.TokenInfo tokenInfo;
    public static com.didichuxing.upgrade.config.UpgradeConfig upgradeConfig;
    public static TokenSupplier tokenSupplier;

    public static boolean debugEnabled;

    public static Map<String, String> headers;
    public static double sampleRate;

    public static int maxRetries = 2;
    public static String userAgent = "";

    public static CodeSupplier codeSupplier;

    public static ProgressSource progressSource;
    public static VersionSupplier versionSupplier;

    /**
     * Groups a patch's URL, checksum, size and version behind one read-only interface held in
     * patchInfo.
     */
    public interface PatchInfo {
        String getUrl();

        String getMd5();

        int getSize();

        String getVersion();
    }

    public static String appKey = "";
    public static PatchInfo patchInfo;
    public static NameSupplier nameSupplier;
    public static KeySupplier keySupplier;
    public static ChannelSupplier channelSupplier;
    public static ExtraSupplier extraSupplier;
    public static Md5Supplier md5Supplier;
}
