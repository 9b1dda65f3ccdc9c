/*
 * Delivers a success flag together with the route data it produced.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

import com.didi.common.navigation.data.RouteData;

public interface ResultCallback {

  void onResult(boolean result, RouteData routeData);
}
