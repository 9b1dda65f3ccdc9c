/*
 * Exposes an order's id, city, title, code, start and end points, plus numeric level, priority,
 * distance and count, and boolean kind flags; it also carries the constant pageTwo.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

import com.didi.sdk.business.api.MapServiceProvider;

public interface BroadOrder {
    int pageTwo = 2;

    int getLevel();

    boolean isExpress();

    boolean isCarpool();

    boolean isPoolOrder();

    boolean isSerialOrder();

    boolean isUrgent();

    boolean isPageLimited();

    String getOrderId();

    String getCityName();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    int getCount();

    int getPriority();

    int getDistance();

    boolean isBookable();

    boolean isNewOrder();

    String getTitle();

    int getCode();
}
