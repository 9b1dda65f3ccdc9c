/*
 * Runs face recognition as a pluggable component registered for biz type FACE. onCreate turns the
 * launch bundle into a DiFaceConfig and a DiFaceParam, builds the result callback and initializes
 * DiFace. onResume then starts recognition with the stored parameter and callback, so onCreate
 * must run first or both fields are still null. The callback reduces the recognition code to a
 * coarse status for the ComponentListener and sends the raw code, message and session id as JSON.
 */
package com.didichuxing.diface.plugin;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.component.BaseComponent;
import com.didi.greatwall.component.Component;
import com.didi.greatwall.component.ComponentListener;
import com.didichuxing.dfbasesdk.utils.LogUtils;
import com.didichuxing.diface.DiFace;
import com.didichuxing.diface.DiFaceConfig;
import com.didichuxing.diface.DiFaceParam;
import com.didichuxing.diface.core.DiFaceResult;
import com.didichuxing.foundation.component.annotation.TargetPlugin;

import org.json.JSONObject;

@TargetPlugin(bizType = FacePlugin.bizType, activity = Component.class)
public class FacePlugin extends BaseComponent {

    static final String bizType = "FACE";
    private DiFaceParam faceParam;
    private DiFace.DiFaceCallback callback;

    @Override
    public void onCreate(Context context, Bundle bundle,
                         final ComponentListener listener) {
        LogUtils.d("onCreate called, listener======" + listener);
        DiFaceConfig config = new DiFaceConfig.Builder()
                .appContext(context.getApplicationContext())
                .debug(bundle.getBoolean("debug"))
                .debugEnv(bundle.getString("debugEnv"))
                .build();

        // Missing string keys read as null and missing ints as 0, so an absent bizCode or
        // colorStyle becomes 0; only host is given an empty-string default.
        final String token = bundle.getString("token");
        final int bizCode = bundle.getInt("bizCode");
        final String sessionId = bundle.getString("sessionId");
        final String userInfo = bundle.getString("userInfo");
        final String data = bundle.getString("data");
        final int style = bundle.getInt("colorStyle");
        final String note1 = bundle.getString("note1");
        final String note2 = bundle.getString("note2");
        final String host = bundle.getString("host","");

        faceParam = new DiFaceParam();
        faceParam.setToken(token);
        faceParam.setBizCode(bizCode);
        faceParam.setSessionId(sessionId);
        faceParam.setUserInfo(userInfo);
        faceParam.setData(data);
        faceParam.setColorStyle(style);
        faceParam.setNotes(note1, note2);
        faceParam.setHost(host);
        faceParam.setCameraPermissionInstructions(bundle.getString("cameraPermissionInstructions"));

        callback = new DiFace.DiFaceCallback() {
            @Override
            public void onResult(DiFaceResult finalResult) {
                // codes below 100 report 0, code 102 reports 2, any other code reports 1
                int code = finalResult.getCode() < 100 ? 0 : finalResult.getCode() == 102 ? 2 : 1;
                // The JSON keeps the unmapped code, for example 102 here while the listener's
                // status argument is 2.
                JSONObject json = new JSONObject();
                try {
                    json.put("code", finalResult.getCode());
                    json.put("msg", finalResult.resultCode.getMessage());
                    json.put("sessionId", finalResult.getSessionId());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                LogUtils.d("final callback called, json====" + json);
                if (listener != null) {
                    listener.onResult(code, json);
                }
            }
        };
        DiFace.initialize(config);
    }

    @Override
    public void onResume() {
        LogUtils.d("onResume called=======");
        // Runs on every resume, not just the first, so each return to this component starts
        // another recognition pass.
        DiFace.startFaceRecognition(faceParam, callback);
    }

    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy called======");
    }

}
