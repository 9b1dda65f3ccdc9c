/*
 * Plain stand-in for the wireless security SDK (com.didi.security.wireless): what it asks of the app.
 */
package com.didi.security.wireless.adapter;

public interface SecurityCallback {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int status);
}
