/*
 * Sends settings-page user actions to OmegaTracker. Each method builds a new parameter map and
 * tracks an event named eventPrefix plus a fixed suffix, so trackLogout sends
 * "hh_setting_logout_ck" with page set to "settings".
 */
package com.didi.sdk.business.core.setting.tracking;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

public final class SettingTracker {

    public static final String PAGE_SETTINGS = "settings";

    public static final String eventPrefix = "hh_";

    private SettingTracker() {
    }

    /**
     * Takes the same item_name and bt_txt parameters as trackRightsCheck; the two differ only in
     * the event suffix, sw versus ck.
     */
    public static void trackRightsSwitch(String itemName, String txt) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", itemName);
        params.put("bt_txt", txt);

        OmegaTracker.getInstance().track(eventPrefix + "personal_info_app_rights_sw", params);
    }

    public static void trackRightsCheck(String itemName, String txt) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", itemName);
        params.put("bt_txt", txt);

        OmegaTracker.getInstance().track(eventPrefix + "personal_info_app_rights_ck", params);
    }

    /**
     * 登出点击
     */
    public static void trackLogout() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", PAGE_SETTINGS);

        OmegaTracker.getInstance().track(eventPrefix + "setting_logout_ck", params);
    }

    /**
     * 开关切换
     */
    public static void trackSwitch(boolean sw) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", PAGE_SETTINGS);
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        params.put("state", sw ? 1 : 0);

        OmegaTracker.getInstance().track(eventPrefix + "setting_switch_ck", params);
    }
}
