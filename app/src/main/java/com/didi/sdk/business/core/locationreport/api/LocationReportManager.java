package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didi.sdk.business.core.locationreport.hundredtwentyydejbexd.LocationReportTrackUtil;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.RequestBuilder;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * Reports the driver's place to the server (dReportLocation/index): from start() at each new fix, and at once on
 * reportNow(). A place missing, a report failed (with the push connection up or down) or thrown is tracked by
 * LocationReportTrackUtil; a report taken resets its count.
 */
public final class LocationReportManager {
    private static final LocationReportManager INSTANCE = new LocationReportManager();

    private final NetRequestCallback<BaseNetResponse> callback = new NetRequestCallback<BaseNetResponse>() {
        @Override
        public void onReceiveResponse(String requestId, BaseNetResponse response) {
            if (response != null && response.errno == 0) {
                LocationReportTrackUtil.resetLocReportErrCount();
            } else {
                trackFailure();
            }
        }

        @Override
        public void onReceiveError(String requestId, BaseNetResponse response) {
            trackFailure();
        }
    };

    private final LocationServiceProvider.LocationListener listener = new LocationApi.SimpleLocationCallback() {
        @Override
        public void onLocationChanged(LocationApi.LocationInfo location) {
            reportNow();
        }
    };

    public static LocationReportManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        LocationService.getInstance().addListener(listener);
    }

    public void reportNow() {
        LocationApi.LocationInfo location = LocationService.getInstance().getLastLocation();
        if (location == null) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
            return;
        }
        try {
            NetRequestManager.getInstance().sendRequest(new RequestBuilder.Builder()
                    .baseUrl(RequestEnvService.getInstance().getHost())
                    .apiName("dReportLocation/index")
                    .param("lat", location.getLatitude())
                    .param("lng", location.getLongitude())
                    .param("accuracy", location.getAccuracy())
                    .param("time", location.getTime())
                    .threadType(ThreadType.MAIN)
                    .build(), callback);
        } catch (RuntimeException e) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION);
        }
    }

    private static void trackFailure() {
        PushServiceProvider push = PushServiceProvider.getInstance();
        LocationReportTrackUtil.trackLocReportErr(push.isPushConnected()
                ? LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED
                : LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED);
    }
}
