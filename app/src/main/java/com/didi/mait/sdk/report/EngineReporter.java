/*
 * Sends engine tracking metrics through EngineTracker, and each call wraps a fresh EngineInfo
 * carrying the fixed engine name "Hummer" and the caller's app and bundle ids. The update-config,
 * download and unzip methods report a fixed common indicator with the success flag, error code and
 * time cost. reportEngineItem instead sends a filled EngineItem that also carries version and url.
 * No state is kept between calls.
 */
package com.didi.mait.sdk.report;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

public class EngineReporter {

    /**
     * Builds a new EngineInfo on every call, so no two trackers share an identity object.
     */
    private static EngineInfo createItem(String appId, String bundleId) {
        EngineInfo engineInfo = new EngineInfo();
        engineInfo.engine = "Hummer";
        engineInfo.appId = appId;
        engineInfo.bundleId = bundleId;
        return engineInfo;
    }

    public static void reportUpdateConfig(String appId, String bundleId, boolean isSucceed,
                                          int errorCode, long timeCost) {
        EngineTracker tracker = new EngineTracker(createItem(appId, bundleId));
        // The integer error code is passed as text, so 404 becomes "404".
        tracker.report(EngineItem.CommonIndicator.UPDATE_CONFIG, isSucceed,
                String.valueOf(errorCode), timeCost);
    }

    public static void reportDownload(String appId, String bundleId, boolean isSucceed,
                                      int errorCode, long timeCost) {
        EngineTracker tracker = new EngineTracker(createItem(appId, bundleId));
        tracker.report(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, isSucceed,
                String.valueOf(errorCode), timeCost);
    }

    public static void reportUnzip(String appId, String bundleId, boolean isSucceed,
                                   int errorCode, long timeCost) {
        EngineTracker tracker = new EngineTracker(createItem(appId, bundleId));
        tracker.report(EngineItem.CommonIndicator.UNZIP_BUNDLE, isSucceed,
                String.valueOf(errorCode), timeCost);
    }

    public static void reportEngineItem(String appId, String bundleId, String version,
                                        String url, boolean isSucceed, int errorCode,
                                        long timeCost) {
        EngineItem engineItem = new EngineItem();
        engineItem.version = version;
        engineItem.url = url;
        engineItem.isSucceed = isSucceed;
        engineItem.timeCost = timeCost;
        // Stored as text like in the other methods, so an errorCode of 0 is sent as "0".
        engineItem.errorCode = String.valueOf(errorCode);

        EngineTracker tracker = new EngineTracker(createItem(appId, bundleId));
        tracker.report(engineItem);
    }
}
