/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the SDK's event bus, on otto.
 */
package com.didichuxing.dfbasesdk.utils;

import com.squareup.otto.Bus;

public final class BusUtils {
    private static final Bus BUS = new Bus();

    private BusUtils() {
    }

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
