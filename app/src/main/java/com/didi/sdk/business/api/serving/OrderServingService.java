package com.didi.sdk.business.api.serving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.didi.sdk.business.api.serving.model.BaseOrder;
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.peltelin.driver.order_serving.repository.TripInfoRepository;
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The orders the driver serves: the one in progress, and how serving one starts. */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();
    private final OrderCache orderCache = new OrderCache();
    private final ServingLauncher servingLauncher = new ServingLauncher();
    private final List<OrderListener> listeners = new CopyOnWriteArrayList<>();
    /** Ends the order in progress the driver canceled (its oid, params_oid), as a refresh that finds it gone does. */
    private final BroadcastReceiver canceledByDriver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderCache.getOrderById(intent.getStringExtra("params_oid")) != null) {
                setOrderInProgress(null);
            }
        }
    };

    /** Hears the order in progress change: a new one, its status, or none (null) once it ended. */
    public interface OrderListener {
        void onOrderChanged(BaseOrder orderInProgress);
    }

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

    public void addOrderListener(OrderListener listener) {
        listeners.add(listener);
    }

    public void removeOrderListener(OrderListener listener) {
        listeners.remove(listener);
    }

    private void setOrderInProgress(BaseOrder order) {
        orderCache.orderInProgress = order;
        for (OrderListener listener : listeners) {
            listener.onOrderChanged(order);
        }
    }

    /**
     * Asks the server again for the order in progress (its trip, dTripInfo): the order takes the status the trip
     * gives it; an order the trip no longer holds has ended.
     */
    public void refresh() {
        final BaseOrder order = orderCache.getOrderInProgress();
        if (order == null) {
            return;
        }
        new TripInfoRepository().getTripInfo(order.getOrderId(), new NetRequestCallback<NTripInfoResponse>() {
            @Override
            public void onReceiveResponse(String requestId, NTripInfoResponse response) {
                if (response == null || response.errno != 0 || response.travel_list == null
                        || response.travel_list.order_list == null || order != orderCache.getOrderInProgress()) {
                    return;
                }
                for (NTripInfoResponse.OrderInfo info : response.travel_list.order_list) {
                    if (order.getOrderId().equals(info.getOrderId())) {
                        order.setStatus(info.getOrderStatus());
                        setOrderInProgress(order);
                        return;
                    }
                }
                setOrderInProgress(null);
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
            }
        });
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

        /** The orders of the driver's trip: the order in progress and the serial order taken while it runs. */
        public List<String> getTripIds() {
            List<String> ids = new ArrayList<>();
            String oid = getCurrentOid();
            if (oid != null) {
                ids.add(oid);
                if (serialOids.containsKey(oid)) {
                    ids.add(serialOids.get(oid));
                }
            }
            return ids;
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

        /**
         * Starts serving the order: it becomes the order in progress (its type from the trip info's topSpeed), until
         * the driver cancels it (action_order_canceled_by_driver) or a refresh finds it gone.
         */
        public void startServing(String oid, boolean recover, Bundle tripInfo, Callback callback) {
            Parcelable topSpeed = tripInfo == null ? null : tripInfo.getParcelable("topSpeed");
            int orderType = topSpeed instanceof TopSpeedInfo ? ((TopSpeedInfo) topSpeed).orderType : 0;
            BroadcastUtils.unregisterReceiver(canceledByDriver);
            BroadcastUtils.registerReceiver(canceledByDriver, "action_order_canceled_by_driver");
            setOrderInProgress(new BaseOrder(oid, orderType));
            if (callback != null) {
                callback.onStarted(oid);
            }
        }
    }
}
