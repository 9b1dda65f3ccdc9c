package com.didi.sdk.business.api;

/** The grab (rush) settings the broad-order service hands out; no file reads a member of them yet. */
public interface RushConfigApi {
    final class RushConfig {
    }
}
