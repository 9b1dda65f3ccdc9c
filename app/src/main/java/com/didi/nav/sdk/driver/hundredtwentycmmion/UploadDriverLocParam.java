/*
 * Holds one set of driver location values, collected through a nested fluent builder and turned
 * into a readable string. Callers create the builder, chain any of its setters, then call build,
 * which hands the builder to the constructor. The constructor copies each builder field into the
 * matching private field. Apart from the fixed os value, the class has no setters or getters, so
 * toString is the only shown way to read the values back. Nothing is validated, and unset fields
 * keep their Java defaults.
 */
package com.didi.nav.sdk.driver.hundredtwentycmmion;

import java.util.List;

public class UploadDriverLocParam {

    /**
     * Fixed by its field initializer and absent from the builder, so every instance carries the
     * same value and the constructor never touches it.
     */
    private String os = "Android";
    private String appState;
    private String appPage;
    /**
     * Stays 0 when the builder's setter is never called, since int fields default to zero.
     */
    private int abnormalScene ;
    private String imei;
    private String token;
    private String didiVersion;
    private String sdkVersion;
    private long driverId;
    private int bizType;
    /**
     * Both lists are stored as the same references the builder received, so later changes to the
     * caller's list appear here too; a null list stays null and prints as null.
     */
    private List<Integer> etas;
    private List<Integer> edas;
    /**
     * The three timestamps are plain longs with no unit enforced here, and each is 0 unless set.
     */
    private long timeStampForThisDevice;
    private long timeStampForGetLocation;
    private long timeStampForGPS;
    private float directionAngle;
    /**
     * Latitude and longitude default to 0.0 and no flag records whether they were set, so an
     * absent fix and a real fix at 0.0, 0.0 look the same.
     */
    private double latitude;
    private double longitude;
    private float velocity;
    private float accuracy;
    private String gpsSource;
    private String routeId;
    private int geoIndex;
    private int geoDistanceM;
    private String linkId;
    private String mapVersion;

    /**
     * Reads the builder's private fields directly, which Java allows because the builder is nested
     * in this class. A null builder throws NullPointerException on the first assignment. Each
     * field is copied at call time, so changing the builder afterwards does not alter this object.
     */
    public UploadDriverLocParam(UploadDriverLocParamBuilder builder) {
        appState = builder.appState;
        appPage = builder.appPage;
        abnormalScene = builder.abnormalScene;
        imei = builder.imei;
        token = builder.token;
        didiVersion = builder.didiVersion;
        sdkVersion = builder.sdkVersion;
        driverId = builder.driverId;
        bizType = builder.bizType;
        timeStampForThisDevice = builder.timeStampForThisDevice;
        timeStampForGetLocation = builder.timeStampForGetLocation;
        timeStampForGPS = builder.timeStampForGPS;
        etas = builder.etas;
        edas = builder.edas;
        directionAngle = builder.directionAngle;
        latitude = builder.latitude;
        longitude = builder.longitude;
        velocity = builder.velocity;
        accuracy = builder.accuracy;
        gpsSource = builder.gpsSource;
        routeId = builder.routeId;
        geoIndex = builder.geoIndex;
        geoDistanceM = builder.geoDistanceM;
        linkId = builder.linkId;
        mapVersion = builder.mapVersion;
    }


    /**
     * Collects values one setter at a time, and its fields mirror the outer class except os. One
     * builder can call build repeatedly, and each call yields a new instance that shares any list
     * references.
     */
    public static class UploadDriverLocParamBuilder{

        private String appState;
        private String appPage;
        private int abnormalScene;
        private String imei;
        private String token;
        private String didiVersion;
        private String sdkVersion;
        private long driverId;
        private int bizType;
        private long timeStampForThisDevice;
        private long timeStampForGetLocation;
        private long timeStampForGPS;
        private List<Integer> etas;
        private List<Integer> edas;
        private float directionAngle;
        private double latitude;
        private double longitude;
        private float velocity;
        private float accuracy;
        private String gpsSource;
        private String routeId;
        private int geoIndex;
        private int geoDistanceM;
        private String linkId;
        private String mapVersion;

        /**
         * Every setter stores its argument unchecked and returns this so calls chain; calling the
         * same setter twice keeps the last value.
         */
        public UploadDriverLocParamBuilder setAppState(String appState) {
            this.appState = appState;
            return this;
        }

        public UploadDriverLocParamBuilder setAppPage(String appPage) {
            this.appPage = appPage;
            return this;
        }


        public UploadDriverLocParamBuilder setAbnormalScene(int abnormalScene) {
            this.abnormalScene = abnormalScene;
            return this;
        }

        public UploadDriverLocParamBuilder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public UploadDriverLocParamBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public UploadDriverLocParamBuilder setDidiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public UploadDriverLocParamBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public UploadDriverLocParamBuilder setDriverId(long driverId) {
            this.driverId = driverId;
            return this;
        }

        public UploadDriverLocParamBuilder setBizType(int bizType) {
            this.bizType = bizType;
            return this;
        }

        public UploadDriverLocParamBuilder setTimeStampForThisDevice(long timeStampForThisDevice) {
            this.timeStampForThisDevice = timeStampForThisDevice;
            return this;
        }

        public UploadDriverLocParamBuilder setTimeStampForGetLocation(long timeStampForGetLocation) {
            this.timeStampForGetLocation = timeStampForGetLocation;
            return this;
        }

        public UploadDriverLocParamBuilder setTimeStampForGPS(long timeStampForGPS) {
            this.timeStampForGPS = timeStampForGPS;
            return this;
        }

        public UploadDriverLocParamBuilder setEtas(List<Integer> etas) {
            this.etas = etas;
            return this;
        }

        public UploadDriverLocParamBuilder setEdas(List<Integer> edas) {
            this.edas = edas;
            return this;
        }

        public UploadDriverLocParamBuilder setDirectionAngle(float directionAngle) {
            this.directionAngle = directionAngle;
            return this;
        }

        public UploadDriverLocParamBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public UploadDriverLocParamBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public UploadDriverLocParamBuilder setVelocity(float velocity) {
            this.velocity = velocity;
            return this;
        }

        public UploadDriverLocParamBuilder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public UploadDriverLocParamBuilder setGpsSource(String gpsSource) {
            this.gpsSource = gpsSource;
            return this;
        }

        public UploadDriverLocParamBuilder setRouteId(String routeId) {
            this.routeId = routeId;
            return this;
        }

        public UploadDriverLocParamBuilder setGeoIndex(int geoIndex) {
            this.geoIndex = geoIndex;
            return this;
        }

        public UploadDriverLocParamBuilder setGeoDistanceM(int geoDistanceM) {
            this.geoDistanceM = geoDistanceM;
            return this;
        }

        public UploadDriverLocParamBuilder setLinkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        public UploadDriverLocParamBuilder setMapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        /**
         * Example: new UploadDriverLocParamBuilder().setDriverId(7).setBizType(2).build() gives
         * driverId 7, bizType 2, os Android, null strings and lists, and 0 for the other numbers.
         */
        public UploadDriverLocParam build(){
            return new UploadDriverLocParam(this);
        }

    }

    /**
     * Builds the text by concatenation, so null fields print as null rather than throwing; some
     * values are wrapped in single quotes and others are not, as written below. With only driverId
     * 7 set, the output contains driverId='7' and latitude=0.0.
     */
    @Override
    public String toString() {
        return "UploadDriverLocParam{" +
                "os='" + os + '\'' +
                ", appState=" + appState +
                ", appPage=" + appPage +
                ", abnormalScene=" + abnormalScene +
                ", imei='" + imei + '\'' +
                ", token='" + token + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", driverId='" + driverId + '\'' +
                ", bizType=" + bizType +
                ", etas=" + etas +
                ", edas=" + edas +
                ", timeStampForThisDevice=" + timeStampForThisDevice +
                ", timeStampForGetLocation=" + timeStampForGetLocation +
                ", timeStampForGPS=" + timeStampForGPS +
                ", directionAngle=" + directionAngle +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", velocity=" + velocity +
                ", accuracy=" + accuracy +
                ", gpsSource='" + gpsSource + '\'' +
                ", routeId='" + routeId + '\'' +
                ", geoIndex=" + geoIndex +
                ", geoDistanceM=" + geoDistanceM +
                ", linkId=" + linkId +
                ", mapVersion='" + mapVersion + '\'' +
                '}';
    }
}
