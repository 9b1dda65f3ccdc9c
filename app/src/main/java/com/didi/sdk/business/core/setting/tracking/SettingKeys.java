/*
 * Groups setting-related string keys as constants; fields in an interface are implicitly public,
 * static and final.
 */
package com.didi.sdk.business.core.setting.tracking;

public interface SettingKeys {

    String settingGbPersonalList = "hhdriver_setting_gb_personal_list";
    String h5EntranceUrl = "h5_entrance_url";
    String entranceActivity = "hhdriver_entrance_activity";
}
