package com.didichuxing.diface.biz.guide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.diface.biz.bioassay.self.M.compare.CompareHelper;
import com.didichuxing.diface.core.FaceConfig;
import com.didichuxing.diface.core.SecurityCheckWsgenvInterceptor;
import com.didichuxing.diface.utils.ExtraInfoUtils;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.hundredtwentymlftd;
import com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh;
import com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam;
import com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;
import com.didichuxing.foundation.rpc.hundredtwentyinxgyo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

public class GuideClient {

    private static final String GUIDE_SERVICE = "dd_face_guide2";

    private Context context;

    public GuideClient(Context context){
        this.context = context.getApplicationContext();
    }

    public void fetchGuide(GuideParam param, final AbsHttpCallback<GuideResult> callback){
        hundredtwentyinxgyo rpcService = new hundredtwentyinxgyo(context);
        GuideClient.Api api = rpcService.hundredtwentyzbpvfm(GuideClient.Api.class, HttpHelper.getServiceUrl(GUIDE_SERVICE));
        final byte[] key = com.didichuxing.dfbasesdk.hundredtwentyhwnex.hundredtwentyydejbexd_2.hundredtwentyzbpvfm();
        ExtraInfoUtils.putKey("", com.didichuxing.dfbasesdk.hundredtwentyhwnex.hundredtwentyydejbexd_2.hundredtwentyzbpvfm(key));
        param.data = com.didichuxing.dfbasesdk.hundredtwentyhwnex.hundredtwentyydejbexd_2.hundredtwentyzbpvfm(param.data, key);
        param.setExtra(ExtraInfoUtils.getExtra());
        api.guide(HttpHelper.buildQueryParams(new Gson().toJson(param)), param, new hundredtwentygtcjbu.hundredtwentyzbpvfm_2<GuideResult>() {
            @Override
            public void onSuccess(GuideResult response) {
                handleResult(response);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }

            private void handleResult(GuideResult result) {
                if (result != null && result.data != null && result.data.result != null) {
                    GuideResult.Result flow = result.data.result;
                    FaceConfig.getInstance().setBuriedFlag(flow.buried == 0);
                    FaceConfig.getInstance().setSecureFlag(flow.secure == 0);
                    FaceConfig.getInstance().setSyncOpenCamera(flow.syncOpenCamera);
                    CompareHelper.setCompareEnabled(flow.mark == 0 && flow.alivePlan != 1);
                }
                HttpHelper.notifySuccess(callback, result);
            }
        });
    }

    public interface Api extends hundredtwentygtcjbu {

        @hundredtwentycxeegmgmh(hundredtwentyzbpvfm = "application/json")
        @com.didichuxing.foundation.rpc.annotation.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = {SecurityAccessWsgInterceptor.class, SecurityCheckWsgenvInterceptor.class})
        @hundredtwentymowojvzg(hundredtwentyzbpvfm = hundredtwentymlftd.class)
        @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
        void guide(@hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> jsonBody,
                   @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") GuideParam param,
                   hundredtwentygtcjbu.hundredtwentyzbpvfm_2<GuideResult> callback);
    }
}
