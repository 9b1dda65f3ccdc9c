package com.didichuxing.security.eid.sdk;

import android.content.Context;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.hundredtwentyzbpvfm.hundredtwentymlftd;

public class EidlinkSdk {

    public static String appId = "YOUR_APP_ID";

    public static String host = "eidcloudread.eidlink.com";

    public static int secondaryPort = 52302;

    public static int port = 9989;

    private static hundredtwentymlftd listener;

    public static com.eidlink.idocr.sdk.hundredtwentyydejbexd_2 sdk;

    private static boolean ready;

    public static void configure(String appId, String host, int secondaryPort, int port) {
        EidlinkSdk.appId = appId;
        EidlinkSdk.host = host;
        EidlinkSdk.secondaryPort = secondaryPort;
        EidlinkSdk.port = port;
    }

    public static void init(Context context, hundredtwentymlftd listener) {
        if (ready && sdk != null) {
            if (null!=listener){
                listener.hundredtwentyzbpvfm();
            }
            return;
        }
        EidlinkSdk.listener = listener;
        EidlinkInitParams eidlinkInitParams = new EidlinkInitParams(context, appId, host, port, secondaryPort);
        sdk = com.eidlink.idocr.sdk.hundredtwentymlftd.hundredtwentyzbpvfm(eidlinkInitParams, new hundredtwentymlftd() {
            @Override
            public void hundredtwentyzbpvfm() {
                ready = true;
                if (null != EidlinkSdk.listener) {
                    EidlinkSdk.listener.hundredtwentyzbpvfm();
                }
            }

            @Override
            public void hundredtwentyzbpvfm(int errorCode) {
                ready = false;
                if (null != EidlinkSdk.listener) {
                    EidlinkSdk.listener.hundredtwentyzbpvfm(errorCode);
                }
            }
        });
    }

    public static void release() {
        ready = false;
        listener = null;
        if (null != sdk) {
            sdk.hundredtwentyydejbexd();
            sdk = null;
        }
    }

}
