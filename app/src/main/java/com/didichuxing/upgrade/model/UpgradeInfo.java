package com.didichuxing.upgrade.model;

/**
 * An available upgrade: where its package is, whether it is the whole APK or a patch, and their MD5s.
 */
public class UpgradeInfo {
    public String url;
    public boolean fullPackage;
    public String apkMd5;
    public String patchMd5;
    public long fileSize;
}
