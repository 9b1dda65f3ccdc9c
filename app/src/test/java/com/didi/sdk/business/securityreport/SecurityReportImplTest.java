package com.didi.sdk.business.securityreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.business.api.SecurityApi;
import com.didi.security.wireless.adapter.WirelessSecurity;
import com.didichuxing.foundation.service.ServiceFactory;
import com.peltelin.driver.app.third.security.SecurityInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityReportImplTest {
    @Test
    public void theStartInitialisesTheReportsWhichSendTheOrderAndTouchEvents() {
        SecurityInitHelper.init(RuntimeEnvironment.getApplication());
        SecurityApi api = ServiceFactory.createService(SecurityApi.class).getService();
        WirelessSecurity.EVENTS.clear();
        api.reportGrabOrderJoin("1");
        api.reportGrabOrder("2");
        api.reportRefuseOrder("3");
        api.reportSpeedOrder("4");
        api.reportStartCharge("5");
        api.reportStopCharge("6");
        api.getTouchListener().reportTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
        assertEquals("[event_grab_order_join=1, event_grab_order=2, event_refuse_order=3, event_speed_order=4, "
                + "event_start_charge=5, event_stop_charge=6, touch=0@1.0,2.0]", WirelessSecurity.EVENTS.toString());
        assertTrue(api.getSecurityInfo("p"), api.getSecurityInfo("p").contains("\"param\":\"p\""));
    }
}
