/*
 * Implements SecurityApi and registers it through the ServiceProvider annotation, so consumers
 * reach it by that interface. Every method delegates to the static SecurityReportHelper.
 * Touch-related calls are grouped into a nested listener that is held in a single field. Apart
 * from that listener, the class keeps no state.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityApi;

@com.didichuxing.foundation.service.annotation.ServiceProvider(serviceClass = SecurityApi.class)
public class SecurityReportImpl implements SecurityApi {

    /**
     * Created once per instance and returned by getTouchListener, so repeated calls on the same
     * instance share one listener.
     */
    private final SecurityApi.TouchListener touchListener = new SecurityReportImpl.TouchListener();

    @Override
    public void init(Application application) {
        // The only path here that sets up the SDK callback and launch; the report methods do not
        // trigger it themselves.
        SecurityReportHelper.init(application);
    }

    @Override
    public void reportGrabOrderJoin(String eventValue) {
        SecurityReportHelper.reportGrabOrderJoin(eventValue);
    }

    @Override
    public void reportGrabOrder(String eventValue) {
        SecurityReportHelper.reportGrabOrder(eventValue);
    }

    @Override
    public void reportRefuseOrder(String eventValue) {
        SecurityReportHelper.reportRefuseOrder(eventValue);
    }

    @Override
    public void reportSpeedOrder(String eventValue) {
        SecurityReportHelper.reportSpeedOrder(eventValue);
    }

    @Override
    public void reportStartCharge(String eventValue) {
        SecurityReportHelper.reportStartCharge(eventValue);
    }

    @Override
    public void reportStopCharge(String eventValue) {
        SecurityReportHelper.reportStopCharge(eventValue);
    }

    @Override
    public String getSecurityInfo(String param) {
        return SecurityReportHelper.getSecurityInfo(param);
    }

    @Override
    public SecurityApi.TouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Static nested class, so it holds no reference to the outer instance. It routes start,
     * security-event keys and touch events to the helper.
     */
    static class TouchListener implements SecurityApi.TouchListener {

        @Override
        public void start() {
            SecurityReportHelper.start();
        }

        @Override
        public void reportSecurityEvent(String eventKey) {
            SecurityReportHelper.reportSecurityEvent(eventKey);
        }

        @Override
        public void reportTouchEvent(MotionEvent event) {
            SecurityReportHelper.reportTouchEvent(event);
        }

    }
}
