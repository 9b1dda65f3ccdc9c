package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam;
import com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex;
import com.didichuxing.foundation.rpc.annotation.hundredtwentyqcjpmhp;
import com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk;
import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

@hundredtwentyqcjpmhp(hundredtwentyzbpvfm = 30000L)
public interface VerifyRpc extends hundredtwentygtcjbu {

    /**
     * 请求渠道列表
     */
    @hundredtwentycxeegmgmh
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/v2/channel/list")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    Object listChannels(@hundredtwentylcyvtam(hundredtwentyzbpvfm = "") @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> param,
                        @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) hundredtwentygtcjbu.hundredtwentyzbpvfm_2<VerifyBean> callback);

    /**
     * 绑定渠道
     */
    @hundredtwentycxeegmgmh
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/channel/bind")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> param,
                       @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) hundredtwentygtcjbu.hundredtwentyzbpvfm_2<BindUrlBean> callback);

    /**
     * 验真
     */
    @hundredtwentycxeegmgmh
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> param,
                          @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) hundredtwentygtcjbu.hundredtwentyzbpvfm_2<IdentityBean> callback);

    /**
     * 验真V2
     */
    @hundredtwentycxeegmgmh
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/v2/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> param,
                            @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) hundredtwentygtcjbu.hundredtwentyzbpvfm_2<IdentityBean> callback);

    /**
     * 获取unionId
     */
    @hundredtwentycxeegmgmh
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/webapp/platform/oauth2/code2UnionId")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    Object queryUnionId(@com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> param,
                        @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) hundredtwentygtcjbu.hundredtwentyzbpvfm_2<UnionIdBean> callback);

}
