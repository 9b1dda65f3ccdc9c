package com.didi.sdk.business.core.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.RushConfigApi;
import com.didi.sdk.business.core.broadorder.api.BroadOrderService;
import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import java.math.BigInteger;

/** The broad-order facade (BroadOrderServiceProxy) over BroadOrderManager. */
public class BroadOrderServiceImpl implements BroadOrderService {
    private final BroadOrderManager manager = BroadOrderManager.getInstance();

    @Override
    public RushConfigApi.RushConfig getRushConfig() {
        return null;
    }

    @Override
    public LiveData<BroadOrder> getOrderLiveData() {
        return manager.getOrderLiveData();
    }

    @Override
    public boolean isEnabled() {
        return manager.isEnabled();
    }

    @Override
    public BroadOrder getOrder() {
        return manager.getOrderCache().getOrder();
    }

    @Override
    public OrderFilter getOrderFilter() {
        return manager.getOrderFilter();
    }

    /** No file says how an order's key is made. */
    @Override
    public BigInteger computeOrderKey(BroadOrder order, int orderTab) {
        return null;
    }

    @Override
    public void setOrderFilter(OrderFilter orderFilter) {
        manager.setOrderFilter(orderFilter);
    }

    @Override
    public boolean tryOpenBroadOrder(Activity activity) {
        return manager.tryOpenBroadOrder(activity);
    }

    @Override
    public boolean tryOpenBroadOrderWithIntent(FragmentActivity activity, Intent dispatchParam) {
        return manager.tryOpenBroadOrder(activity);
    }

    /** The order in hand is pulled again with this type. */
    @Override
    public void setPullType(int pullType) {
        BroadOrder order = manager.getOrderCache().getOrder();
        if (order != null) {
            order.mPullType = pullType;
        }
    }
}
