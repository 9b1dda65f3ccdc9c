/*
 * Holds string constants used as server configuration keys. DriverConfigKeys extends this
 * interface, so callers can reach both sets of keys through it.
 */
package com.peltelin.driver;

public interface ServerConfigKeys {
    String timeInterval = "time_interval";
    String updateCityIdConfig = "driver_update_city_id_config";

    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param"; // 语音播报定时器超时时间
    /**
     * Unlike its neighbours, this value has neither a driver_ prefix nor underscores.
     */
    String timeSpeedParam = "timeSpeedParam";
    String preferencesOptimization = "driver_preferences_optimization"; // SharedPreferences优化
    String dbWalModeToggle = "driver_db_wal_mode_toggle"; // 数据库wal开关
    String apiLog = "api_log"; // 接口日志
    String uploadLocationMaxNumber = "driver_upload_location_max_number";
    String idcDegradeToggle = "driver_idcDegrade_toggle";
    String daemonToggle = "driver_daemon_toggle"; // 进程保活开关
}
