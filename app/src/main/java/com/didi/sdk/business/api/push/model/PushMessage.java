/*
 * Builds a typed push message from either a protobuf UnifyReq or a bare JSONObject, decoding the
 * body with Gson into the type that TypeResolver derives from the listener passed in. The UnifyReq
 * path copies every header field, while the JSON path has no header, so it fills UnifyReq defaults
 * and empty strings and treats the whole object as the body.
 */
package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class PushMessage<T> {
    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T body;


    private static final String LOG_TAG = "DmcMsg -> ";

    public PushMessage(UnifyReq unifyReq, DmcDiPushListener<T> callback) throws JsonParseException {
        this.id = unifyReq.id;
        this.msgId = unifyReq.msg_id;
        this.msgType = unifyReq.msg_type;
        this.businessId = unifyReq.business_id;
        this.expireTime = unifyReq.expire_time;
        this.level = unifyReq.level;
        this.media = unifyReq.media;
        // msg_body is parsed as JSON text, so malformed input makes Gson throw JsonParseException
        // out of the constructor and no message is built.
        this.body = new Gson().fromJson(unifyReq.msg_body, TypeResolver.resolveType(callback));
    }

    public PushMessage(JSONObject jsonPush, DmcDiPushListener<T> callback) throws JsonParseException {
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";
        // The entire object, serialized back to a string, becomes the body, since no separate body
        // field exists on this path.
        this.body = new Gson().fromJson(jsonPush.toString(), TypeResolver.resolveType(callback));
    }

    /**
     * An annotation type used only as a holder of int constants, which are implicitly public
     * static final.
     */
    public @interface ErrorCode {
        int NETWORK_ERROR = 90000;
        int SERVER_ERROR = 90001;
        int BAD_REQUEST = 10061;
        int NOT_FOUND = 10034;
        int TIMEOUT = 15000;
        int REQUEST_CANCELED = 16000;
        int INVALID_PARAM = 10011;
        int UNIFY_FAILED = 990005;
    }
}
