package com.didi.sdk.business.core.hotmap.api;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.core.hotmap.HotMapActivity;

/** The hot map's entry: opens its page. */
public final class HotMapProxy {
    private static final HotMapProxy INSTANCE = new HotMapProxy();

    private HotMapProxy() {
    }

    public static HotMapProxy getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, HotMapActivity.class));
        }
    }
}
