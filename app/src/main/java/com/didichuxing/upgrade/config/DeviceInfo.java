package com.didichuxing.upgrade.config;

/**
 * The upgrade SDK's DeviceInfo setting (GlobalConfig).
 */
public class DeviceInfo {
}
