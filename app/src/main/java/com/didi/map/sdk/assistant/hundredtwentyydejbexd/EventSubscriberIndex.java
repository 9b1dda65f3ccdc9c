/*
 * Supplies EventBus with prebuilt subscriber metadata so it can find handler methods without
 * scanning classes by reflection. A static block fills a map keyed by subscriber class once, and
 * EventBus queries it through getSubscriberInfo when an object registers.
 */
package com.didi.map.sdk.assistant.hundredtwentyydejbexd;

import com.didi.map.sdk.assistant.AssistantEventReceiver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * 通过此类的subscriberinfomap map可以看到，此index主要是订阅多个事件
 */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

    static {
        subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();

        // Declares that AssistantEventReceiver handles ActionEvent in actionExecuteResult and
        // NeedRestartEvent in needRestart; the true flag lets EventBus also check superclasses.
        putSubscriberInfo(new SimpleSubscriberInfo(AssistantEventReceiver.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("actionExecuteResult", ActionEvent.class),
            new SubscriberMethodInfo("needRestart", NeedRestartEvent.class),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes absent from the map yield null, and EventBus then falls back to finding their
        // handlers by reflection.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
