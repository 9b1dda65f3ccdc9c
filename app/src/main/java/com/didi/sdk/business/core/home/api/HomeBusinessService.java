package com.didi.sdk.business.core.home.api;

import androidx.fragment.app.Fragment;

import com.peltelin.driver.home.HomeFragment;

/** The home business: the page the home shows once the driver is registered. */
public final class HomeBusinessService {
    private static final HomeBusinessService INSTANCE = new HomeBusinessService();

    public static HomeBusinessService getInstance() {
        return INSTANCE;
    }

    public Fragment getHomeFragment() {
        return new HomeFragment();
    }
}
