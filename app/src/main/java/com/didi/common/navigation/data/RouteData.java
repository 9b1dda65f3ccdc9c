package com.didi.common.navigation.data;

/** A route the share-track SDK hands to its ResultCallback. */
public class RouteData {
}
