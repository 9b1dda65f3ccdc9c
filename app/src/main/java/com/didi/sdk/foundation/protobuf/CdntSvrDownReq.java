package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The coordinate server's down push (no field is read). */
public final class CdntSvrDownReq extends Message {

    private CdntSvrDownReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq> {

        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
