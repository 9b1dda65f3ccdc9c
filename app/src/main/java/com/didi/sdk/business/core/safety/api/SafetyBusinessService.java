package com.didi.sdk.business.core.safety.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.sdk.business.api.H5Page;
import com.didi.sdk.business.api.RequestEnvService;

import java.util.List;

/** The driver's safety tools: the trip shared with someone the driver trusts. */
public final class SafetyBusinessService {
    private static final SafetyBusinessService INSTANCE = new SafetyBusinessService();

    public static SafetyBusinessService getInstance() {
        return INSTANCE;
    }

    /** Shares the trip of the orders named (its page on the web host, as the order's page opens) through the system's share sheet. */
    public void shareTrips(Activity activity, List<String> tripIds) {
        if (activity == null || tripIds == null || tripIds.isEmpty()) {
            return;
        }
        String url = new H5Page.H5Request.Builder().setQuery("oid=" + TextUtils.join(",", tripIds)).build()
                .toUrl(RequestEnvService.getInstance().getH5Host());
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(share, null));
    }
}
