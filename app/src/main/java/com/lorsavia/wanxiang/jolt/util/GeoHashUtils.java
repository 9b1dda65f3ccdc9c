package com.lorsavia.wanxiang.jolt.util;

import java.util.ArrayList;
import java.util.List;

public class GeoHashUtils {
    private static final double EARTH_RADIUS_METERS = 6371000;

    /** 周边 8 个同精度的 geohash */
    public static List<String> neighbors(String geo) {
        double[] b = GeoHashEncoder.decodeBounds(geo);
        double latStep = b[1] - b[0];
        double lngStep = b[3] - b[2];
        double lat = (b[0] + b[1]) / 2;
        double lng = (b[2] + b[3]) / 2;
        List<String> geos = new ArrayList<>(9);
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (dx != 0 || dy != 0) {
                    geos.add(GeoHashEncoder.encode(lat + dy * latStep, lng + dx * lngStep, geo.length()));
                }
            }
        }
        return geos;
    }

    /** 点到 geohash 中心点的距离（米） */
    public static double distanceMeters(double lat, double lng, String geo) {
        double[] b = GeoHashEncoder.decodeBounds(geo);
        double lat2 = Math.toRadians((b[0] + b[1]) / 2);
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((b[2] + b[3]) / 2 - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(h));
    }
}
