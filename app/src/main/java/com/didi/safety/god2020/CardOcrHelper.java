/*
 * Starts card OCR scans through OneSdkManager and turns their results into callbacks for native or
 * JSON-bridge callers. Each entry point runs isCardArrayAllowed first and, on refusal, calls the
 * backup-card callback with null without starting a scan. Otherwise it builds a OneSdkParam for
 * TYPE_OCR, optionally configures EidlinkSdk for debug, and starts collection. A DOWNGRADE result
 * may be routed to the backup-card callback. Any other result goes through toResultJson's code
 * mapping. The no-callback scanFromJson overload delivers to the CallbackFunction stored by
 * setCallback, so that must be set before the scan finishes.
 */
package com.didi.safety.god2020;

import android.content.Context;
import android.text.TextUtils;

import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.safety.god.ResultListener;
import com.didi.safety.god.ocr.OcrScan;
import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectCallback;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.DetectOutput;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.shannon.bridge.model.Success;
import com.didi.safety.onesdk.manager.OneSdkManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.eid.sdk.EidlinkSdk;
import com.didichuxing.security.ocr.doorgod.OcrCallback;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class CardOcrHelper {

    /**
     * Key read from a DOWNGRADE result's JSON to find the card type offered as a fallback.
     */
    public static final String backupCardKey = "backupCard";
    /**
     * Card type that skips the Apollo whitelist check and changes how DOWNGRADE results are
     * routed.
     */
    public static final String eidS1Type = "EID_S1";
    private static String eidHost = "testeidcloudread.eidlink.com";
    private static int eidPort = 26814;
    private static String appId = "YOUR_EID_APP_ID";
    private static int eidTimeout = 9989;
    private static final String apolloToggleName = "OneSDK_Ocr";

    /**
     * Shared by every caller of the two-argument scanFromJson, and it holds only the most recent
     * setCallback value; a later setCallback replaces the target for scans still in progress.
     */
    private static CallbackFunction callback;

    public interface StringCallback {
        void onResult(String value);
    }

    public static void init(Context context) {
        OneSdkManager.init(context);
    }

    public static void setCallback(CallbackFunction callback) {
        CardOcrHelper.callback = callback;
    }

    public static void registerListener(final ResultListener listener) {
        // Installs one global OCR listener; both outcomes go to the same ResultListener, as the
        // error message string or as the success JSON, and are dropped when the listener is null.
        OneSdkManager.setOcrListener(new OcrCallback() {
            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onResult(msg);
                }

            }

            @Override
            public void onSuccess(JSONObject json) {

                if (listener != null) {
                    listener.onResult(json);
                }
            }
        });
    }

    /**
     * Picks the camera permission text in priority order: the caller's text, then OcrScan's
     * configured text, then a fixed Chinese default, so the result is never empty.
     */
    private static String getHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            hint = OcrScan.getCameraPermissionInstructions();
        }
        if (TextUtils.isEmpty(hint)) {
            hint = "用于拍摄证件，识别证件信息";
        }
        return hint;
    }

    public static void startCardScan(final OcrScan.Param param,
                                     final OcrScan.Callback callback,
                                     StringCallback backupCardCallback) {
        String cardArray = param.getCardArray();
        // A refused card list ends the call here; the null passed to the backup-card callback is
        // the only signal that no scan was started.
        if (!isCardArrayAllowed(cardArray)) {
            backupCardCallback.onResult(null);
            return;
        }

        OneSdkParam.Builder builder = new OneSdkParam.Builder()
                .token(param.getToken())
                .bizCode(param.getBizCode())
                .keeperId(param.getKeeperId())
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitCardArray(param.getCardArray()))
                .cameraPermissionInstructions(getHint(param.getCameraPermissionInstructions()));
        // In debug mode EidlinkSdk is pointed at this class's debug host and ports before the
        // scan, and only debugEnv is used as the environment; outside debug, env is applied when
        // it is non-empty.
        if (param.isDebug()) {
            EidlinkSdk.configure(appId, eidHost, EidlinkSdk.secondaryPort, eidPort);
            if (!TextUtils.isEmpty(param.getDebugEnv())) {
                builder.env(param.getDebugEnv());
            }
        } else if (!TextUtils.isEmpty(param.getEnv())) {
            builder.env(param.getEnv());
        }

        OneSdkManager.start(builder.build(),
                new CollectCallback() {
                    @Override
                    public void onResult(CollectResult result) {
                        // DOWNGRADE is sent to the backup path unless EID_S1 was requested and no
                        // backup card came back. Example: cardArray "EID_S1,X" and a result
                        // without backupCard gives optString "" and falls through to the normal
                        // callback. Cards "X" go to the backup path with "", or with null if the
                        // result JSON is null. The contains check is a substring test on the raw
                        // string.
                        if (DetectOutput.DOWNGRADE.code == result.code) {
                            String cardArray = param.getCardArray();
                            String backupCard = result.result != null ? result.result.optString(backupCardKey) : null;
                            if (cardArray == null || !cardArray.contains(eidS1Type) ||
                                    !TextUtils.isEmpty(backupCard)) {
                                backupCardCallback.onResult(backupCard);
                                return;
                            }
                        }
                        // A null OcrScan callback drops non-backup results silently.
                        if (callback != null) {
                            Success success = new Success();
                            JSONObject resultData = toResultJson(result);
                            // getInt throws when "code" is absent; the catch leaves Success with
                            // whatever fields were set before that, and it is still delivered.
                            try {
                                success.setCode(resultData.getInt("code"));
                                success.setMessage(resultData.optString("message"));
                                success.setResult(resultData.optJSONObject("result"));
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            callback.onResult(success);
                        }
                    }
                });
    }

    /**
     * JSON-bridge version of startCardScan; it reads the same fields with opt getters, so missing
     * keys become "" or 0 rather than errors.
     */
    public static void scanFromJson(final JSONObject json, final CallbackFunction callback,
                                    final StringCallback backupCardCallback) {
        String cardArray = json.optString("cardArray");
        if (!isCardArrayAllowed(cardArray)) {
            backupCardCallback.onResult(null);
            return;
        }

        OneSdkParam.Builder builder = new OneSdkParam.Builder()
                .token(json.optString("token"))
                .bizCode(json.optInt("bizCode"))
                .keeperId(json.optString("keeperId"))
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitCardArray(json.optString("cardArray")))
                .cameraPermissionInstructions(getHint(json.optString("cameraPermissionInstructions")));
        boolean debug = json.optBoolean("debug");
        // Unlike startCardScan, no environment is set when debug is false, even if the JSON holds
        // an env value.
        if (debug) {
            EidlinkSdk.configure(appId, eidHost, EidlinkSdk.secondaryPort, eidPort);
            String debugEnv = json.optString("debugEnv");
            if (!TextUtils.isEmpty(debugEnv)) {
                builder.env(json.optString("debugEnv"));
            }
        }
        OneSdkManager.start(builder.build(), new CollectCallback() {
            @Override
            public void onResult(CollectResult result) {
                if (DetectOutput.DOWNGRADE.code == result.code) {
                    String cardArray = json.optString("cardArray");
                    String backupCard = result.result != null ? result.result.optString(backupCardKey) : null;
                    if (cardArray == null || !cardArray.contains(eidS1Type) ||
                            !TextUtils.isEmpty(backupCard)) {
                        backupCardCallback.onResult(backupCard);
                        return;
                    }
                }
                if (callback != null) {
                    // Sends the mapped JSON straight to the bridge without wrapping it in Success.
                    callback.onCallBack(toResultJson(result));
                }
            }
        });
    }

    /**
     * Same flow as the three-argument overload, but the result goes to the static callback field,
     * which is read when the scan finishes, not when it starts.
     */
    public static void scanFromJson(JSONObject json, final StringCallback backupCardCallback) {
        String cardArray = json.optString("cardArray");
        if (!isCardArrayAllowed(cardArray)) {
            backupCardCallback.onResult(null);
            return;
        }

        OneSdkParam.Builder builder = new OneSdkParam.Builder()
                .token(json.optString("token"))
                .bizCode(json.optInt("bizCode"))
                .keeperId(json.optString("keeperId"))
                .bizType(BIZ_TYPE.TYPE_OCR)
                .cardArray(splitCardArray(json.optString("cardArray")))
                .cameraPermissionInstructions(getHint(json.optString("cameraPermissionInstructions")));
        boolean debug = json.optBoolean("debug");
        if (debug) {
            EidlinkSdk.configure(appId, eidHost, EidlinkSdk.secondaryPort, eidPort);
            String debugEnv = json.optString("debugEnv");
            if (!TextUtils.isEmpty(debugEnv)) {
                builder.env(json.optString("debugEnv"));
            }
        }
        OneSdkManager.start(builder.build(), new CollectCallback() {
            @Override
            public void onResult(CollectResult result) {
                if (DetectOutput.DOWNGRADE.code == result.code) {
                    String cardArray = json.optString("cardArray");
                    String backupCard = result.result != null ? result.result.optString(backupCardKey) : null;
                    if (cardArray == null || !cardArray.contains(eidS1Type) ||
                            !TextUtils.isEmpty(backupCard)) {
                        backupCardCallback.onResult(backupCard);
                        return;
                    }
                }
                // If setCallback was never called, or was called with null, the mapped result is
                // discarded.
                if (callback != null) {
                    callback.onCallBack(toResultJson(result));
                }
            }
        });
    }

    /**
     * Decides whether a scan may start. Requesting EID_S1 always passes. Otherwise the OneSDK_Ocr
     * toggle must exist and allow the scan, have an experiment, and hold a non-empty
     * cardArray_WhiteList. Every requested card must then appear in that list.
     */
    private static boolean isCardArrayAllowed(String cardArray) {
        List<String> arrays = splitCardArray(cardArray);
        if (arrays.contains(eidS1Type)) {
            return true;
        }

        Toggle toggle = Apollo.getToggle(apolloToggleName, true);
        if (toggle == null) {
            return false;
        }

        if (!toggle.allow()) {
            return false;
        }

        Experiment exp = toggle.getExperiment();
        if (exp == null) {
            return false;
        }

        // Example: whitelist "A,B,C" admits request "A, B" but refuses "A,D". An empty request
        // list passes once the whitelist is non-empty, because the loop below has nothing to
        // check.
        String cardArrays = exp.getParam("cardArray_WhiteList", "");
        List<String> cardArr = splitCardArray(cardArrays);
        if (cardArr.isEmpty()) {
            return false;
        }

        for (String array: arrays) {
            if (!cardArr.contains(array)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits on commas, trims each entry and drops blanks, so " A,,B " becomes [A, B]. Null input
     * gives an empty list, and each call returns a new mutable list.
     */
    private static List<String> splitCardArray(String cardArray) {
        if (cardArray == null) {
            return new LinkedList<String>();
        }
        String[] cardArr = cardArray.split(",");
        if (cardArr == null || cardArr.length <= 0) {
            return new LinkedList<String>();
        }
        List<String> cardArrList = new LinkedList<String>();
        for (String card : cardArr) {
            String cardTemp = card.trim();
            if (!TextUtils.isEmpty(cardTemp)) {
                cardArrList.add(cardTemp);
            }
        }
        return cardArrList;
    }

    /**
     * Maps SDK result codes to the bridge's smaller code set, with fixed messages. Codes that are
     * not matched keep their own code and message. The SDK result JSON is copied under "result"
     * unchanged.
     */
    private static JSONObject toResultJson(CollectResult collectResult) {
        JSONObject resultJson = new JSONObject();
        try {
            if (collectResult != null) {
                int errorCode = collectResult.code;
                String message = collectResult.message;
                if (DetectOutput.SUCCESS.code == errorCode) {
                    // success keeps its own code and message
                } else if (DetectOutput.CAMERA_UNAVAILABLE.code == errorCode) {
                    errorCode = 109;
                    message = "相机不可用";
                } else if (DetectOutput.INVALID_PARAM.code == errorCode) {
                    errorCode = 108;
                    message = "调用入参不符合要求";
                } else if (DetectOutput.CANCEL.code == errorCode
                        || DetectOutput.EXIT.code == errorCode) {
                    errorCode = 100;
                    message = "Cancel";
                } else if (DetectOutput.INIT_FAILED.code == errorCode
                        || DetectOutput.SDK_INIT_FAILED.code == errorCode
                        || DetectOutput.ENGINE_INIT_FAILED.code == errorCode) {
                    errorCode = 110;
                    message = "init失败";
                } else {
                    // Raw numeric SDK codes without a DetectOutput constant are mapped here.
                    // Example: 100013 or 100014 becomes 113, while 100005 or 100008 becomes 102,
                    // each with its own fixed message.
                    switch (errorCode) {
                        case 100001:
                            errorCode = 110;
                            message = "init失败";
                            break;
                        case 100004:
                            errorCode = 101;
                            message = "ocr字段缺失";
                            break;
                        case 100005:
                        case 100008:
                            errorCode = 102;
                            message = "准入规则不通过";
                            break;
                        case 100009:
                            errorCode = 104;
                            message = "车型不符合规则，换车绑定";
                            break;
                        case 100010:
                            errorCode = 105;
                            message = "车型申诉中";
                            break;
                        case 100011:
                            errorCode = 106;
                            message = "暂不支持公司车辆";
                            break;
                        case 100012:
                            errorCode = 111;
                            message = "vin码不一致";
                            break;
                        case 100013:
                        case 100014:
                            errorCode = 113;
                            message = "准入规则不通过";
                            break;
                        default:
                            break;
                    }
                }
                resultJson.put("code", errorCode);
                resultJson.put("message", message);
                // A null result JSON means no "result" key is added, since JSONObject.put removes
                // the key for a null value.
                resultJson.put("result", collectResult.result);
            } else {
                // A null CollectResult yields the SDK's default error, and the JSON has no
                // "result" key.
                resultJson.put("code", DetectOutput.DEFAULT_ERROR.code);
                resultJson.put("message", DetectOutput.DEFAULT_ERROR.message);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return resultJson;
    }
}
