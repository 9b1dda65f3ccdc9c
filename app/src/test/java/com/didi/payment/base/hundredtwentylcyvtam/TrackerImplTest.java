package com.didi.payment.base.hundredtwentylcyvtam;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerImplTest {
    @Test
    public void anEventWithItsParamsIsSent() {
        new TrackerImpl().track("pay_cashier_sw", Collections.singletonMap("channel", 126));
        List<Event> events = OmegaSDK.getEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("pay_cashier_sw", last.getEventId());
        assertEquals(126, last.getAttrs().get("channel"));
    }
}
