package com.didi.sdk.business.api.upgrade;

/**
 * An {@link UpgradeConfig} for the app to override what it sets.
 */
public abstract class SimpleUpgradeConfigAdapter implements UpgradeConfig {
}
