/*
 * Defines the string keys for driver-side configuration values. Because the interface extends
 * ServerConfigKeys, one type gives callers both sets of keys.
 */
package com.peltelin.driver;

/**
 * Keys of driver configurations
 */
public interface DriverConfigKeys extends ServerConfigKeys {

    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into every caller, and changing a value only takes effect once those callers are
     * recompiled.
     */
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";// 定位权限检测开关
    String powerSaveEntryTime = "time_of_entry_save_power_mode"; // 进入省电模式的时间配置
    String startTargetActivity = "driver_start_target_activity";
    String h5EntranceUrl = "h5_entrance_url";
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";
    String noPermissionAlertText = "nopermission_alertText";
    String entranceActivity = "driver_entrance_activity";
    String floatViewToggle = "driver_float_view_toggle";
    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";
    String recoveryTravel = "driver_recovery_travel"; // 恢复行程
    /**
     * This value starts with an hh_driver_ prefix, unlike the driver_ keys around it, so copy it
     * exactly as written.
     */
    String goingEndChargePolicy = "hh_driver_going_endcharge_policy";
    String audioUploadService = "driver_android_audio_upload_service";
    String orderServingFinish = "driver_order_serving_finish";
    String microphoneNoPermissionAlertToggle = "driver_microphone_nopermission_alertText_toggle";// 麦克风权限检测

}
