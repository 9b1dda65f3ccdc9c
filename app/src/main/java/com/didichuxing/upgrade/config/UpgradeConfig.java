package com.didichuxing.upgrade.config;

/**
 * The upgrade SDK's UpgradeConfig setting (GlobalConfig).
 */
public class UpgradeConfig {
}
