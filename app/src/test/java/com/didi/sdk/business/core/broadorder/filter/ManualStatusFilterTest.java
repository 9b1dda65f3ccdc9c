package com.didi.sdk.business.core.broadorder.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManualStatusFilterTest {
    @Test
    public void aManualListenStateSuppressesOrdersUntilItIsReported() {
        OrderFilter filter = ServiceLoader.load(OrderFilter.class).get();
        ManualStatusFilter.listenState = 1;
        assertTrue(filter.matches(new Object()));
        OrderConfig config = filter.getOrderConfig();
        assertEquals(Integer.valueOf(1), config.getStatus());
        assertFalse(filter.matches(new Object()));
    }
}
