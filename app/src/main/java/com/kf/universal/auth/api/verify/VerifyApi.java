package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyApi {

    /**
     * 查询默认支持的渠道
     *
     * @param callback callback信息
     */
    void queryDefaultChannelList(final RpcService.Callback<VerifyBean> callback);

    /**
     * 查询支持的渠道
     *
     * @param appSource   appSource
     * @param token       token
     * @param productId   产品id：UnifiedProductID
     * @param debugEnable 未使用
     * @param price       未使用
     * @param callback    callback信息
     */
    void queryChannelList(String appSource, String token, int productId, boolean debugEnable, int price, final RpcService.Callback<VerifyBean> callback);

    /**
     * 请求绑定
     *
     * @param channelId 渠道id
     * @param token     token
     * @param callback  callback信息
     */
    void getBindUrl(int channelId, String token, final RpcService.Callback<BindUrlBean> callback);

    /**
     * 验证身份信息
     *
     * @param channelId          渠道id
     * @param token              token
     * @param unifiedProductId   产品id：UnifiedProductID
     * @param opType             操作类型：1 open_id，2 auth_code，3 open_key
     * @param openIdOrAuthCode   对应操作类型的值
     * @param callback           callback信息
     */
    void verifyIdentityByType(int channelId, String token, int unifiedProductId, int opType, String openIdOrAuthCode, final RpcService.Callback<IdentityBean> callback);

    /**
     * 验证身份信息
     *
     * @param channelId         渠道id
     * @param unifiedProductId 产品id：UnifiedProductID
     * @param callback         callback信息
     */
    void verifyIdentity(int channelId, int unifiedProductId, final RpcService.Callback<IdentityBean> callback);

    /**
     * 获取unionId
     *
     * @param appId    appId
     * @param code     code
     * @param callback callback信息
     */
    void queryUnionId(String appId, String code, final RpcService.Callback<UnionIdBean> callback);
}
