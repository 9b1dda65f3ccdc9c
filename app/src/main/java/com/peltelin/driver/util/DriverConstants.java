package com.peltelin.driver.util;

import com.didi.sdk.business.api.Components;
import com.didi.sdk.business.api.ServiceFacade;

/** The app's constants: the component under which the app's own lifecycle facade is registered. */
public final class DriverConstants {
    public static final Components.Component<ServiceFacade> SERVICE_KEY =
            new Components.Mediator().create("driver_application", ServiceFacade.class);

    private DriverConstants() {
    }
}
