/*
 * Plain stand-in for the DiPush long connection (com.didi.sdk.push), which needs DiDi's push server: it connects
 * at once, keeps what the app sends, and hands the messages given to it (receive, receiveText) to the app's own
 * listeners, as the server would. The listeners bound in META-INF/services/com.didi.sdk.push.PushReceiveListener
 * hear the messages of their key as well.
 */
package com.didi.sdk.push;

import com.didi.sdk.tpush.MessageListener;
import com.didi.sdk.tpush.StatusListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {
    public static final int STATUS_CLOSED = -1;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_KICKED_OFF = -2;

    private static final PushClient CLIENT = new PushClient();

    public final Option option = new Option();
    /** What the app sent: message type and bytes, in order. */
    public final List<Object[]> sent = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<PushReceiveListener<ByteArrayPushResponse>> listeners = new CopyOnWriteArrayList<>();
    private StatusListener statusListener;
    private MessageListener messageListener;
    private boolean connected;
    private long seq;

    public static PushClient getClient() {
        return CLIENT;
    }

    public static final class Option {
        public String host = "";
        public String token = "";
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void registerPushReceiveListener(PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterPushReceiveListener(PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.remove(listener);
    }

    public void startPush(String host, String token) {
        option.host = host;
        option.token = token;
        status(STATUS_CONNECTING);
        connected = true;
        status(STATUS_CONNECTED);
    }

    public void stopPush() {
        connected = false;
        status(STATUS_CLOSED);
    }

    public boolean isConnected() {
        return connected;
    }

    /** The server kicks this device off (another one signed in with the account). */
    public void kickOff() {
        connected = false;
        status(STATUS_KICKED_OFF);
    }

    /** Sends a message; answers its sequence id. */
    public synchronized BigInteger send(int msgType, byte[] data) {
        sent.add(new Object[]{msgType, data});
        return BigInteger.valueOf(++seq);
    }

    /** The server delivers a binary message of a type. */
    @SuppressWarnings("unchecked")
    public void receive(int msgType, byte[] data) {
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        List<PushReceiveListener<ByteArrayPushResponse>> all = new ArrayList<>(listeners);
        for (PushReceiveListener<?> bound : ServiceLoader.load(PushReceiveListener.class)) {
            if (!(bound instanceof PushKey)
                    || ((PushKey) bound).generateKey() == PushKey.Creator.createPushMsgKey(msgType).generateKey()) {
                all.add((PushReceiveListener<ByteArrayPushResponse>) bound);
            }
        }
        for (PushReceiveListener<ByteArrayPushResponse> listener : all) {
            listener.onReceive(response);
        }
    }

    /** The server delivers a text (JSON) message of a type. */
    public void receiveText(int type, String text) {
        if (messageListener != null) {
            messageListener.onTextMessage(type, text);
        }
    }

    private void status(int status) {
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }
}
