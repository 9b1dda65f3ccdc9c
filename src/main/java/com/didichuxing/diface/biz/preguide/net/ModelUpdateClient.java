package com.didichuxing.diface.biz.preguide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.foundation.gson.hundredtwentymlftd;
import com.didichuxing.foundation.rpc.annotation.hundredtwentycxeegmgmh;
import com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam;
import com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;
import com.didichuxing.foundation.rpc.hundredtwentyinxgyo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ModelUpdateClient {

    private Context context;

    private static final String MODEL_UPDATE_SERVICE = "dd_face_check_algorithm_model_update";

    public ModelUpdateClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void updateModel(HashMap<String, Object> jsonBody, com.didichuxing.dfbasesdk.http.hundredtwentyydejbexd_2<NewBaseResult<ModelUpdateResult>, ModelUpdateResult> callback) {
        hundredtwentyinxgyo rpcService = new hundredtwentyinxgyo(context);
        Api api = rpcService
                .hundredtwentyzbpvfm(Api.class, HttpHelper.getServiceUrl(MODEL_UPDATE_SERVICE));
        api.update(HttpHelper.buildQueryParams(new Gson().toJson(jsonBody)), jsonBody, callback);
    }

    @hundredtwentycxeegmgmh(hundredtwentyzbpvfm = BizAccessInterceptor.class)
    public interface Api extends hundredtwentygtcjbu {

        @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = "application/json")
        @hundredtwentymowojvzg(hundredtwentyzbpvfm = hundredtwentymlftd.class)
        @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
        void update(@hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> jsonBody,
                    @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> params,
                    com.didichuxing.dfbasesdk.http.hundredtwentyydejbexd_2<NewBaseResult<ModelUpdateResult>, ModelUpdateResult> callback);
    }
}
