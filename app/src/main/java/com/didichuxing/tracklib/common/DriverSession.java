/*
 * Holds per-journey driver data that init copies from an ITrackerContext and an optional
 * TrackerSession, and exposes it through getters. save persists country and coordinate to shared
 * preferences under keys derived from driverId. isCountrySaved and isCoordinateSaved read those
 * entries back, so save must run after init for them to match. Until init runs, the getters return
 * the field defaults.
 */
package com.didichuxing.tracklib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.util.KeyEncoder;
import com.didichuxing.tracklib.util.TrackerUtils;
import com.lorsavia.dss.codec.StringCodec;

/**
 * 司机临时数据，当行程开始后，本类存储司机行程中的临时数据
 */
public class DriverSession {
    private String token = null;
    private String driverId = null;

    /**
     * Empty unless init sees the hitchhiking app source together with the hitchhiking biz type;
     * init never resets it, so a later init for another biz type keeps the prefix.
     */
    private String driverPrefix = "";

    private String trackerId;
    private int bizType = -1;
    private String country;
    private String coordinate;
    private int dataSourceType;

    public DriverSession() {
    }

    public void init(ITrackerContext context) {
        init(context, null);
    }

    /**
     * Fields are overwritten only from a non-null context, and country and coordinate only when
     * the context returns a non-null value, so earlier values otherwise persist. trackerId
     * likewise changes only when a session is passed, which the one-argument overload never does.
     */
    public void init(ITrackerContext context, TrackerSession trackerSession) {
        if (context != null) {
            this.token = context.getToken();
            this.driverId = context.getDriverId();
            this.bizType = context.getBizType();
            this.dataSourceType = context.getDataSourceType();
            Country country = context.getCountry();
            if (country != null) {
                this.country = country.getCode();
            }
            GPSCoordinate coordinate = context.getGPSCoordinate();
            if (coordinate != null) {
                this.coordinate = coordinate.getCode();
            }

            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && this.bizType == TrackerConstants.BizTypes.hitchhikingBizType) {
                // 顺风车的司机id加一个C前缀
                this.driverPrefix = "C";
            }
        }

        if (trackerSession != null) {
            this.trackerId = trackerSession.getTrackerId();
        }
    }

    /**
     * 获取token信息，可能为空
     *
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * 获取driver key，为前缀加上driverId
     *
     * @return driver key
     */
    public String getDriverKey() {
        // For a hitchhiking driver with id 42 the key is C42; otherwise it is the bare driverId.
        return TextUtils.isEmpty(driverPrefix) ? driverId : (driverPrefix + driverId);
    }

    /**
     * 获取trackerId，行程唯一标识
     *
     * @return 行程唯一标识
     */
    public String getTrackerId() {
        return trackerId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * 存储司机相关信息
     */
    public void save(Context context) {
        SharedPreferences.Editor editor =
                TrackerUtils.getEditor(context);

        if (!TextUtils.isEmpty(country)) {
            // The key joins the raw driverId, not the prefixed driver key, with a constant before
            // encoding, and the value is encoded too. A null or empty country writes nothing and
            // leaves any earlier entry in place.
            editor.putString(
                    KeyEncoder.encode(this.driverId + TrackerConstants.keyDriverCountry),
                    StringCodec.encode(country)
            );
        }

        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(
                    KeyEncoder.encode(this.driverId + TrackerConstants.keyDriverCoordinate),
                    StringCodec.encode(coordinate)
            );
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    private String readSavedCountry(Context context) {
        return StringCodec
                .decode(TrackerUtils.getPreferences(context)
                .getString(KeyEncoder.encode(
                        this.driverId + TrackerConstants.keyDriverCountry),
                        null));
    }

    private String readSavedCoordinate(Context context) {
        return StringCodec.decode(TrackerUtils.getPreferences(context)
                .getString(KeyEncoder.encode(
                        this.driverId + TrackerConstants.keyDriverCoordinate),
                        null));
    }

    public boolean isCountrySaved(Context context) {
        // True when the field equals the decoded stored value; TextUtils.equals also counts two
        // nulls as equal.
        return TextUtils.equals(this.country, readSavedCountry(context));
    }

    public boolean isCoordinateSaved(Context context) {
        return TextUtils.equals(this.coordinate, readSavedCoordinate(context));
    }
}
