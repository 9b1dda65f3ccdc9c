package com.peltelin.driver.util;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.H5Router;
import com.peltelin.driver.app.ConfigCenter;

/** The driver's utilities: set up once off the main thread with the app's context. */
public final class DriverUtils {
    private static volatile android.content.Context appContext;

    private DriverUtils() {
    }

    public static void init() {
        appContext = ContextProviderService.getInstance().getAppContext();
    }

    /** Before the trip detail page opens: the serving page that keeps its state is not in the first commit. */
    public static void resetTravelDetailState() {
    }

    /** When a serial order is taken: the serving page that keeps its state is not in the first commit. */
    public static void resetSerialState() {
    }

    /** The customer-service page (ConfigCenter's customer-service address), in the app's web container. */
    public static void contactCustomerService(android.content.Context context) {
        H5Router.getInstance().open(context, ConfigCenter.getCustomerServiceProtocolUrl());
    }
}
