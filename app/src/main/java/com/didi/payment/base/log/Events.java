/*
 * Static access point for one lazily created EventLoggerImpl, exposed as EventLogger. The class
 * itself cannot be instantiated.
 */
package com.didi.payment.base.log;

public class Events {

    private Events() {
        // This throws even when reached by reflection, leaving getInstance as the only entry
        // point.
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static EventLogger getInstance() {
        return ServiceHolder.instance;
    }

    private static class ServiceHolder {
        public static EventLoggerImpl instance = new EventLoggerImpl();
    }
}
