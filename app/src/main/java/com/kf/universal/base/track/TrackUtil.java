/*
 * Sends analytics events through OmegaSDK, first adding order details from the current pay params
 * to each event when such params exist.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.params.PayParamsHolder;
import com.kf.universal.base.track.TrackConstants.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点工具类
 *
 */
public class TrackUtil {
    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        UniversalPayParams helper = PayParamsHolder.INSTANCE.getPayParams();
        if (helper != null) {
            // Copies the caller's map so the added keys never change it, and these puts replace
            // any caller values under the same keys.
            params = params == null ? new HashMap<>() : new HashMap<>(params);
            params.put(ParamKeys.businessId, helper.bid);
            params.put(ParamKeys.orderId, helper.oid);
            params.put(ParamKeys.orderStatus, helper.orderStatus);
            params.put(ParamKeys.carLevel, helper.carLevel);
            params.put(ParamKeys.source, helper.isPrepay ? 1 : helper.source);
        }

        // With no pay params, the map is passed on unchanged, which means null when the
        // one-argument overload was used.
        OmegaSDK.trackEvent(eventId, params);
    }

}
