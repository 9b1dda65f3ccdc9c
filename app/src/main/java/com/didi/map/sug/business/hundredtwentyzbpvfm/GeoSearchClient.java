/*
 * Implements reverse geocoding and text search against the POI host chosen by SugHostConfig. Each
 * method builds a fresh HashMap of request fields from the driver info, the Context argument and
 * fixed values. It then gets an RPC proxy from BaseRequest and passes the map and callback to it,
 * and the reply arrives on the main thread as the service interfaces declare. The two methods
 * share no state.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import android.content.Context;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.SugHostConfig;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.BaseRequest;
import com.didi.map.sug.net.ResponseCallback;
import com.didi.map.sug.utils.AppUtils;
import com.didi.map.sug.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;

public class GeoSearchClient extends BaseRequest implements GeoSearchApi {

    public GeoSearchClient(Context context) {
        super(context);
    }

    @Override
    public void reverseGeo(Context context, SugDriverInfo driverInfo, LatLng latLng, ResponseCallback<ReverseAddress> callback) {
        // A null coordinate ends the call with no request and no callback invocation, so a caller
        // waiting on the callback hears nothing.
        if (latLng == null) {
            return;
        }

        HashMap<String,Object> params = new HashMap<>();
        params.put("api_version", "1.0.1");
        if (driverInfo != null) {
            params.put("token", driverInfo.token);
            // user_id is added only when the string form of driverId is non-empty.
            String uid = String.valueOf(driverInfo.driverId);
            if (!TextUtils.isEmpty(uid)) {
                params.put("user_id", uid);
            }
            params.put("acc_key", driverInfo.accKey);
            params.put("product_id", driverInfo.productId);
        }

        if (context != null) {
            params.put("app_version", AppUtils.getAppVersion(context));
            params.put("app_id", context.getApplicationInfo().processName);
        }

        params.put("platform", "2");
        params.put("map_type", "dmap");
        params.put("coordinate_type","gcj02");
        params.put("requester_type","2");
        params.put("lang", "zh-CN");
        // The one coordinate fills both the user-location and selected-location fields; for
        // example, 39.9, 116.4 goes into all four keys.
        params.put("user_loc_lat", latLng.latitude);
        params.put("user_loc_lng", latLng.longitude);
        params.put("select_lat", latLng.latitude);
        params.put("select_lng", latLng.longitude);
        // These keys carry the literal text null, not a JSON null.
        params.put("openid", "null");
        params.put("user_loc_accuracy", "null");
        params.put("user_loc_provider", "null");
        params.put("networky_type", "null");
        params.put("channel", "null");
        params.put("caller_id", "map_default");

        // The host is read at call time, so toggling SugHostConfig changes where the next request
        // goes.
        SugHostConfig config = SugHostConfig.getInstance();
        ReverseGeoService service = getService(ReverseGeoService.class,
                config.getPoiHost());
        service.fetchReverseGeo(params, callback);
        // The OmegaSDK event is recorded right after the request is handed off, whatever its
        // outcome.
        OmegaSDK.trackEvent("send_checkcarpoolorderstatus_request", "", null);
    }


    @Override
    public void textSearch(Context context, SugDriverInfo driverInfo, String text, int urbo, ResponseCallback<QueryAddress> callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("api_version", "1.0.1");
        params.put("app_version", AppUtils.getAppVersion(context));
        params.put("platform", "2");
        // Unlike reverseGeo, a null context still sends app_id, as an empty string.
        params.put("app_id", context != null ? context.getApplicationInfo().processName : "");
        params.put("map_type", "dmap");
        params.put("coordinate_type", "gcj02");
        params.put("requester_type", "2");

        DIDILocation locationInfo =
                LocationUtils.getLastLocation(context);
        // Here select_lat and select_lng come from the last known device location, not from an
        // argument, and are omitted when none exists.
        if (locationInfo != null) {
            params.put("select_lat", locationInfo.getLatitude());
            params.put("select_lng", locationInfo.getLongitude());
        }

        if (driverInfo != null) {
            params.put("product_id", driverInfo.productId);
            params.put("token", driverInfo.token);
            String uid = String.valueOf(driverInfo.driverId);
            if (!TextUtils.isEmpty(uid)) {
                params.put("user_id", uid);
            }
            params.put("acc_key", driverInfo.accKey);
        }

        params.put("lang", "zh-CN");

        params.put("caller_id", "didi_driver");
        params.put("passenger_type","null");
        // urbo and text pass through unchanged under the urbo and query keys.
        params.put("urbo", urbo);
        params.put("query", text);
        params.put("assist", null);
        params.put("mansearch", 0);
        params.put("is_test", null);
        params.put("place_type", 1);
        params.put("order_type", 0);
        params.put("channel",
                   com.didi.map.sug.utils.ChannelUtils.getChannel());

        SugHostConfig config = SugHostConfig.getInstance();
        // Text search goes through SugRpcApi, whose path is the full /mapapi/textsearch, on the
        // same POI host as reverse geocoding.
        SugRpcApi api = getService(SugRpcApi.class, config.getPoiHost());
        api.textSearch(params, callback);
    }
}
