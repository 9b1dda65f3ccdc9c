package com.didi.nav.sdk.common.hundredtwentyzbpvfm;

/** The time of a route under a key. */
public class RouteTimeInfo {
}
