package com.sdk.poibase;

/** Told by the address page about the common addresses (home, company) it changed. */
public interface CommonAddressCallback {
}
