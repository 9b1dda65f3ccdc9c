/*
 * Turns verification calls into parameter maps and posts them through two VerifyRpc proxies
 * created once in the constructor, one on the pay service base URL and one on the common service
 * base URL, each resolved through RequestEnvService. Every public method builds its map, converts
 * numeric ids to strings, and passes the caller's callback straight to one proxy method, so
 * results come back only through that callback. Channel listing merges its fields into the public
 * parameter map itself, while binding and both identity checks nest the public parameters under
 * one publicParam entry.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.RequestEnvService;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.ParamUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    public static final String TOKEN = "token";
    public static final String CHANNEL_ID = "channel_id";
    public static final String UNIFIED_PRODUCT_ID = "unifiedProductId";
    public static final String PRICE = "price";
    public static final String PUBLIC_PARAM = "publicParam";
    public static final String AUTH_CODE = "auth_code";
    public static final String OPEN_ID = "open_id";
    public static final String OPEN_KEY = "open_key";
    public static final String OP_TYPE = "op_type";
    public static final String APP_SOURCE = "appSource";
    public static final String APP_ID = "app_id";
    public static final String CODE = "code";
    public static final String SOURCE = "source";
    public static final String CALLER = "caller";


    public static final String PARAMS = "params";
    /**
     * Op type codes accepted by verifyIdentityByType; each picks the body key that carries the
     * value: 1 open_id, 2 auth_code, 3 open_key.
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    public static final String BUSINESS_CHANNEL_LIST = "businessChannelList";

    /**
     * Proxy for the channel list, bind and identity paths, rooted at the pay service URL.
     */
    private VerifyRpc rpc;
    /**
     * Proxy used only by queryUnionId, rooted at the common service URL.
     */
    private VerifyRpc commonRpc;
    private Context context;

    public VerifyApiImpl(Context context) {
        this.context = context;
        rpc = new RpcServiceFactory(context).newRpcService(VerifyRpc.class, RequestEnvService.getInstance().resolveUrl("https://pay.service.example/web_wallet/passenger/pay"));
        commonRpc = new RpcServiceFactory(context).newRpcService(VerifyRpc.class, RequestEnvService.getInstance().resolveUrl("https://common.service.example"));
    }

    /**
     * Whatever map ParamUtils returns is written into directly by queryChannelList.
     */
    private HashMap<String, Object> buildPublicParam() {
        return ParamUtils.getPublicParams(context);
    }

    @Override
    public void queryDefaultChannelList(RpcService.Callback<VerifyBean> callback) {
        // Defaults: token and appSource are null and the product id is sent as "0"; the debug and
        // price arguments are ignored by queryChannelList anyway.
        queryChannelList(null, null, 0, false, 0, callback);
    }

    @Override
    public void queryChannelList(String appSource,
                                 String token,
                                 int unifiedProductId,
                                 boolean debugEnable,
                                 int price,
                                 final RpcService.Callback<VerifyBean> callback) {
        // Keys set below replace any same-named public parameter, even with null.
        HashMap<String, Object> map = buildPublicParam();
        map.put(TOKEN, token);
        map.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        map.put(APP_SOURCE, appSource);
        rpc.listChannels(map, callback);
    }

    @Override
    public void getBindUrl(int channelId,
                           String token,
                           final RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TOKEN, token);
        map.put(CHANNEL_ID, String.valueOf(channelId));
        // The whole public parameter map becomes a single value under publicParam rather than
        // being merged into the body.
        map.put(PUBLIC_PARAM, buildPublicParam());
        rpc.bindChannel(map, callback);
    }

    @Override
    public void verifyIdentityByType(int channelId,
                                     String token,
                                     int unifiedProductId,
                                     int opType,
                                     String openIdOrAuthCode,
                                     final RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TOKEN, token);
        map.put(CHANNEL_ID, String.valueOf(channelId));
        map.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        // An empty name marks an unknown op type. Example: opType 2 sends op_type "2" plus
        // auth_code with the value; opType 4 sends neither, so the value is dropped.
        String opKeyName = "";
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                opKeyName = OPEN_ID;
                break;
            case OP_TYPE_AUTH_CODE:
                opKeyName = AUTH_CODE;
                break;
            case OP_TYPE_OPEN_KEY:
                opKeyName = OPEN_KEY;
                break;
            default:
                break;
        }
        // 仅在操作类型已知时携带 op_type 和对应的值
        if (!TextUtils.isEmpty(opKeyName)) {
            map.put(OP_TYPE, String.valueOf(opType));
            map.put(opKeyName, openIdOrAuthCode);
        }
        map.put(PUBLIC_PARAM, buildPublicParam());
        rpc.verifyIdentity(map, callback);
    }

    @Override
    public void verifyIdentity(int channelId,
                               int unifiedProductId,
                               final RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The token comes from ParamUtils.getParam for this context, not from the caller, and the
        // request goes to the V2 verify path.
        map.put(TOKEN, ParamUtils.getParam(context, TOKEN));
        map.put(CHANNEL_ID, String.valueOf(channelId));
        map.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        map.put(PUBLIC_PARAM, buildPublicParam());
        rpc.verifyIdentityV2(map, callback);
    }

    @Override
    public void queryUnionId(String appId, String code, final RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE, code);
        // Fixed source and caller values; unlike the pay calls, no public parameters are added.
        map.put(SOURCE, "weixin_mini");
        map.put(CALLER, "pay_verify");
        map.put(APP_ID, appId);
        commonRpc.queryUnionId(map, callback);
    }


}
