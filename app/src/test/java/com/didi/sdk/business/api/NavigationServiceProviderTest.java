package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationServiceProviderTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void theNavigationOpensTheMapAppAtTheDestination() {
        Activity activity = Pages.start(Activity.class).get();
        MapServiceProvider.NavInfo station = new MapServiceProvider.Destination(39.9, 116.4, "North Station", 4, null);
        assertTrue(NavigationServiceProvider.getInstance().startNavigation(activity, station));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("geo:39.9,116.4?q=39.9,116.4(North%20Station)", opened.getDataString());
        assertFalse(NavigationServiceProvider.getInstance().startNavigation(activity, null));
    }
}
