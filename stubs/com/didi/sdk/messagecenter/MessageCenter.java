/*
 * Plain stand-in for the vendor push centre (com.didi.sdk.messagecenter), which needs the phone makers' push
 * servers: it keeps the handlers the app registers and hands them the messages given to it (passThrough, click),
 * as the vendor SDK would.
 */
package com.didi.sdk.messagecenter;

import android.content.Context;

import com.didi.sdk.messagecenter.model.ExternalMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageCenter {
    private static final Map<Class<?>, ExternalMessage.Handler> HANDLERS = new ConcurrentHashMap<>();
    private static Config config;
    private static String user = "";
    private static boolean connected;

    private MessageCenter() {
    }

    public static final class Config {
        public final String channelId;

        public Config(String channelId) {
            this.channelId = channelId;
        }
    }

    public static void init(Context context) {
    }

    public static void setConfig(Config c) {
        config = c;
    }

    public static Registrar with(Object owner) {
        return new Registrar();
    }

    public static final class Registrar {
        private Class<?> type;

        public Registrar of(Class<?> type) {
            this.type = type;
            return this;
        }

        public void register(ExternalMessage.Handler handler) {
            HANDLERS.put(type, handler);
        }
    }

    public static void unregister(Class<?> type) {
        HANDLERS.remove(type);
    }

    public static void start() {
        connected = true;
    }

    public static void stop() {
        connected = false;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static String user() {
        return user;
    }

    public static void setUser(String u) {
        user = u;
    }

    /** The vendor delivers a pass-through message. */
    public static void passThrough(ExternalMessage<?> message) {
        ExternalMessage.Handler handler = HANDLERS.get(ExternalMessage.class);
        if (handler != null) {
            handler.onPassThroughMessageArrive(message);
        }
    }

    /** The user clicks a vendor notification. */
    public static void click(ExternalMessage<?> message) {
        ExternalMessage.Handler handler = HANDLERS.get(ExternalMessage.class);
        if (handler != null) {
            handler.onMessageClick(message);
        }
    }
}
