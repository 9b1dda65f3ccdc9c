package com.didi.sdk.business.api.hundredtwentyydejbexd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.StatusListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The push service PushManager forwards to: its connection, listeners and what it sends.
 */
public interface PushApi {
    void unbindConnection(PushConfig config);

    PushConfig getConfig();

    void connect();

    void init();

    void setDebug(boolean debug);

    void disconnect();

    boolean isConnected();

    void resume();

    void setAutoReconnect(boolean autoReconnect);

    void clearAll();

    boolean isRunning();

    void stop();

    void flush();

    void retry();

    void pause();

    void reconnect();

    boolean isPushEnabled();

    void removeDpushMessage(AbsPushRcvDataListener dpushMessage);

    void addDpushMessage(AbsPushRcvDataListener dpushMessage);

    void removeDpushCallback(CommonDiPushListener dpushCallback);

    void addDpushCallback(CommonDiPushListener dpushCallback);

    void removeTypeCallback(DmcDiPushListener<?> callback);

    void addTypeCallback(DmcDiPushListener<?> callback);

    void removeStatusListener(StatusListener listener);

    void addStatusListener(StatusListener listener);

    void removeListener(OnStartPushListener listener);

    void addListener(OnStartPushListener listener);

    void unregisterReceiver(BroadcastReceiver broadcastReceiver);

    void registerReceiver(BroadcastReceiver broadcastReceiver);

    BigInteger sendTyped(MsgType messageType, Message message);

    BigInteger sendMessage(int messageType, Message message);

    BigInteger sendBinary(int messageType, BinaryMsg message);

    BigInteger sendBytes(int messageType, byte[] bodyBytes);

    void sendBroadcast(Intent intent);

    void removeTopic(String topic);

    String getConfigValue(Context context, String paramName);
}
