package com.lorsavia.wanxiang.jolt.util;

/**
 * geohash 编解码（base32）
 */
public class GeoHashEncoder {
    static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    public static String encode(double lat, double lng, int precision) {
        double[] latRange = {-90, 90};
        double[] lngRange = {-180, 180};
        StringBuilder sb = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (sb.length() < precision) {
            double[] range = even ? lngRange : latRange;
            double value = even ? lng : lat;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                sb.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return sb.toString();
    }

    /** 返回 {纬度下界, 纬度上界, 经度下界, 经度上界} */
    public static double[] decodeBounds(String geo) {
        double[] b = {-90, 90, -180, 180};
        boolean even = true;
        for (char c : geo.toCharArray()) {
            int cd = BASE32.indexOf(c);
            for (int mask = 16; mask > 0; mask >>= 1) {
                int i = even ? 2 : 0;
                double mid = (b[i] + b[i + 1]) / 2;
                b[(cd & mask) != 0 ? i : i + 1] = mid;
                even = !even;
            }
        }
        return b;
    }
}
