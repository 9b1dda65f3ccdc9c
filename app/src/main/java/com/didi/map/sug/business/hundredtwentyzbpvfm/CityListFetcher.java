/*
 * Contract for asking a server for the city list for one city id, with the answer delivered
 * through a callback.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import com.didi.map.sug.business.data.CityListResponse;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.ResponseCallback;

public interface CityListFetcher {
    void queryCityList(int cityId,
                       SugDriverInfo driverInfo,
                       ResponseCallback<CityListResponse> listener);
}
