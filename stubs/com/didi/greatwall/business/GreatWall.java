/*
 * Plain stand-in for the GreatWall flow engine, whose server-driven flows (face, car face, OCR, pages) are not had
 * here. A flow runs its face step, as the engine would: the FaceComponent registered under the alias "FACE" builds
 * the step's bundle, the plugin whose @TargetPlugin serves "FACE" runs it, the procedure "FACE_SDK_PROCEDURE"
 * reports the step, and the flow ends with the step's code.
 */
package com.didi.greatwall.business;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.component.BaseComponent;
import com.didi.greatwall.frame.component.bridge.FaceComponent;
import com.didi.greatwall.frame.component.hundredtwentywcaacsk.Procedure;
import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.greatwall.frame.model.GreatWallParams;
import com.didichuxing.foundation.component.annotation.TargetPlugin;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.json.JSONObject;

public final class GreatWall {
    private static final GreatWall INSTANCE = new GreatWall();
    private Context context;

    public static GreatWall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void start(GreatWallParams params, FinishCallback callback) {
        JSONObject json = params.params;
        Bundle flow = new Bundle();
        flow.putString("token", json.optString("token"));
        flow.putString("greatId", json.optString("greatId"));
        flow.putBoolean("debug", json.optBoolean("debug"));
        flow.putString("host", json.optString("host"));
        flow.putInt("bizCode", json.optInt("bizCode"));
        Bundle request = ServiceLoader.load(FaceComponent.class).get("FACE").buildRequest(flow);
        BaseComponent plugin = null;
        for (BaseComponent component : ServiceLoader.load(BaseComponent.class)) {
            TargetPlugin target = component.getClass().getAnnotation(TargetPlugin.class);
            if (target != null && target.bizType().equals("FACE")) {
                plugin = component;
            }
        }
        Procedure procedure = ServiceLoader.load(Procedure.class).get("FACE_SDK_PROCEDURE");
        BaseComponent step = plugin;
        step.onCreate(params.context != null ? params.context : context, request, (code, result) -> {
            if (code == 0) {
                procedure.reportResult(new ProcedureResult(procedure.getType(), code, result));
            } else {
                procedure.reportError(code, result);
            }
            step.onDestroy();
            callback.onFinish(code, result);
        });
        step.onResume();
    }
}
