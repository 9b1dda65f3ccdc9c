package com.didichuxing.upgrade.config;

/**
 * The upgrade SDK's TokenInfo setting (GlobalConfig).
 */
public class TokenInfo {
}
