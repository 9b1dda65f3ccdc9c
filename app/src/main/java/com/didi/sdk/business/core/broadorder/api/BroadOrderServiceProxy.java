/*
 * Singleton front for the BroadOrderService implementation found by ServiceLoader, resolved once
 * when the instance is built. Every method reads the delegate and forwards the call. With no
 * delegate, setters do nothing, boolean methods return false, and object methods such as the
 * order, LiveData, filter, key and rush config return null. Callers should therefore null-check
 * those results.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.RushConfigApi;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.math.BigInteger;

/**
 * Forwards to the loaded {@link BroadOrderService}; returns defaults when none is registered.
 */
public final class BroadOrderServiceProxy implements BroadOrderService {
    /**
     * Looked up only once, during holder class initialisation; a null result stays null for the
     * life of the process.
     */
    private final BroadOrderService delegate = (BroadOrderService) ServiceLoader.load(BroadOrderService.class).get();

    private BroadOrderServiceProxy() {
    }

    public static BroadOrderServiceProxy getInstance() {
        return ProxyHolder.INSTANCE;
    }

    /**
     * Lazy holder: the class is initialised, and the service looked up, on the first getInstance
     * call. The JVM runs that initialisation only once, even with several threads.
     */
    private static final class ProxyHolder {
        static final BroadOrderServiceProxy INSTANCE = new BroadOrderServiceProxy();
    }

    /**
     * 设置抢单逻辑中的订单过滤条件
     */
    @Override
    public void setOrderFilter(OrderFilter orderFilter) {
        BroadOrderService delegate = this.delegate;
        if (delegate != null) {
            delegate.setOrderFilter(orderFilter);
        }
    }

    @Override
    public OrderFilter getOrderFilter() {
        BroadOrderService delegate = this.delegate;
        return delegate != null ? delegate.getOrderFilter() : null;
    }

    @Override
    public boolean isEnabled() {
        BroadOrderService delegate = this.delegate;
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public BroadOrder getOrder() {
        BroadOrderService delegate = this.delegate;
        return delegate != null ? delegate.getOrder() : null;
    }

    @Override
    public LiveData<BroadOrder> getOrderLiveData() {
        BroadOrderService delegate = this.delegate;
        return delegate != null ? delegate.getOrderLiveData() : null;
    }

    @Override
    public boolean tryOpenBroadOrder(Activity activity) {
        BroadOrderService delegate = this.delegate;
        // Returns false both when no service is registered and when the delegate declines to open,
        // so callers cannot tell the two cases apart.
        return delegate != null && delegate.tryOpenBroadOrder(activity);
    }

    @Override
    public boolean tryOpenBroadOrderWithIntent(FragmentActivity activity, Intent dispatchParam) {
        BroadOrderService delegate = this.delegate;
        return delegate != null && delegate.tryOpenBroadOrderWithIntent(activity, dispatchParam);
    }

    @Override
    public BigInteger computeOrderKey(BroadOrder order, int orderTab) {
        BroadOrderService delegate = this.delegate;
        // Null when no service is registered, so the key must not be used without a check.
        return delegate != null ? delegate.computeOrderKey(order, orderTab) : null;
    }

    /**
     * 重置拉单类型
     */
    @Override
    public void setPullType(int pullType) {
        BroadOrderService delegate = this.delegate;
        if (delegate != null) {
            delegate.setPullType(pullType);
        }
    }

    @Override
    public RushConfigApi.RushConfig getRushConfig() {
        BroadOrderService delegate = this.delegate;
        return delegate != null ? delegate.getRushConfig() : null;
    }
}
