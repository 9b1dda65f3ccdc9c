package com.didi.nav.sdk.common.contract;

/** The route part of the navigation view. */
public interface RouteView {
}
