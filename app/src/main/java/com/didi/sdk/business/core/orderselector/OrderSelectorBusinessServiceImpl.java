/*
 * Exposes order-selector features to the rest of the app through the service registry: it launches
 * OrderSelectorActivity, supplies page names for its screens, and holds two LiveData references
 * that outside code sets and reads. isStrivingOrder reads live state from whichever activity is on
 * top instead of storing its own flag.
 */
package com.didi.sdk.business.core.orderselector;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PageNameRegistry;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListSubFragment;
import com.didi.sdk.business.core.orderselector.view.timefence.TimeFenceInterceptFragment;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didichuxing.foundation.service.annotation.ServiceProvider;

@ServiceProvider(serviceClass = OrderSelectorBusinessServiceProvider.class)
public class OrderSelectorBusinessServiceImpl implements OrderSelectorBusinessServiceProvider {
    private static final String TAG = "OrderSelectorBusinessSe";

    @Override
    public void openOrderSelector(Activity context) {
        // The Activity is passed on as a plain Context, so start receives only what a Context
        // offers.
        OrderSelectorActivity.start((Context) context);
    }

    /**
     * Stateless, so one resolver instance is created per service object and returned on every
     * call.
     */
    private final PageNameRegistry.Resolver pageNameResolver = new PageNameResolver();

    @Override
    public PageNameRegistry.Resolver getPageNameResolver() {
        return pageNameResolver;
    }

    @Override
    public void handleEvent(int type, Context context, String value1, String value2, String value3, String value4) {

    }

    /**
     * Stays null until setOrderSelectorStateLiveData is called; the getter hands back whatever
     * reference was last set and never creates one itself.
     */
    private LiveData<OrderSelectorState> orderSelectorStateLiveData;

    @Override
    public LiveData<OrderSelectorState> getOrderSelectorStateLiveData() {
        return orderSelectorStateLiveData;
    }

    @Override
    public void setOrderSelectorStateLiveData(LiveData<OrderSelectorState> stateLiveData) {
        this.orderSelectorStateLiveData = stateLiveData;
    }

    /**
     * Like the state field, this is null until its setter runs and is only stored, never observed,
     * here.
     */
    private LiveData<CyborgDiversionInfo> cyborgDiversionInfoLiveData;

    @Override
    public LiveData<CyborgDiversionInfo> getCyborgDiversionInfoLiveData() {
        return cyborgDiversionInfoLiveData;
    }

    @Override
    public void setCyborgDiversionInfoLiveData(LiveData<CyborgDiversionInfo> diversionInfoLiveData) {
        this.cyborgDiversionInfoLiveData = diversionInfoLiveData;
    }

    @Override
    public boolean isStrivingOrder() {
        LogService.getInstance().info(TAG, "orderselector isStrivingOrder");
        // Only the current top activity is checked, so the answer is false whenever another screen
        // covers the order selector.
        FragmentActivity activity = ActivityService.getInstance().getTopActivity();
        // Both conditions must hold before the cast; a destroyed OrderSelectorActivity also gives
        // false.
        if (activity instanceof OrderSelectorActivity && !ActivityUtils.isDestroyed(activity)) {
            boolean isStrivingOrder = ((OrderSelectorActivity) activity).isStrivingOrder();
            LogService.getInstance().info(TAG, "orderselector activity state is legal, isStrivingOrder: " + isStrivingOrder);
            return isStrivingOrder;
        }
        return false;
    }

    /**
     * Maps order-selector screens to fixed page-name strings and returns null for any activity or
     * fragment it does not recognize.
     */
    private static class PageNameResolver implements PageNameRegistry.Resolver {

        @Override
        public String getPageName(Activity activity) {
            if (activity instanceof OrderSelectorActivity) {
                return "order_selector";
            }
            return null;
        }

        @Override
        public String getPageName(Fragment fragment) {
            // Both the instant list fragment and its sub-fragment report the same page name.
            if (fragment instanceof InstantOrderListFragment
                    || fragment instanceof InstantOrderListSubFragment) {
                return "order_selector_instant_list";
            } else if (fragment instanceof TimeFenceInterceptFragment) {
                return "order_selector_instant_intercept";
            }
            return null;
        }
    }
}
