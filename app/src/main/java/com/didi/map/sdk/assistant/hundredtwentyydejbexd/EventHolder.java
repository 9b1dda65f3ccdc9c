/*
 * Builds one shared EventBus when the class loads, with EventSubscriberIndex added, and hands that
 * same instance out through getBus.
 */
package com.didi.map.sdk.assistant.hundredtwentyydejbexd;

import org.greenrobot.eventbus.EventBus;

public class EventHolder {
    private static final EventBus BUS = EventBus.builder().addIndex(new EventSubscriberIndex()).build();

    public static EventBus getBus() {
        return BUS;
    }
}
