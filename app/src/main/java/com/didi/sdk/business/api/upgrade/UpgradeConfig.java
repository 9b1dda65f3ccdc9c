package com.didi.sdk.business.api.upgrade;

/**
 * How the upgrade service is set up: the host it checks.
 */
public interface UpgradeConfig {
    String getHost();
}
