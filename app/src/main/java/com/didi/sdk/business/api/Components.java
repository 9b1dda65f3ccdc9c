package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The app's components: each module's {@link Mediator.Initializer} (listed in the service registry) names its
 * components through the mediator when the app sets them up ({@link #init()}).
 */
public final class Components {
    private static final Mediator MEDIATOR = new Mediator();

    private Components() {
    }

    public static void init() {
        for (Mediator.Initializer initializer : ServiceLoader.load(Mediator.Initializer.class)) {
            initializer.onInit(MEDIATOR);
        }
    }

    public static final class Mediator {
        public <T> Component<T> create(String name, Class<T> type) {
            return new Component<>(name, type);
        }

        public interface Initializer {
            void onInit(Mediator mediator);
        }
    }

    /** A component: its name and the interface it serves, answered by the implementation the registry lists for it. */
    public static final class Component<T> {
        final String name;
        final Class<T> type;

        Component(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }

        /** The first implementation of the interface listed in the service registry, or null. */
        public T get() {
            return ServiceLoader.load(type).get();
        }
    }
}
