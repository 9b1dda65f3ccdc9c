package com.didi.safety.god;

/** Where the driver is, for the safety checks' requests. */
public interface SafetyGodLocationProvider {
    double getLatitude();

    double getLongitude();

    String getExtra();
}
