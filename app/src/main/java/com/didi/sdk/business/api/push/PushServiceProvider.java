package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener;
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener;
import com.didi.sdk.business.api.hundredtwentyydejbexd.OnStartPushListener;
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig;
import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.didichuxing.foundation.service.ServiceFactory;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The push: the DiPush long connection and the vendors' push, their listeners, and what the app sends on the
 * connection. getInstance() answers the registered provider.
 */
public interface PushServiceProvider {
    static PushServiceProvider getInstance() {
        return ServiceFactory.createService(PushServiceProvider.class).getService();
    }

    void init(PushConfig pushConfig);

    PushConfig getPushConfig();

    void release();

    void startPush();

    void startPush(boolean isOffline);

    default void connect() { startPush(); }

    default void refresh() { startPush(); }

    default void uploadOffline(boolean isOffline) { startPush(isOffline); }

    void stopPush();

    boolean isPushConnected();

    void startDiPush();

    void startDiPush(boolean isOffline);

    void stopDiPush();

    boolean isDiPushConnected();

    void showDiPushConnectedNotification();

    void showDiPushConnectingNotification();

    void clearAllDiPushNotification();

    void unregisterDiPushListener(AbsPushRcvDataListener listener);

    void registerDiPushListener(AbsPushRcvDataListener listener);

    void unregisterCommonDiPushListener(CommonDiPushListener listener);

    void registerCommonDiPushListener(CommonDiPushListener listener);

    void unregisterDmcDiPushListener(DmcDiPushListener<?> listener);

    void registerDmcDiPushListener(DmcDiPushListener<?> listener);

    void unregisterDiPushConnectStateListener(IConnectionRspListener listener);

    void registerDiPushConnectStateListener(IConnectionRspListener listener);

    void unregisterDiPushOnStartListener(OnStartPushListener listener);

    void registerDiPushOnStartListener(OnStartPushListener listener);

    void registerDiPushOnlineReceiver(BroadcastReceiver receiver);

    void registerDiPushOfflineReceiver(BroadcastReceiver receiver);

    BigInteger sendMessage(MsgType msgType, Message msg);

    BigInteger sendMessage(int msgType, Message msg);

    BigInteger sendMessage(int msgType, BinaryMsg msg);

    BigInteger sendMessage(int msgType, byte[] bytes);

    void startThirdPartyPush();

    void stopThirdPartyPush();

    boolean isThirdPartyPushConnected();

    void handleThirdPartyJump(Intent intent);

    void handleThirdPartyJump(String msgJsonStr);

    String getThirdPartyPushId(Context context, String pushKey);
}
