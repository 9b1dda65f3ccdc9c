package com.didi.sdk.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands events to the registered targets that are {@link Receiver}s.
 */
public abstract class EventDispatcher {

    public interface Receiver {
        void onReceive(Event event);
    }

    private final List<Object> targets = new CopyOnWriteArrayList<>();

    public abstract void registerEvent(Object target);

    public abstract void unregisterEvent(Object target);

    protected abstract void handleEvent(Event event);

    protected void register(Object target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    protected void unregister(Object target) {
        targets.remove(target);
    }

    protected void dispatchEvent(Event event) {
        for (Object target : targets) {
            if (target instanceof Receiver) {
                ((Receiver) target).onReceive(event);
            }
        }
    }
}
