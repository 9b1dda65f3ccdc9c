/*
 * Gives one process-wide PushApi that looks up the real push implementation once at construction
 * and forwards every call to it. These calls cover the connection lifecycle (init, connect, pause,
 * resume, reconnect, disconnect, stop), paired add and remove registration of listeners and
 * receivers, and sending typed, binary or raw messages. When the lookup found nothing, void calls
 * return silently, state queries report false, and sends and getters return null. Callers
 * therefore get no exception from a missing service here, but they must handle those defaults.
 */
package com.didi.sdk.business.api.hundredtwentyydejbexd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.StatusListener;
import com.didichuxing.foundation.service.ServiceFactory;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Forwards every call to the registered {@link PushApi} service, if any.
 */
public final class PushManager implements PushApi {

    /**
     * INSTANCE is created on the first getInstance call, and class initialization guarantees a
     * single instance and a single lookup, even when several threads make that first call at once.
     */
    private static final class SingletonHolder {
        static final PushManager INSTANCE = new PushManager();
    }

    public static final PushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Resolved once and final, so if it starts null, every method below stays a no-op or returns a
     * default for the life of the process.
     */
    private final PushApi delegate;

    private PushManager() {
        // getService() may yield null, and the null checks in each method depend on this being the
        // only place delegate is set.
        delegate = ServiceFactory.createService(PushApi.class).getService();
    }

    /**
     * Skipped silently without a delegate, so callers cannot tell a skipped unbind from a
     * completed one.
     */
    @Override
    public final void unbindConnection(PushConfig config) {
        if (delegate != null) {
            delegate.unbindConnection(config);
        }
    }

    @Override
    public final PushConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void init() {
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public final void setDebug(boolean debug) {
        if (delegate != null) {
            delegate.setDebug(debug);
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final boolean isConnected() {
        // Short-circuits to false without a delegate, so a missing service reads the same as a
        // disconnected one.
        return null != delegate && delegate.isConnected();
    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final void setAutoReconnect(boolean autoReconnect) {
        if (delegate != null) {
            delegate.setAutoReconnect(autoReconnect);
        }
    }

    @Override
    public final void clearAll() {
        if (delegate != null) {
            delegate.clearAll();
        }
    }

    @Override
    public final boolean isRunning() {
        return null != delegate && delegate.isRunning();
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final void retry() {
        if (delegate != null) {
            delegate.retry();
        }
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }
    }

    @Override
    public final boolean isPushEnabled() {
        // Returns false both when the delegate reports push disabled and when no service was
        // found.
        return null != delegate && delegate.isPushEnabled();
    }

    @Override
    public final void removeDpushMessage(AbsPushRcvDataListener dpushMessage) {
        if (delegate != null) {
            delegate.removeDpushMessage(dpushMessage);
        }
    }

    /**
     * The registration is dropped when delegate is null, and the matching remove is then also a
     * no-op, so add and remove stay balanced either way.
     */
    @Override
    public final void addDpushMessage(AbsPushRcvDataListener dpushMessage) {
        if (delegate != null) {
            delegate.addDpushMessage(dpushMessage);
        }
    }

    @Override
    public final void removeDpushCallback(CommonDiPushListener dpushCallback) {
        if (delegate != null) {
            delegate.removeDpushCallback(dpushCallback);
        }
    }

    @Override
    public final void addDpushCallback(CommonDiPushListener dpushCallback) {
        if (delegate != null) {
            delegate.addDpushCallback(dpushCallback);
        }
    }

    @Override
    public final void removeTypeCallback(DmcDiPushListener<?> callback) {
        if (delegate != null) {
            delegate.removeTypeCallback(callback);
        }
    }

    /**
     * The wildcard accepts a listener for any message type, and the type parameter is not checked
     * here.
     */
    @Override
    public final void addTypeCallback(DmcDiPushListener<?> callback) {
        if (delegate != null) {
            delegate.addTypeCallback(callback);
        }
    }

    @Override
    public final void removeStatusListener(StatusListener listener) {
        if (delegate != null) {
            delegate.removeStatusListener(listener);
        }
    }

    @Override
    public final void addStatusListener(StatusListener listener) {
        if (delegate != null) {
            delegate.addStatusListener(listener);
        }
    }

    @Override
    public final void removeListener(OnStartPushListener listener) {
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }

    @Override
    public final void addListener(OnStartPushListener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver broadcastReceiver) {
        // This follows the same rule as the listener methods: without a delegate the receiver is
        // not registered by this class.
        if (delegate != null) {
            delegate.registerReceiver(broadcastReceiver);
        }
    }

    /**
     * A null return at least means that no delegate exists, so callers that use the returned
     * BigInteger must check it for null before calling its methods.
     */
    @Override
    public final BigInteger sendTyped(MsgType messageType, Message message) {
        return delegate != null ? delegate.sendTyped(messageType, message) : null;
    }

    /**
     * sendMessage, sendBinary and sendBytes take a raw int message type, unlike sendTyped's
     * MsgType, and this class makes no range check on it.
     */
    @Override
    public final BigInteger sendMessage(int messageType, Message message) {
        return delegate != null ? delegate.sendMessage(messageType, message) : null;
    }

    @Override
    public final BigInteger sendBinary(int messageType, BinaryMsg message) {
        return delegate != null ? delegate.sendBinary(messageType, message) : null;
    }

    @Override
    public final BigInteger sendBytes(int messageType, byte[] bodyBytes) {
        return delegate != null ? delegate.sendBytes(messageType, bodyBytes) : null;
    }

    /**
     * Like the other void calls, the intent is dropped silently when no delegate exists.
     */
    @Override
    public final void sendBroadcast(Intent intent) {
        if (delegate != null) {
            delegate.sendBroadcast(intent);
        }
    }

    @Override
    public final void removeTopic(String topic) {
        if (delegate != null) {
            delegate.removeTopic(topic);
        }
    }

    @Override
    public final String getConfigValue(Context context, String paramName) {
        // Returns null without a delegate, whatever paramName is; otherwise context and paramName
        // go to the delegate unchanged.
        return delegate != null ? delegate.getConfigValue(context, paramName) : null;
    }
}
