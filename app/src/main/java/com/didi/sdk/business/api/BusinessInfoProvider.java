package com.didi.sdk.business.api;

import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApplication;

/** What the business is called towards the driver (the brand in texts). */
public final class BusinessInfoProvider {
    private static final BusinessInfoProvider INSTANCE = new BusinessInfoProvider();

    public static BusinessInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getBrandName() {
        return DriverApplication.getInstance().getString(R.string.hh_main_brand_name);
    }
}
