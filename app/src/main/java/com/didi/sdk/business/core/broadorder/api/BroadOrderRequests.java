/*
 * Builds and sends the broadcast-order network calls: pull, strive-status query, strive,
 * push-dispatch reply and order-card query. Each one targets the host from RequestEnvService and
 * one "d…/index" API name, and most of them carry the order's oid, push_token, pull_type and
 * is_assign. Callbacks are asked to run on the main thread. Each send method returns the handle
 * from NetRequestManager, which is the value cancelRequest expects.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse;
import com.didi.sdk.business.core.broadorder.model.StriveOrderInfo;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.RequestBuilder;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class BroadOrderRequests {
    /**
     * Values for the reject_type parameter, chosen in pushDispatch.
     */
    private interface RejectType {
        int REJECT_NONE = 0;
        int REJECT_ASSIGN = 1;
        int REJECT_ALL = 2;
    }

    /**
     * Read once when the class loads and shared by every call; only pushDispatch uses it, for
     * city_id.
     */
    private static LocationService cityInfo = LocationService.getInstance();

    /**
     * 拉取抢单
     */
    public static Object pullOrder(BroadOrder order, NetRequestCallback<BroadOrderPullResponse> callBack) {
        // is_assign is passed as the raw value from getAssignFlag here, while the other requests
        // box it with Integer.valueOf.
        RequestBuilder.Builder req = new RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().getHost())
            .apiName("dPullOrder/index")
            .param("pull_type", Integer.valueOf(order.getPullType()))
            .param("oid", order.getOrderId())
            .param("push_token", order.getPushToken())
            .param("is_assign", order.getAssignFlag())
            .threadType(ThreadType.MAIN);
        return NetRequestManager.getInstance().sendRequest(req.build(), callBack);
    }

    public static Object queryStriveStatus(BroadOrder order, NetRequestCallback<String> callBack) {
        // The only request that sets GET explicitly; the others use whatever method the builder
        // defaults to.
        NetRequest req = new RequestBuilder.Builder()
            .method(NetRequestType.GET)
            .baseUrl(RequestEnvService.getInstance().getHost())
            .apiName("dQueryStriveStatus/index")
            .param("pull_type", Integer.valueOf(order.getPullType()))
            .param("oid", order.getOrderId())
            .param("push_token", order.getPushToken())
            .param("is_assign", Integer.valueOf(order.getAssignFlag()))
            .threadType(ThreadType.MAIN)
            .build();
        return NetRequestManager.getInstance().sendRequest(req, callBack);
    }

    /**
     * The info argument is not read when the request is built; only fields of the order are sent.
     */
    public static Object striveOrder(BroadOrder order, StriveOrderInfo info, NetRequestCallback<String> callBack) {
        RequestBuilder.Builder request = new RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().getHost())
            .apiName("dStriveOrder/index")
            .param("pull_type", Integer.valueOf(order.getPullType()))
            .param("oid", order.getOrderId())
            .param("push_token", order.getPushToken())
            .param("is_assign", Integer.valueOf(order.getAssignFlag()))
            .threadType(ThreadType.MAIN);
        return NetRequestManager.getInstance().sendRequest(request.build(), callBack);
    }

    public static Object pushDispatch(BroadOrder order, boolean isAccept, NetRequestCallback<BroadOrderRefuseResponse> callBack) {
        int rejectType;
        // The reject type depends on whether the order is an assigned order. An assigned order
        // gives 1 when accepted and 0 when not, and any other order gives 2 whatever isAccept is.
        // For example, a non-assigned order with isAccept true still sends reject_type 2.
        if (order.isAssignOrder()) {
            rejectType = isAccept ? RejectType.REJECT_ASSIGN : RejectType.REJECT_NONE;
        } else {
            rejectType = RejectType.REJECT_ALL;
        }
        NetRequest request = new RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().getHost())
            .apiName("dPushDispatch/index")
            .param("oid", order.getOrderId())
            .param("push_token", order.getPushToken())
            .param("pull_type", Integer.valueOf(order.getPullType()))
            .param("is_assign", Integer.valueOf(order.getAssignFlag()))
            .param("city_id", cityInfo.getCityId())
            .param("reject_type", Integer.valueOf(rejectType))
            .threadType(ThreadType.MAIN)
            .build();
        return NetRequestManager.getInstance().sendRequest(request, callBack);
    }

    public static Object queryOrderCard(String orderId, int pullType, String pushToken, NetRequestCallback<NOrderCardResponse> callBack) {
        NetRequest req = new RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().getHost())
            .apiName("dOrderCard/index")
            .param("oid", orderId)
            .param("push_token", pushToken)
            .param("is_assign", Boolean.valueOf(true))
            .param("pull_type", Integer.valueOf(pullType))
            .threadType(ThreadType.MAIN)
            .build();
        return NetRequestManager.getInstance().sendRequest(req, callBack);
    }

    /**
     * A null handle is ignored, so callers can pass a handle from a request that was never sent.
     */
    public static void cancelRequest(Object requestObj) {
        if (null != requestObj) {
            NetRequestManager.getInstance().cancel(requestObj);
        }
    }
}
