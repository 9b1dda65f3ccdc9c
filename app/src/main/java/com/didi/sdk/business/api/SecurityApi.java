package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

/** The security reports of the app (order events, touches, security info); its provider is found through the registry. */
public interface SecurityApi {
    void init(Application application);

    void reportGrabOrderJoin(String eventValue);

    void reportGrabOrder(String eventValue);

    void reportRefuseOrder(String eventValue);

    void reportSpeedOrder(String eventValue);

    void reportStartCharge(String eventValue);

    void reportStopCharge(String eventValue);

    String getSecurityInfo(String param);

    TouchListener getTouchListener();

    interface TouchListener {
        void start();

        void reportSecurityEvent(String eventKey);

        void reportTouchEvent(MotionEvent event);
    }
}
