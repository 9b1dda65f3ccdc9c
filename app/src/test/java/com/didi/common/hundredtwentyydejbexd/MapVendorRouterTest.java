package com.didi.common.hundredtwentyydejbexd;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didi.map.sdk.sharetrack.hundredtwentyydejbexd.NaviFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapVendorRouterTest {
    private static Context app(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void theDriverAppGetsTheDidiMapWhileTheNewMapToggleIsOff() {
        assertEquals(MapVendor.DIDI, MapVendorRouter.resolveMapVendor(MapVendor.GOOGLE, RuntimeEnvironment.getApplication()));
        assertEquals(1, NaviFlags.getNavApiVersion());
    }

    @Test
    public void aPackageThatStartsWithDidiglobalGetsGoogle() {
        assertEquals(MapVendor.GOOGLE, MapVendorRouter.resolveMapVendor(MapVendor.DIDI, app("didiglobal.fleet")));
        assertEquals(MapVendor.TENCENT, MapVendorRouter.resolveMapVendor(MapVendor.TENCENT, app("com.example.other")));
    }
}
