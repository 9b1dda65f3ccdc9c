package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/** A rule that keeps a broadcast order from the driver: {@link #matches} true means suppress. */
public interface OrderFilter {
    boolean matches(Object target);

    DriverOrderFilterType getFilterType();

    /** The listen settings to report with the order, or null. */
    OrderConfig getOrderConfig();
}
