/*
 * Service-provider contract for a push channel: lifecycle control (init, start, stop, pause,
 * resume, reset), connection handling (connect, retry, disconnect, getConnection), listener and
 * receiver registration in add/remove pairs, and four send variants that differ only in payload
 * form. ResultCode gathers the int codes shared by callers.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushMessage;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.StatusListener;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The annotation marks this as an interface whose implementation is supplied through the
 * foundation SPI framework rather than constructed directly.
 */
@ServiceProviderInterface
public interface PushService
{
    /**
     * Values are neither contiguous nor grouped strictly by meaning; the 2000s hold connection,
     * auth and session states, so compare against the named constants rather than numeric ranges.
     */
    public static interface ResultCode
    {
        public int OK = 0;
        public int FAILURE = 1;
        public int UNKNOWN = 2;
        public int INTERNAL_ERROR = 3;
        public int RETRY_LATER = 4;
        public int SERVICE_UNAVAILABLE = 111;
        public int INVALID_PARAM = 22;
        public int MISSING_PARAM = 13;
        public int BAD_RESPONSE = 202;
        public int CONNECT_SUCCESS = 2000;
        public int CONNECT_FAILED = 2001;
        public int DISCONNECTED = 2002;
        public int AUTH_FAILED = 2050;
        public int PUSH_DISABLED = 2051;
        public int QUOTA_EXCEEDED = 2060;
        public int TOKEN_INVALID = 2070;
        public int LOGIN_REQUIRED = 2071;
        /**
         * NOT_LOGGED_IN sits out of order at 2089, between 2071 and 2072.
         */
        public int NOT_LOGGED_IN = 2089;
        public int NETWORK_ERROR = 2072;
        public int PUSH_PAUSED = 2073;
        public int RECONNECTING = 2074;
        public int SESSION_EXPIRED = 2075;
        public int DEVICE_OFFLINE = 2076;
        public int ACK_REQUIRED = 301;
        public int ACK_TIMEOUT = 303;
        public int MESSAGE_TOO_LARGE = 54;
        public int PAYLOAD_TOO_LARGE = 35;
    }

    void init();

    boolean isPushEnabled();

    void addStatusListener(StatusListener listener);

    /**
     * Each add method here has a matching remove method below that takes the same instance.
     */
    void addListener(PushListener listener);

    void registerReceiver(BroadcastReceiver receiver);

    void addTypeCallback(TypeCallback<?> callback);

    void addCommonListener(CommonDiPushListener listener);

    void removeTypeCallback(TypeCallback<?> callback);

    void removeListener(PushListener listener);

    void removeCommonListener(CommonDiPushListener listener);

    void addDpushListener(DpushMessage listener);

    void removeDpushListener(DpushMessage listener);

    void removeStatusListener(StatusListener listener);

    void removeTopic(String topic);

    void enablePush(boolean enable);

    /**
     * 是否正在运行
     */
    boolean isRunning();

    void unbindConnection(Connection con);

    void unregisterReceiver(BroadcastReceiver receiver);

    void sendBroadcast(Intent intent);

    void start();

    void stop();

    void pause();

    void resume();

    void reset();

    void connect();

    void retry();

    void disconnect();

    Connection getConnection();

    void setDebug(boolean isDebug);

    String getConfigValue(Context context, String key);

    /**
     * sendMessage, sendBinary, sendBytes and sendTyped each return a BigInteger for the sent
     * request; sendTyped keys the body by MsgType instead of a raw int request type.
     */
    BigInteger sendMessage(int requestType, Message bodyMessage);


    BigInteger sendBinary(int requestType, BinaryMsg binaryMsg);

    BigInteger sendBytes(int requestType, byte[] payload);

    BigInteger sendTyped(MsgType type, Message bodyMessage);

    boolean isConnected();

    void clearQueue();
}
