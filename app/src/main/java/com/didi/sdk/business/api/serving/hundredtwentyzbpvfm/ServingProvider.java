/*
 * Read-only view of the current serving order: state flags, its id, start and end POIs, product
 * data and a Ticker for elapsed time. It extends a serving callback and an order-info contract, so
 * implementations must satisfy both.
 */
package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServingCallbacks;

public interface ServingProvider
        extends ServingCallbacks.ServingCallback,
        IMServiceProvider.OrderInfoProvider {

    /**
     * ENABLED and ACTIVE share the value 1, so a raw int cannot tell which constant was meant.
     */
    int ENABLED = 1;
    int DISABLED = 0;

    int ACTIVE = 1;

    boolean isServing();

    boolean isPaused();

    boolean isOrderReady();

    /**
     * Redeclared from a super-interface; the override adds no new contract.
     */
    @Override
    int getOrderStatus();

    boolean isSynced();

    boolean isLocked();

    boolean isRouteValid();

    boolean isExpired();

    boolean isDriverOnline();

    String getOrderId();

    MapServiceProvider.Poi getStartPoi();

    boolean isArrived();

    boolean isCancelable();

    boolean isRated();

    MapServiceProvider.Poi getEndPoi();

    Ticker getTicker();

    int getCode();

    boolean isPickedUp();

    boolean isWaiting();

    boolean isNavigating();

    String getProductName();

    boolean isShared();

    @Override
    int getProductId();

    boolean isPriceConfirmed();

    boolean isCharged();

    int getServingType();

    interface Ticker {

        long getElapsedMillis();

        boolean isExpired();
    }
}
