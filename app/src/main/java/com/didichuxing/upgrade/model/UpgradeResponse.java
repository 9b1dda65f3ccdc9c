package com.didichuxing.upgrade.model;

/**
 * The upgrade server's answer to a check.
 */
public class UpgradeResponse {
}
