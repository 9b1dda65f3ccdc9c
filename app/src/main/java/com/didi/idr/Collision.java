/*
 * Bridges to the native collision_detector library, which loads when the class initializes,
 * through one shared instance. start stores the device id and upload callback and then starts
 * native detection. Sensor readings are passed in through the push methods. upload forwards
 * content to the current callback when one is set.
 */
package com.didi.idr;

public class Collision {

    private Collision() {
    }

    static {
        System.loadLibrary("collision_detector");
    }

    private static final String TAG = "idr_java";

    private String deviceId;
    private UploadCallback callback;

    public String getDeviceId() {
        return deviceId;
    }

    private static Collision instance = new Collision();

    public static Collision getInstance() {
        return instance;
    }

    public void start(String deviceId, UploadCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
        this.startJni(deviceId);
    }

    /**
     * The native side stops first, then an empty string goes to the callback as a final call, and
     * only after that is the callback dropped. Clearing it earlier would skip that last call.
     */
    public void stop() {
        this.stopJni();
        this.upload("");
        this.callback = null;
    }

    public void upload(String content) {
        // The field is copied into a local once, so a concurrent stop that nulls it cannot null
        // out the value between the check and the call.
        UploadCallback callback = this.callback;
        if (callback != null) {
            callback.onUpload(content);
        }
    }

    private native int startJni(String deviceId);

    private native int stopJni();

    public native long pushGps(double longitude, double latitude, long time);

    public native long pushMagn(double intensityX, double intensityY, double intensityZ, long time);

    public native long pushAcc(double accX, double accY, double accZ, long time);

    public native long pushGys(double gysX, double gysY, double gysZ, long time);

    private native boolean doJudge(
            String deviceId,
            long timeMs,
            double[] gpsData,
            double[] accData
    );

    private native int setConfig(
            String config
    );

    public native float[] px4(
            float a11, float a12, float a21, float a22, float a31, float a32, float b1, float b2, float b3);

    public native String sign(
            String content);

    public interface UploadCallback {
        void onUpload(String content);
    }

}
