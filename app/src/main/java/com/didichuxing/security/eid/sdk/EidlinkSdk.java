/*
 * Holds one shared EidLinkSE instance in static state. configure sets the connection values that
 * init reads. init builds the instance through EidLinkSEFactory and relays its init result to the
 * caller's listener. release tears everything down. Call configure before init, because a finished
 * init ignores later changes.
 */
package com.didichuxing.security.eid.sdk;

import android.content.Context;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.EidLinkSE;
import com.eidlink.idocr.sdk.EidLinkSEFactory;
import com.eidlink.idocr.sdk.listener.OnEidInitListener;

public class EidlinkSdk {

    public static String appId = "YOUR_APP_ID";

    public static String host = "eidcloudread.eidlink.com";

    public static int secondaryPort = 52302;

    public static int port = 9989;

    private static OnEidInitListener listener;

    public static EidLinkSE sdk;

    private static boolean ready;

    public static void configure(String appId, String host, int secondaryPort, int port) {
        EidlinkSdk.appId = appId;
        EidlinkSdk.host = host;
        EidlinkSdk.secondaryPort = secondaryPort;
        EidlinkSdk.port = port;
    }

    public static void init(Context context, OnEidInitListener listener) {
        // Both conditions must hold before reporting success at once. ready becomes true only in
        // the factory's success callback, so an instance that failed or has not yet confirmed is
        // rebuilt.
        if (ready && sdk != null) {
            if (null!=listener){
                listener.onSuccess();
            }
            return;
        }
        // Kept static so the callback below forwards to whichever listener is stored when it
        // fires. release nulls it, so results arriving after release reach no one.
        EidlinkSdk.listener = listener;
        EidlinkInitParams eidlinkInitParams = new EidlinkInitParams(context, appId, host, port, secondaryPort);
        sdk = EidLinkSEFactory.getEidLinkSE(eidlinkInitParams, new OnEidInitListener() {
            @Override
            public void onSuccess() {
                ready = true;
                if (null != EidlinkSdk.listener) {
                    EidlinkSdk.listener.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                ready = false;
                if (null != EidlinkSdk.listener) {
                    EidlinkSdk.listener.onFailed(errorCode);
                }
            }
        });
    }

    public static void release() {
        ready = false;
        listener = null;
        if (null != sdk) {
            sdk.release();
            sdk = null;
        }
    }

}
