/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): its entry.
 * A card read by eID (EID_S1) needs NFC: without it the collection downgrades to the other cards
 * asked for (backupCard); every other card needs the camera, which the JVM has not.
 */
package com.didi.safety.onesdk.manager;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.didi.safety.onesdk.CollectCallback;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.DetectOutput;
import com.didi.safety.onesdk.OneSdkParam;
import com.didichuxing.security.ocr.doorgod.OcrCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OneSdkManager {
    private static Context context;
    private static OcrCallback ocrListener;

    private OneSdkManager() {
    }

    public static void init(Context context) {
        OneSdkManager.context = context.getApplicationContext();
    }

    public static void setOcrListener(OcrCallback listener) {
        ocrListener = listener;
    }

    public static void start(OneSdkParam param, CollectCallback callback) {
        CollectResult result;
        if (context == null) {
            result = new CollectResult(DetectOutput.INIT_FAILED, null);
        } else if (param.cardArray == null || param.cardArray.isEmpty()) {
            result = new CollectResult(DetectOutput.INVALID_PARAM, null);
        } else if (param.cardArray.contains("EID_S1") && NfcAdapter.getDefaultAdapter(context) == null) {
            List<String> others = new ArrayList<>(param.cardArray);
            others.remove("EID_S1");
            try {
                result = new CollectResult(DetectOutput.DOWNGRADE,
                        new JSONObject().put("backupCard", String.join(",", others)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        } else {
            result = new CollectResult(DetectOutput.CAMERA_UNAVAILABLE, null);
        }
        if (ocrListener != null) {
            ocrListener.onError(result.message);
        }
        callback.onResult(result);
    }

    private static com.didichuxing.dfbasesdk.utils.DetectManager detectManager;
    private static com.didi.safety.onesdk.StyleConfig styleConfig;

    /** The detection under way, set by whoever starts it. */
    public static void setDetectManager(com.didichuxing.dfbasesdk.utils.DetectManager manager) {
        detectManager = manager;
    }

    public static com.didichuxing.dfbasesdk.utils.DetectManager getDetectManager() {
        return detectManager;
    }

    public static void setStyleConfig(com.didi.safety.onesdk.StyleConfig config) {
        styleConfig = config;
    }

    public static com.didi.safety.onesdk.StyleConfig getStyleConfig() {
        return styleConfig;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }
}
