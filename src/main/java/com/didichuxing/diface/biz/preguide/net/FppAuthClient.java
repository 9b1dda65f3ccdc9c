package com.didichuxing.diface.biz.preguide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.utils.hundredtwentyiqiki;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.hundredtwentymlftd;
import com.didichuxing.foundation.rpc.annotation.hundredtwentycxeegmgmh;
import com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam;
import com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;
import com.didichuxing.foundation.rpc.hundredtwentyinxgyo;

import java.io.IOException;
import java.util.Map;

public class FppAuthClient {

    private Context context;

    private static final String AUTH_SERVICE = "dd_face_faceplus_sdk_auth";

    public FppAuthClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void authenticate(Map<String, Object> jsonBody, final AbsHttpCallback<FppAuthResult> callback) {
        hundredtwentyinxgyo rpcService = new hundredtwentyinxgyo(context);
        Api api = rpcService.hundredtwentyzbpvfm(Api.class, HttpHelper.getServiceUrl(AUTH_SERVICE));
        api.auth(HttpHelper.buildQueryParams(hundredtwentyiqiki.hundredtwentyzbpvfm(jsonBody)), jsonBody, new hundredtwentygtcjbu.hundredtwentyzbpvfm_2<FppAuthResult>() {
            @Override
            public void onSuccess(FppAuthResult response) {
                handleResult(response);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }

            private void handleResult(FppAuthResult result) {
                HttpHelper.notifySuccess(callback, result);
            }
        });
    }

    @hundredtwentycxeegmgmh(hundredtwentyzbpvfm = BizAccessInterceptor.class)
    public interface Api extends hundredtwentygtcjbu {

        @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = "application/json")
        @hundredtwentymowojvzg(hundredtwentyzbpvfm = hundredtwentymlftd.class)
        @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
        void auth(@hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> jsonBody,
                  @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> params,
                  hundredtwentygtcjbu.hundredtwentyzbpvfm_2<FppAuthResult> callback);
    }
}
