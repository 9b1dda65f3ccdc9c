/*
 * Maps a bicycle's position to candidate warning areas and measures its distance to each. The
 * position is encoded into a string key at geoHashPrecision and widened to that key plus its
 * GeoHashUtils neighbours. Each key is looked up in the caller's map of area lists, and each area
 * found gets a distance to its own geo string. findNearestApproach keeps only the areas the
 * bicycle has moved closer to by more than approachMargin since the previous fix, and returns the
 * nearest of them. Subclassing AlertConfig gives unqualified access to its static settings, and
 * the two setters change those settings for every caller, including AlertChecker.
 */
package com.lorsavia.wanxiang.jolt.alert;

import com.lorsavia.wanxiang.jolt.bean.DrivingWarnApproachInfo;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;
import com.lorsavia.wanxiang.jolt.hundredtwentyydejbexd.AlertConfig;
import com.lorsavia.wanxiang.jolt.util.CollectionUtils;
import com.lorsavia.wanxiang.jolt.util.GeoHashEncoder;
import com.lorsavia.wanxiang.jolt.util.GeoHashUtils;
import com.lorsavia.wanxiang.jolt.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1. 单车和禁停区域的对应
 * 2. 圆形禁停区，单车距离中心点的距离计算
 */
public class ApproachFinder extends AlertConfig {

    /**
     * Latitude comes first here, the reverse of findApproaches.
     */
    public static String encodeGeo(Double lat, Double lon) {
        return GeoHashEncoder.encode(lat, lon, geoHashPrecision);
    }

    public static List<String> neighborGeos(String geo) {
        if (StringUtils.isBlank(geo)) {
            throw new IllegalArgumentException("geo cannot be blank");
        }
        // The centre key is appended after the neighbours, so the result also covers the fix's own
        // cell. This relies on the list returned by neighbors accepting additions.
        List<String> geos = GeoHashUtils.neighbors(geo);
        geos.add(geo);
        return geos;
    }

    /**
     * 找到自行车附近可能接近的禁停区域
     */
    public static Map<String, DrivingWarnApproachInfo> findApproaches(Double lng, Double lat,
                                                                      Map<String, List<DrivingWarnData>> drivingWarnContext) {

        // The arguments arrive longitude first and are swapped into encodeGeo's latitude-first
        // order. A blank encoding makes neighborGeos throw.
        List<String> geos = neighborGeos(encodeGeo(lat, lng));

        if (CollectionUtils.isEmpty(geos) || CollectionUtils.isEmpty(drivingWarnContext)) {
            // This returns null rather than an empty map, and callers treat null and empty alike
            // as no approaches.
            return null;
        }
        List<DrivingWarnData> approaches = new ArrayList<>();
        for (String geo : geos) {
            if (StringUtils.isBlank(geo)) {
                continue;
            }
            // Area lists from several keys are concatenated. An area listed under two keys is
            // measured twice but collapses to one entry in the map.
            List<DrivingWarnData> datas = drivingWarnContext.get(geo);
            if (!CollectionUtils.isEmpty(datas)) {
                approaches.addAll(datas);
            }
        }
        return buildApproachMap(lng, lat, approaches);
    }

    /**
     * 封装禁停区数据 与 单车的距离
     */
    public static Map<String, DrivingWarnApproachInfo> buildApproachMap(Double lng, Double lat, List<DrivingWarnData> approaches) {
        if (CollectionUtils.isEmpty(approaches)) {
            return null;
        }

        Map<String, DrivingWarnApproachInfo> map = new HashMap<>();
        for (DrivingWarnData approach : approaches) {
            // Areas without a geo string are skipped, because that string is both the map key and
            // the distance target.
            if (StringUtils.isBlank(approach.getGeo())) {
                continue;
            }
            DrivingWarnApproachInfo info = new DrivingWarnApproachInfo();
            info.setDrivingWarnData(approach);
            info.setDistance(GeoHashUtils.distanceMeters(lat, lng, approach.getGeo()));
            // The map is keyed by area geo, so a later area with the same geo overwrites an
            // earlier one.
            map.put(approach.getGeo(), info);
        }
        return map;
    }

    /**
     * 找到最近的禁停区
     */
    public static DrivingWarnApproachInfo findNearestApproach(Map<String, DrivingWarnApproachInfo> approachMap,
                                                              Map<String, Double> preDistanceMap) {
        if (CollectionUtils.isEmpty(approachMap) || CollectionUtils.isEmpty(preDistanceMap)) {
            return null;
        }
        Map.Entry<String, DrivingWarnApproachInfo> entry = null;
        for (Map.Entry<String, DrivingWarnApproachInfo> e : approachMap.entrySet()) {
            String geo = e.getKey();
            Double distance = e.getValue().getDistance();
            // Areas that have come into range since the previous fix have no previous distance, so
            // they are skipped until the next fix.
            if (distance == null || preDistanceMap.get(geo) == null) {
                continue;
            }
            // 和上一次距离大于设置的安全区间
            if (!isCloserByMargin(distance, preDistanceMap.get(geo))) {
                continue;
            }

            // The strict comparison keeps the first of equal distances, and HashMap iteration
            // order decides which one comes first.
            if (entry == null || distance < entry.getValue().getDistance()) {
                entry = e;
            }
        }
        return entry == null ? null : entry.getValue();
    }

    /**
     * 和上一次距离大于设置的安全区间
     */
    private static boolean isCloserByMargin(Double distance, Double preDistance) {
        // If approachMargin were 5, moving from 50 to 40 gives 10 and qualifies, while moving from
        // 50 to 47 gives 3 and does not.
        return preDistance - distance > approachMargin;
    }

    /**
     * 动态修改报警间隔
     */
    public static void setTriggerIntervalMillis(long intervalSec){
        // The value comes in as seconds and is stored as milliseconds, so 30 becomes 30000, which
        // AlertChecker compares against differences between fix timestamps.
        triggerIntervalMillis = intervalSec * 1000;
    }
    /**
     * 动态修改触发距离
     */
    public static void setDistanceThreshold(int distance){
        // This takes effect on the next isWithinDistanceThreshold check, because AlertChecker
        // reads the same static field.
        distanceThreshold = distance;
    }

}
