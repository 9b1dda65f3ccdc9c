package com.sdk.poibase;

import android.content.Context;

import com.didi.map.sug.utils.AppUtils;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** What every POI request says: who asks (product, key, user), how (map and coordinates) and where the user is. */
public abstract class CommonParam implements Serializable {
    public String userId;
    public int productid;
    public String accKey;
    public String mapType = "dmap";
    public String coordinateType = "gcj02";
    public String requesterType = "2";
    public RpcPoiBaseInfo currentAddress;
    public boolean isGlobalRequest;
    public int passengerType;

    public abstract Map<String, Object> toParamMap(Context context);

    protected Map<String, Object> getCommonParamMap(Context context) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("product_id", productid);
        paramMap.put("acc_key", accKey);
        paramMap.put("map_type", mapType);
        paramMap.put("coordinate_type", coordinateType);
        paramMap.put("requester_type", requesterType);
        paramMap.put("platform", "2");
        paramMap.put("app_version", context == null ? "" : AppUtils.getAppVersion(context));
        paramMap.put("passenger_type", passengerType);
        paramMap.put("trace_id", TraceIdGenerator.generateId(null));
        if (currentAddress != null) {
            paramMap.put("user_loc_lat", currentAddress.lat);
            paramMap.put("user_loc_lng", currentAddress.lng);
        }
        return paramMap;
    }
}
