package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.PageNameRegistry;
import com.didi.sdk.business.core.orderselector.CyborgDiversionInfo;
import com.didi.sdk.business.core.orderselector.OrderSelectorState;

/** The order selector (the page listing orders the driver can grab), found through ServiceFactory. */
public interface OrderSelectorBusinessServiceProvider {
    void openOrderSelector(Activity context);

    PageNameRegistry.Resolver getPageNameResolver();

    void handleEvent(int type, Context context, String value1, String value2, String value3, String value4);

    LiveData<OrderSelectorState> getOrderSelectorStateLiveData();

    void setOrderSelectorStateLiveData(LiveData<OrderSelectorState> stateLiveData);

    LiveData<CyborgDiversionInfo> getCyborgDiversionInfoLiveData();

    void setCyborgDiversionInfoLiveData(LiveData<CyborgDiversionInfo> diversionInfoLiveData);

    boolean isStrivingOrder();
}
