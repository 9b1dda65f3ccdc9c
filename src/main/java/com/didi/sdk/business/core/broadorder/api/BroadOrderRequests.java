package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.CityInfoService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.broadorder.api.entity.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse;
import com.didi.sdk.business.core.broadorder.model.StriveOrderInfo;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class BroadOrderRequests {
    private interface RejectType {
        int REJECT_NONE = 0;
        int REJECT_ASSIGN = 1;
        int REJECT_ALL = 2;
    }

    private static CityInfoService cityInfo = CityInfoService.getInstance();

    /**
     * 拉取抢单
     */
    public static Object pullOrder(BroadOrder order, NetCallback<BroadOrderPullResponse> callBack) {
        NetRequest.RequestBuilder2 req = new NetRequest.RequestBuilder2()
            .host(RequestEnvService.getInstance().getHost())
            .path("dPullOrder/index")
            .addParam("pull_type", Integer.valueOf(order.getPullType()))
            .addParam("oid", order.getOrderId())
            .addParam("push_token", order.getPushToken())
            .addParam("is_assign", order.getAssignFlag())
            .threadType(ThreadType.MAIN);
        return NetClient.getInstance().send(req.build(), callBack);
    }

    public static Object queryStriveStatus(BroadOrder order, NetCallback<String> callBack) {
        NetRequest req = new NetRequest.RequestBuilder2()
            .requestType(NetRequestType.GET)
            .host(RequestEnvService.getInstance().getHost())
            .path("dQueryStriveStatus/index")
            .requestId(order.getOrderId())
            .addParam("pull_type", Integer.valueOf(order.getPullType()))
            .addParam("oid", order.getOrderId())
            .addParam("push_token", order.getPushToken())
            .addParam("is_assign", Integer.valueOf(order.getAssignFlag()))
            .threadType(ThreadType.MAIN)
            .build();
        return NetClient.getInstance().send(req, callBack);
    }

    public static Object striveOrder(BroadOrder order, StriveOrderInfo info, NetCallback<String> callBack) {
        NetRequest.RequestBuilder2 request = new NetRequest.RequestBuilder2()
            .host(RequestEnvService.getInstance().getHost())
            .path("dStriveOrder/index")
            .requestId(order.getOrderId())
            .addParam("pull_type", Integer.valueOf(order.getPullType()))
            .addParam("oid", order.getOrderId())
            .addParam("push_token", order.getPushToken())
            .addParam("is_assign", Integer.valueOf(order.getAssignFlag()))
            .threadType(ThreadType.MAIN);
        return NetClient.getInstance().send(request.build(), callBack);
    }

    public static Object pushDispatch(BroadOrder order, boolean isAccept, NetCallback<BroadOrderRefuseResponse> callBack) {
        int rejectType;
        if (order.isAssignOrder()) {
            rejectType = isAccept ? RejectType.REJECT_ASSIGN : RejectType.REJECT_NONE;
        } else {
            rejectType = RejectType.REJECT_ALL;
        }
        NetRequest request = new NetRequest.RequestBuilder2()
            .host(RequestEnvService.getInstance().getHost())
            .path("dPushDispatch/index")
            .addParam("oid", order.getOrderId())
            .addParam("push_token", order.getPushToken())
            .addParam("pull_type", Integer.valueOf(order.getPullType()))
            .addParam("is_assign", Integer.valueOf(order.getAssignFlag()))
            .addParam("city_id", cityInfo.getCityId())
            .addParam("reject_type", Integer.valueOf(rejectType))
            .threadType(ThreadType.MAIN)
            .build();
        return NetClient.getInstance().send(request, callBack);
    }

    public static Object queryOrderCard(String orderId, int pullType, String pushToken, NetCallback<NOrderCardResponse> callBack) {
        NetRequest req = new NetRequest.RequestBuilder2()
            .host(RequestEnvService.getInstance().getHost())
            .path("dOrderCard/index")
            .addParam("oid", orderId)
            .addParam("push_token", pushToken)
            .addParam("is_assign", Boolean.valueOf(true))
            .addParam("pull_type", Integer.valueOf(pullType))
            .threadType(ThreadType.MAIN)
            .build();
        return NetClient.getInstance().send(req, callBack);
    }

    public static void cancelRequest(Object requestObj) {
        if (null != requestObj) {
            NetClient.getInstance().cancel(requestObj);
        }
    }
}
