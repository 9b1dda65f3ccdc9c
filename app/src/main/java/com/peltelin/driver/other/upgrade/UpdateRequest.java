/*
 * Sends the update check as a request to the "dAppUpdate/index" API at the configured server URL.
 * The request is built and sent inside a Runnable handed to Schedulers.execute, so the call
 * returns at once, and the parsed NAppUpdateResponse or failure reaches the supplied callback
 * through NetRequestManager.
 */
package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.RequestBuilder;
import com.didi.sdk.tools.utils.Schedulers;
import com.peltelin.driver.util.AppConstants;

public class UpdateRequest {

    public void checkUpdate(final String packageName,
                            final NetRequestCallback<NAppUpdateResponse> callback) {
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                final NetRequest request = new RequestBuilder.Builder().baseUrl(AppConstants.INSTANCE.getSERVER_URL()).
                        apiName("dAppUpdate/index").
                        build();
                NetRequestManager.getInstance().sendRequest(request, callback);
            }
        });
    }
}
