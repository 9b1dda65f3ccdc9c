/*
 * Sends the city-list request. queryCityList picks a host, builds a common parameter map through
 * buildParams, adds the city id, and hands the map and callback to an RPC proxy from BaseRequest.
 * The SugHostConfig flag decides both the default host and which of two endpoints is called. A
 * host supplied in the driver info overrides only the host, not the endpoint.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sug.SugHostConfig;
import com.didi.map.sug.business.data.CityListResponse;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.BaseRequest;
import com.didi.map.sug.net.ResponseCallback;
import com.didi.map.sug.utils.AppUtils;
import com.didi.map.sug.utils.DeviceUtils;
import com.didi.map.sug.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.foundation.util.NetworkUtils;
import com.didichuxing.security.safecollector.DeviceInfoCollector;

import java.util.HashMap;

public class CityListFetcherImpl extends BaseRequest implements CityListFetcher {
    public CityListFetcherImpl(Context context) {
        super(context);
    }

    @Override
    public void queryCityList(int fenceId,
                              SugDriverInfo driverInfo,
                              ResponseCallback<CityListResponse> callback) {
        String host;
        // A non-empty cityListHost on the driver info wins; a null driverInfo, or a null or empty
        // host, falls back to the configured API host.
        if (driverInfo != null && !TextUtils.isEmpty(driverInfo.cityListHost)) {
            host = driverInfo.cityListHost;
        }
        else {
            host = SugHostConfig.getInstance().getApiHost();
        }

        // 按当前主机配置选择城市列表接口
        SugHostConfig config = SugHostConfig.getInstance();
        HashMap<String, Object> params = buildParams(driverInfo);
        // The interface names this argument cityId; here it is fenceId, and it is sent under the
        // city_id key.
        params.put("city_id", fenceId);
        // When enabled, the request goes to /biz-api/v1/driver/dGetCityList/index; when disabled,
        // to /api/v2/getCities. Both take the same map and response type.
        if (config.isEnabled()) {
            getService(SugRpcApi.class, host).getCityList(params,
                    callback);
        } else {
            getService(SugRpcApi.class, host).getCities(params,
                    callback);
        }

    }

    /**
     * Returns a fresh map of device, app and locale fields, so the caller may add keys to it.
     */
    private HashMap<String, Object> buildParams(SugDriverInfo driverInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("app_version",
                   AppUtils.getAppVersion(getContext()));
        params.put("imei",
                   DeviceUtils.getImei(getContext()));
        params.put("mobile_type",
                   DeviceUtils.getMobileType());
        params.put("os_version",
                   DeviceInfoCollector.getOsVersion());
        params.put("network_type",
                   NetworkUtils.getNetworkType(getContext()));
        // lat and lng are added only when a last known location exists; otherwise those keys are
        // absent.
        DIDILocation locationInfo = LocationUtils.getLastLocation(getContext());
        if (locationInfo != null) {
            params.put("lat", locationInfo.getLatitude());
            params.put("lng", locationInfo.getLongitude());
        }

        params.put("os_type", "android");
        params.put("map_type", "soso");
        params.put("lang", "zh-CN");

        // Without driver info no credential fields are sent; with it, null field values go into
        // the map as they are.
        if (driverInfo != null) {
            params.put("token", driverInfo.token);
            params.put("access_key_id", driverInfo.accessKeyId);
            params.put("company_id", driverInfo.companyId);
            params.put("channel", driverInfo.appMarketChannel);
            params.put("case_id", driverInfo.caseId);
        }

        return params;
    }
}
