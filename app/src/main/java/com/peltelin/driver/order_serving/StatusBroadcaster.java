package com.peltelin.driver.order_serving;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

/** Tells the app's pages, as the broadcast "action_online_state_changed", when the driver starts or ends work. */
public final class StatusBroadcaster {
    public static final String ACTION_ONLINE_STATE_CHANGED = "action_online_state_changed";

    private StatusBroadcaster() {
    }

    public static void register(final Application application) {
        OnlineStateBusinessService.getInstance().addListener(new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean triggeredBySetOnline, Bundle extras) {
                send(true);
            }

            @Override
            public void onEndOff(boolean triggeredBySetOnline, Bundle extras) {
                send(false);
            }

            private void send(boolean online) {
                LocalBroadcastManager.getInstance(application).sendBroadcast(
                        new Intent(ACTION_ONLINE_STATE_CHANGED).putExtra("online", online));
            }
        });
    }
}
