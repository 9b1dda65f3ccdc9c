/*
 * Settings for a client connection: app credentials, host and port, two preset messages, heartbeat
 * and reconnect intervals, and a snapshot of device identifiers. Builder collects values through
 * chained setters, and build copies them into a new ConnectConfig. Nothing is validated, so unset
 * fields stay null or zero. DeviceInfo.collect fills the device fields from Build and DeviceUtils.
 */
package com.didi.sdk.tpush.hundredtwentyydejbexd;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.util.DeviceUtils;

public final class ConnectConfig {

    public String appKey;
    public String appId;
    public Context context;
    public String host;
    public int port;
    public DeviceInfo deviceInfo;
    public Message2 firstMessage;
    public Message2 secondMessage;
    public double heartbeatInterval;
    public double reconnectInterval;

    /**
     * Copies each builder field once, so later builder changes do not reach this instance. Objects
     * such as the context and the messages are shared as the same references.
     */
    public ConnectConfig(Builder builder) {

        this.context = builder.context;
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.port = builder.port;
        this.host = builder.host;
        this.secondMessage = builder.secondMessage;
        this.firstMessage = builder.firstMessage;
        this.heartbeatInterval = builder.heartbeatInterval;
        this.reconnectInterval = builder.reconnectInterval;
        this.deviceInfo = builder.deviceInfo;
    }

    public static class Builder {

        public String appKey;
        public String appId;
        public Context context;
        public String host;
        public int port;
        public DeviceInfo deviceInfo;
        public Message2 firstMessage;
        public Message2 secondMessage;
        public double heartbeatInterval;
        public double reconnectInterval;

        /**
         * Each setter returns this so calls can chain, and a repeated call overwrites the earlier
         * value.
         */
        public Builder setContext(Context c) {
            this.context = c;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setFirstMessage(Message2 msg) {
            this.firstMessage = msg;
            return this;
        }

        public Builder setSecondMessage(Message2 msg) {
            this.secondMessage = msg;
            return this;
        }

        public Builder setHeartbeatInterval(double interval) {
            this.heartbeatInterval = interval;
            return this;
        }

        public Builder setReconnectInterval(double interval) {
            this.reconnectInterval = interval;
            return this;
        }

        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        /**
         * Can be called more than once; each call returns a separate config with the builder's
         * current values.
         */
        public ConnectConfig build() {
            return new ConnectConfig(this);
        }
    }

    public static class DeviceInfo {

        public String[] infos;
        public String model;         // 设备型号
        public String serial;        // 序列号
        public String mainId;        // 主设备标识
        public String secondId;      // 副设备标识
        public String osVersion;     // 当前系统版本
        public String platform;      // 客户端类型（android）

        /**
         * Requires getDeviceIds to return an array of at least two entries. Null entries become
         * empty strings for mainId and secondId, while infos keeps the raw array from a second
         * call.
         */
        public static DeviceInfo collect(Context context) {

            DeviceInfo deviceInfo = new DeviceInfo();
            String[] deviceInfos = DeviceUtils.getDeviceIds(context);
            // 基本信息
            deviceInfo.platform = "android";
            // The model falls back to an empty string when Build.MODEL is null.
            deviceInfo.model = (Build.MODEL == null ? "" : Build.MODEL);
            // 获取deviceInfo
            deviceInfo.infos = DeviceUtils.getDeviceIds(context);
            // 获取secondId
            deviceInfo.secondId = (deviceInfos[1] == null ? "" : deviceInfos[1]);
            // 获取mainId
            deviceInfo.mainId = (deviceInfos[0] == null ? "" : deviceInfos[0]);
            // 获取系统版本号
            deviceInfo.osVersion = Build.VERSION.RELEASE;
            // 获取serial
            deviceInfo.serial = DeviceUtils.getSerial(context);
            return deviceInfo;
        }
    }
}
