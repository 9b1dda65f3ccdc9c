/*
 * Declares one callback that takes an upgrade tip message and an integer type, and returns a
 * boolean.
 */
package com.didi.mait.sdk.strategy.upgrade;

public interface UpgradeProcessor {
    boolean processUpgrade(String upgradeTipMessage, int upgradeType);
}
