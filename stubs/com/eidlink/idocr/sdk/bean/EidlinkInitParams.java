/*
 * Plain stand-in for the eidlink eID SDK (NFC reading of ID cards through the eidlink cloud, not had here): what it starts with.
 */
package com.eidlink.idocr.sdk.bean;

import android.content.Context;

public class EidlinkInitParams {
    public final Context context;
    public final String appId;
    public final String host;
    public final int port;
    public final int secondaryPort;

    public EidlinkInitParams(Context context, String appId, String host, int port, int secondaryPort) {
        this.context = context;
        this.appId = appId;
        this.host = host;
        this.port = port;
        this.secondaryPort = secondaryPort;
    }
}
