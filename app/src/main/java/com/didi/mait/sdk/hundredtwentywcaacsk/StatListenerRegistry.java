/*
 * Holds one static, thread-safe map from event name to listener, and passes each dispatched
 * event's url and attributes to the listener registered under that name, if there is one.
 */
package com.didi.mait.sdk.hundredtwentywcaacsk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatListenerRegistry {
    public interface EventListener {
        void onEvent(String event, Map<String, Object> attrs);
    }

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static void registerListener(String event, EventListener listener) {
        // The first registration for an event wins; later ones and null listeners are ignored.
        if (listeners.containsKey(event) || (listener == null)) return;
        listeners.put(event, listener);
    }

    public static void dispatchEvent(String event, String url, Map<String, Object> attrs) {
        EventListener listener = listeners.get(event);
        if (listener != null) listener.onEvent(url, attrs);
    }
}
