package com.didi.sdk.business.api.serving;

import android.os.Bundle;
import android.os.Parcelable;

import com.didi.sdk.business.api.serving.model.BaseOrder;
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The orders the driver serves: the one in progress, and how serving one starts. */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();
    private final OrderCache orderCache = new OrderCache();
    private final ServingLauncher servingLauncher = new ServingLauncher();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }

    /** The orders known here (the pay push asks it for the order it names). */
    public OrderCache getOrderStore() {
        return orderCache;
    }

    public ServingLauncher getServingLauncher() {
        return servingLauncher;
    }

    /** Whether an order is in progress. */
    public boolean isServing() {
        return orderCache.getOrderInProgress() != null;
    }

    public static final class OrderCache {
        private volatile BaseOrder orderInProgress;
        private final Map<String, String> serialOids = new ConcurrentHashMap<>();

        public BaseOrder getOrderInProgress() {
            return orderInProgress;
        }

        /** The order in progress when its id is oid, else null. */
        public BaseOrder getOrderById(String oid) {
            BaseOrder order = orderInProgress;
            return order != null && order.getOrderId().equals(oid) ? order : null;
        }

        public String getCurrentOid() {
            BaseOrder order = orderInProgress;
            return order == null ? null : order.getOrderId();
        }

        /** Keeps the serial order taken while the order oldOid runs. */
        public void saveSerialOid(String oldOid, String serialOid) {
            if (oldOid != null && serialOid != null) {
                serialOids.put(oldOid, serialOid);
            }
        }
    }

    public final class ServingLauncher {
        /** Told when the serving of the order started. */
        public interface Callback {
            void onStarted(String oid);
        }

        /** Starts serving the order: it becomes the order in progress (its type from the trip info's topSpeed). */
        public void startServing(String oid, boolean recover, Bundle tripInfo, Callback callback) {
            Parcelable topSpeed = tripInfo == null ? null : tripInfo.getParcelable("topSpeed");
            int orderType = topSpeed instanceof TopSpeedInfo ? ((TopSpeedInfo) topSpeed).orderType : 0;
            orderCache.orderInProgress = new BaseOrder(oid, orderType);
            if (callback != null) {
                callback.onStarted(oid);
            }
        }
    }
}
