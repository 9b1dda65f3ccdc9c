package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A DMC (unified) push: its type id, and its body as JSON. */
public final class UnifyReq extends Message {
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg_id;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg_type;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer business_id;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer expire_time;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String level;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String media;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String msg_body;

    private UnifyReq(Builder builder) {
        id = builder.id;
        msg_id = builder.msg_id;
        msg_type = builder.msg_type;
        business_id = builder.business_id;
        expire_time = builder.expire_time;
        level = builder.level;
        media = builder.media;
        msg_body = builder.msg_body;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
