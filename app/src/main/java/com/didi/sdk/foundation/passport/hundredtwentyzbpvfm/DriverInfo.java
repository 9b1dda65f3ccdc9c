/*
 * Holds driver profile data such as company, license, car type, role and city in the "driverInfo"
 * preferences file through a lazily created process-wide instance. Callers use the public key
 * constants with the inherited getters and setters. getCarType and getDriverRole add typed
 * defaults on top of those calls, and clearInfo resets the cached car type before emptying the
 * file.
 */
package com.didi.sdk.foundation.passport.hundredtwentyzbpvfm;

import android.content.Context;

/**
 * driver信息管理类
 */
public final class DriverInfo extends BasePrefs {
    /**
     * 命名规则，xxxKey
     */
    public static final String companyKey = "company";
    public static final String licenseKey = "license";
    public static final String carTypeKey = "car_type";
    public static final String coopModeKey = "coop_mode";

    public static final String driverRoleKey = "driver_role";  //当前登录角色
    public static final String driverSerialIdKey = "driver_serialid";  //登陆人ID
    public static final String driverDoubleIdentityKey = "driver_double_identity";  //双身份信息
    public static final String driverCurrentCityNameKey = "driver_current_city_name";  //登陆人城市
    public static final String driverBusinessIdKey = "driver_business_id";

    public static final String driverBalanceKey = "driver_balance";  //司机可用余额
    public static final String driverNameKey = "driver_name";
    public static final String nearestAccountKey     = "nearest_account"; //司机帐号信息
    public static final String driverCityIdKey         = "driver_city_id";
    public static final String driverCityNameKey         = "driver_city_name";
    public static final String qrcodeUrlKey         = "qrcode_url";
    public static final String driverPhotoUrlKey         = "driver_photo_url";
    public static final int ROLE_NONE = 0;

    public static final int ROLE_DEFAULT = 2;

    private static DriverInfo instance;

    /**
     * The method is already synchronized, so the inner block adds no extra exclusion. Only the
     * context passed on the first call is used to open the file; later contexts are ignored.
     */
    public static synchronized DriverInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfo.class) {
                if (instance == null) {
                    instance = new DriverInfo(context);
                }
            }
        }
        return instance;
    }

    private DriverInfo(Context context) {
        super(context);
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }

    /**
     * This is overwritten from storage on every getCarType call, so it never serves a stale value
     * to that method; clearInfo resets it to null.
     */
    private String cachedCarType = null;

    public String getCarType() {
        cachedCarType = getString(carTypeKey, "");
        return cachedCarType;
    }


    /**
     * If the role was never stored, this returns ROLE_DEFAULT (2) rather than ROLE_NONE (0).
     */
    public int getDriverRole() {
        return getInt(driverRoleKey, ROLE_DEFAULT);
    }

    public void clearInfo() {
        cachedCarType = null;
        clear();
    }
}
