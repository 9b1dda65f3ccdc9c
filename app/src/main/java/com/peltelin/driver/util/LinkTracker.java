package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Reports a click on a link of a page or dialog. */
public final class LinkTracker {
    private LinkTracker() {
    }

    public static void trackClick(String page, String link) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("link", link);
        OmegaTracker.getInstance().trackEvent("kf_link_ck", params);
    }
}
