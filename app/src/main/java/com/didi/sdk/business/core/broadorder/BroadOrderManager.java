package com.didi.sdk.business.core.broadorder;

import android.app.Activity;

import com.didi.sdk.business.api.ActivityGuard;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.filter.FlagFilter;
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The broadcast order in hand: a pushed order is pulled (BroadOrderPuller), then shown. */
public final class BroadOrderManager implements BroadOrderPuller.PullListener {
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();
    private final BroadOrderCache orderCache = new BroadOrderCache();
    private final BroadOrderPuller puller = new BroadOrderPuller(orderCache, this);
    private final OrderFlow orderFlow = new OrderFlow();
    private StriveRecord striveRecord;
    private final List<OrderFilter> filters = new ArrayList<>();
    private final MutableLiveData<BroadOrderResultCancelled> orderCanceledLiveData = new MutableLiveData<>();
    private final MutableLiveData<BroadOrder> orderLiveData = new MutableLiveData<>();
    private volatile OrderFilter orderFilter;

    private BroadOrderManager() {
        filters.add(new FlagFilter());
        for (OrderFilter filter : ServiceLoader.load(OrderFilter.class)) {
            filters.add(filter);
        }
    }

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    /** A new order pushed: unless a filter keeps it away, it becomes the order in hand and is pulled. */
    public void onOrderPushed(BroadOrder order) {
        if (matches(order) != null) {
            return;
        }
        orderCache.setOrder(order);
        BroadOrderTechOmegaUtil.startTrackOrderCacheTimeout(order.mOid);
        puller.handleBroadOrderReceived(order);
    }

    /** The order in hand, if it is the one named, canceled before it was decided: told the pages watching. */
    public void onOrderCanceled(String oid) {
        BroadOrder order = orderCache.getOrder();
        if (order != null && oid != null && oid.equals(order.mOid) && !orderCache.hasResult()) {
            orderCache.setResult();
            orderCanceledLiveData.postValue(new BroadOrderResultCancelled(oid));
        }
    }

    /** The filter that keeps the order away (the one set by setOrderFilter first), or null. */
    public OrderFilter matches(Object order) {
        OrderFilter extra = orderFilter;
        if (extra != null && extra.matches(order)) {
            return extra;
        }
        for (OrderFilter filter : filters) {
            if (filter.matches(order)) {
                return filter;
            }
        }
        return null;
    }

    OrderFilter getOrderFilter() {
        return orderFilter;
    }

    /** The grab flow's own filter condition, asked before the registered filters. */
    void setOrderFilter(OrderFilter orderFilter) {
        this.orderFilter = orderFilter;
    }

    /** The orders that became available to show. */
    LiveData<BroadOrder> getOrderLiveData() {
        return orderLiveData;
    }

    public LiveData<BroadOrderResultCancelled> getOrderCanceledLiveData() {
        return orderCanceledLiveData;
    }

    /** Done with the order in hand (won, lost or refused): its flow ends. */
    public void clearCurrentOrder() {
        orderFlow.stop();
    }

    public BroadOrderCache getOrderCache() {
        return orderCache;
    }

    /** Broadcast orders come while the driver listens (online). */
    boolean isEnabled() {
        return OnlineStateBusinessService.getInstance().isOnline();
    }

    /** Over a page that may show it, shows again the order in hand whose result has not come; true when shown. */
    public boolean tryOpenBroadOrder(Activity activity) {
        BroadOrder order = orderCache.getOrder();
        if (!isEnabled() || order == null || orderCache.hasResult() || ActivityGuard.getInstance().isExcluded(activity)) {
            return false;
        }
        FlavorBroadOrderManager.processBroadOrderToBeShown(order);
        return true;
    }

    /** Shows again the order in hand whose result has not come. */
    void recover(BroadOrder order) {
        if (order != null && !orderCache.hasResult()) {
            FlavorBroadOrderManager.processBroadOrderToBeShown(order);
        }
    }

    synchronized StriveRecord getStriveRecorder() {
        if (striveRecord == null) {
            striveRecord = new StriveRecord();
        }
        return striveRecord;
    }

    OrderFlow getOrderFlow() {
        return orderFlow;
    }

    @Override
    public void onOrderAvailable(BroadOrderPuller puller, BroadOrder order) {
        orderLiveData.postValue(order);
        FlavorBroadOrderManager.processBroadOrderToBeShown(order);
    }

    @Override
    public void onStriveResult(BroadOrderPuller puller, BroadOrderStriveResult striveResult) {
        orderCache.setResult();
    }

    @Override
    public void onStop() {
        orderFlow.stop();
    }

    /** Plays the sound (a raw resource) for the order. */
    void playVoice(BroadOrder order, int rawRes) {
        try (InputStream in = ContextProviderService.getInstance().getAppContext().getResources().openRawResource(rawRes)) {
            TTService.getInstance().play(in.readAllBytes(), 3, null, order.mOid, null);
        } catch (IOException e) {
            LogService.getInstance().error("BroadOrderManager", "playVoice", e);
        }
    }

    /** The flow of the order in hand. */
    final class OrderFlow {
        /** Ends it: the pending requests are dropped and no order is in hand. */
        void stop() {
            BroadOrderTechOmegaUtil.stopTrackOrderCacheTimeout(orderCache.getOrder() == null ? null : orderCache.getOrder().mOid);
            puller.stop();
            orderCache.setOrder(null);
        }
    }
}
