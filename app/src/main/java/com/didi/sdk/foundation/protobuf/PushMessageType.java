package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The type of the payload an app push (MsgType kMsgTypeAppPushMessageReq) carries. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeCommonMsgReq(1),
    kPushMessageTypeUnifyReq(2),
    kPushMessageTypeIM(3),
    kPushMessageTypeMapNotifyDriverMsg(4),
    kPushMessageTypeOrderRealtimeFeeReqV2(5),
    kPushMessageTypeDriverMsgPayReq(6),
    kPushMessageTypeSecurityCommonClientCheckReq(7),
    kPushMessageTypeTravelRealtimeFeeReqV2(8),
    kPushMessageTypeDriverNewOrderComingReq(9),
    kPushMessageTypeDriverOrderCancelledReq(10),
    kPushMessageTypeOspreyOrderStriveFailReq(11),
    kPushMessageTypeOspreyOrderStriveSuccReq(12),
    kPushMessageTypeOspreyOrderStrivedReq(13),
    kPushMessageTypeDriverMarketingMsg(14),
    kPushMessageTypeDriverRegisterResult(15);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
