/*
 * Builds the request parameters for deleting a user-defined POI. It puts the delete-specific
 * fields on top of the common map from getCommonParamMap.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 删除自定义poi 参数
 */
public class PoiDeleteParam extends CommonParam {

    public String passengerId;
    public int cityId;

    public String displayName;
    public String address;
    public double lat;
    public double lng;
    // 删除poitid
    public String poiId;
    public int placeType;
    public String srcTag;

    @Override
    public Map<String, Object> toParamMap(Context context) {
        Map<String, Object> paramMap = getCommonParamMap(context);
        paramMap.put("api_version", "1.0.1");
        paramMap.put("passenger_id", passengerId);
        paramMap.put("city_id", cityId);
        // user_id prefers the inherited userId and falls back to passengerId. With userId empty
        // and passengerId "p1", user_id becomes "p1". When both are empty, this method adds no
        // user_id.
        if (!TextUtils.isEmpty(userId)) {
            paramMap.put("user_id", userId);
        } else if(!TextUtils.isEmpty(passengerId)){
            paramMap.put("user_id", passengerId);
        }

        paramMap.put("displayname", displayName);
        paramMap.put("address", address);
        // Coordinates and the int fields go into the map boxed as Double and Integer, not as
        // strings.
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        // poiId names the point to delete; it is put even when null.
        paramMap.put("poiid", poiId);
        paramMap.put("place_type", placeType);
        paramMap.put("srctag", srcTag);
        return paramMap;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
