package com.didichuxing.diface.biz.bioassay.self_liveness.upload;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.foundation.net.http.hundredtwentyinxgyo;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredtwentycxeegmgmh;
import com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex;
import com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk;
import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;

import java.io.File;

/**
 * 视频上传接口
 */
@hundredtwentycxeegmgmh(hundredtwentyzbpvfm = { BizAccessInterceptor.class, SignerRpcInterceptor.class })
public interface VideoUploadApi extends hundredtwentygtcjbu {

    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = "multipart/form-data")
    @hundredtwentymowojvzg(hundredtwentyzbpvfm = hundredtwentyinxgyo.class)
    @hundredtwentywcaacsk(hundredtwentyzbpvfm = "/dd_face_upload_universal_video")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void uploadVideo(
            @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "token") String token,
            @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "bizCode") String bizCode,
            @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "sessionId") String sessionId,
            @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "video") File file,
            @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "extra") String extra,
            @hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.dfbasesdk.http.hundredtwentyydejbexd_2<NewBaseResult<ResultNothing>, ResultNothing> callback);

    class Factory {

        public static VideoUploadApi create(Context context) {
            com.didichuxing.foundation.rpc.hundredtwentyinxgyo rpcService = new com.didichuxing.foundation.rpc.hundredtwentyinxgyo(context);
            return rpcService.hundredtwentyzbpvfm(VideoUploadApi.class, HttpHelper.getBaseUrl());
        }
    }
}
