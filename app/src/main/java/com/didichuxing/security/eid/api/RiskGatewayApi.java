package com.didichuxing.security.eid.api;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.codec.StringDeserializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.RecordParam;
import com.didichuxing.security.eid.bean.SessionIdResult;

import java.util.Map;

/**
 * 风控接口 服务
 *
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGatewayApi extends RpcService {
    /**
     * 申请SESSION ID
     */
    @Path("/sec/risk-gateway/common/dd_eid_apply_sessionid")
    @Serialization(GsonSerializer.class)
    @ContentType("application/json")
    @Deserialization(GsonDeserializer.class)
    Object requestSessionId(@BodyParameter("") EidSessionIdParam param,
                            @QueryParameter("") Map<String, Object> extra,
                            @TargetThread(ThreadType.MAIN) RpcService.Callback<SessionIdResult> callback);

    /**
     * 获取指引
     */
    @Path("/sec/risk-gateway/common/dd_eid_guide")
    @Serialization(GsonSerializer.class)
    @ContentType("application/json")
    @Deserialization(GsonDeserializer.class)
    Object requestGuide(@BodyParameter("") GuideParam param,
                        @QueryParameter("") Map<String, Object> extra,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<GuideResult> callback);

    /**
     * 上传记录
     */
    @Path("/sec/risk-gateway/common/dd_eid_record")
    @Serialization(GsonSerializer.class)
    @ContentType("application/json")
    @Deserialization(StringDeserializer.class)
    Object uploadRecord(@BodyParameter("") RecordParam param,
                        @QueryParameter("") Map<String, Object> extra,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<String> callback);
}
