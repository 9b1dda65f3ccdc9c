package com.lorsavia.wanxiang.jolt.bean;

/**
 * 定位点：纬度、经度、时间戳（ms）
 */
public class GeoLocation {
    private Double lat;
    private Double lng;
    private Long timestamp;

    public static Builder builder() {
        return new Builder();
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "{lat=" + lat + ", lng=" + lng + ", timestamp=" + timestamp + "}";
    }

    public static class Builder {
        private final GeoLocation location = new GeoLocation();

        public Builder latitude(double lat) {
            location.lat = lat;
            return this;
        }

        public Builder longitude(double lng) {
            location.lng = lng;
            return this;
        }

        public Builder timeStamp(long timestamp) {
            location.timestamp = timestamp;
            return this;
        }

        public GeoLocation build() {
            return location;
        }
    }
}
