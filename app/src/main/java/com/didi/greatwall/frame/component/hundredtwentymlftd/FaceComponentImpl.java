/*
 * Builds the request bundle for the face component from the caller's parameters, and the auth
 * parameter map from a result bundle. The class is registered as a FaceComponent under the alias
 * "FACE". buildRequest copies the session id and card list from the nested "keyFACE" bundle, and
 * copies token, bizCode and the debug settings from the top level. It also adds the app version,
 * IMEI and device model as a JSON string under "data".
 */
package com.didi.greatwall.frame.component.hundredtwentymlftd;

import android.os.Bundle;

import com.didi.greatwall.frame.component.bridge.FaceComponent;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.security.safecollector.DeviceInfoCollector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ServiceProvider(alias = FaceComponentImpl.FACE_TYPE, value = FaceComponent.class)
public class FaceComponentImpl implements FaceComponent {
    public static final String FACE_TYPE = "FACE";

    @Override
    public Bundle buildRequest(Bundle params) {
        Bundle bundle = new Bundle();
        // Without "keyFACE", an empty bundle stands in, so the later sessionId and cardList reads
        // yield null instead of throwing.
        Bundle keyFaceBundle = params.containsKey("keyFACE") ? params.getBundle("keyFACE") : new Bundle();
        bundle.putString("sessionId", keyFaceBundle.getString("sessionId"));
        bundle.putString("token", params.getString("token"));
        bundle.putInt("bizCode", params.getInt("bizCode"));
        bundle.putBoolean("debug", params.getBoolean("debug"));
        // debugEnv and host become "" when absent, unlike token, which may be null.
        bundle.putString("debugEnv", params.getString("debugEnv", ""));
        bundle.putString("host", params.getString("host", ""));
        int appVersion = DeviceInfoCollector.getAppVersionCode();
        String imei = SystemUtil.getIMEI();
        final String model = DeviceInfoCollector.getModel();
        // Device info sent along as the "data" entry
        JSONObject dataJson = new JSONObject();
        // If a put throws, the exception is only printed and dataJson keeps the entries added
        // before it.
        try {
            dataJson.put("appVersion", appVersion);
            dataJson.put("ddfp", imei);
            dataJson.put("model", model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Object cardListObject = keyFaceBundle.get("cardList");
        // Only a List is converted; any other value, or none, leaves "cards" out of the bundle.
        if (cardListObject != null && cardListObject instanceof List<?>) {
            List<Object> cardList = (List<Object>) cardListObject;
            String[] cardArray = new String[cardList.size()];
            for (int index = 0; index < cardList.size(); index++) {
                // Each element must be a String or null, or the cast throws; for example ["a","b"]
                // becomes a two-item "cards" array.
                cardArray[index] = (String) cardList.get(index);
            }
            bundle.putStringArray("cards", cardArray);
        }
        bundle.putInt("bizCode", params.getInt("bizCode", 0));
        bundle.putString("token", params.getString("token"));
        bundle.putString("data", dataJson.toString());
        return bundle;
    }

    @Override
    public Map<String, Object> buildAuthParams(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        // A null cardId or userName drops that key from the JSON, since JSONObject.put with null
        // removes the name; if put throws, the returned map is empty.
        try {
            dataJson.put("cardId", bundle.getString("cardId"));
            dataJson.put("userName", bundle.getString("userName"));
            map.put("data", dataJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
