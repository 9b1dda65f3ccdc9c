/*
 * Declares one no-argument callback, onTick, for its holder to invoke.
 */
package com.sdk.poibase;

public interface TickListener {
    void onTick();
}
