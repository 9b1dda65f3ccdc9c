package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.tools.utils.Schedulers;

public class UpdateRequest {

    public void checkUpdate(final String packageName,
                            final NetCallback<NAppUpdateResponse> callback) {
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                final NetRequest request = new NetRequest.Builder().
                        path("dAppUpdate/index").
                        build();
                NetClient.getInstance().send(request, callback);
            }
        });
    }
}
