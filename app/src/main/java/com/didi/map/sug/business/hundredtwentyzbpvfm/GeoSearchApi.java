/*
 * Declares the two geo calls, reverse geocoding of a coordinate and free-text place search, each
 * answering through a typed callback.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.ResponseCallback;

/**
 * Extending the empty SugTag marker makes every implementation of this interface a SugTag too.
 */
public interface GeoSearchApi extends ReverseGeoService.SugTag {
    /**
     * 逆地理编码
     */
    void reverseGeo(Context context, SugDriverInfo driverInfo, LatLng latLng,
                    ResponseCallback<ReverseAddress> callback);

    /**
     * 文本搜索
     */
    void textSearch(Context context, SugDriverInfo driverInfo, String text, int urbo,
                    ResponseCallback<QueryAddress> callback);

}
