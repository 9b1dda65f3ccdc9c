/*
 * Static wrapper around WirelessSecurity. init registers a callback that supplies the driver's
 * phone, uid and ticket from DriverInfoService, then launches the SDK. The remaining methods
 * forward event reports, touch events and info queries straight to WirelessSecurity. Each report
 * method pairs one fixed event name with the caller's value. The class keeps no state of its own,
 * and init is the only method that registers the callback or calls launch.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.security.wireless.adapter.SecurityCallback;
import com.didi.security.wireless.adapter.WirelessSecurity;

public class SecurityReportHelper {

    /**
     * Event names used as the key for WirelessSecurity.reportEvent, one per report method below.
     */
    private static final String GRAB_ORDER_JOIN_EVENT = "event_grab_order_join";
    private static final String START_CHARGE_EVENT = "event_start_charge";
    private static final String SPEED_ORDER_EVENT = "event_speed_order";
    private static final String REFUSE_ORDER_EVENT = "event_refuse_order";
    private static final String STOP_CHARGE_EVENT = "event_stop_charge";
    private static final String GRAB_ORDER_EVENT = "event_grab_order";

    private static final String LOG_TAG = "SecurityReportHelper -> ";
    /**
     * Anything thrown by init or launch is caught and logged, so a failed SDK setup does not
     * propagate to the caller.
     */
    public static void init(Application application) {
        try{
            WirelessSecurity.init(application, new SecurityCallback() {

                // The getters query DriverInfoService on each call instead of caching, so the SDK
                // always receives the current driver's values.
                @Override
                public String getPhone() {
                    return DriverInfoService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return DriverInfoService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return DriverInfoService.getInstance().getTicket();
                }

                // The status passed to onInit is ignored; nothing about the outcome of
                // initialisation is recorded here.
                @Override
                public void onInit(int status) {

                }

            });
            // Runs only after WirelessSecurity.init returns normally; if init throws, launch is
            // skipped and control goes straight to the catch.
            WirelessSecurity.launch();
        } catch (Exception e) {
            LogService.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    /**
     * Unlike init, these forwarding methods have no try block, so any exception from
     * WirelessSecurity reaches the caller.
     */
    public static void reportGrabOrderJoin(String eventValue) {
        WirelessSecurity.reportEvent(GRAB_ORDER_JOIN_EVENT, eventValue);
    }

    public static void reportGrabOrder(String eventValue) {
        WirelessSecurity.reportEvent(GRAB_ORDER_EVENT, eventValue);
    }

    public static void reportRefuseOrder(String eventValue) {
        WirelessSecurity.reportEvent(REFUSE_ORDER_EVENT, eventValue);
    }


    public static void reportSpeedOrder(String eventValue) {
        WirelessSecurity.reportEvent(SPEED_ORDER_EVENT, eventValue);
    }


    public static void reportStartCharge(String eventValue) {
        WirelessSecurity.reportEvent(START_CHARGE_EVENT, eventValue);
    }

    public static void reportStopCharge(String eventValue) {
        WirelessSecurity.reportEvent(STOP_CHARGE_EVENT, eventValue);
    }

    public static void start() {
        WirelessSecurity.start();
    }

    public static void reportSecurityEvent(String eventKey) {
        WirelessSecurity.reportSecurityEvent(eventKey);
    }

    /**
     * Each MotionEvent is passed on as received, with no filtering or copying here.
     */
    public static void reportTouchEvent(MotionEvent event) {
        WirelessSecurity.onTouchEvent(event);
    }


    /**
     * Returns the SDK's answer for param unchanged.
     */
    public static String getSecurityInfo(String param) {
        return WirelessSecurity.getSecurityInfo(param);
    }

}
