/*
 * Detects sustained acceleration from consecutive location speeds. While speed keeps rising, each
 * previous point goes into a time window; when it stops rising, the peak point is added and the
 * window is evaluated on the posted run. run reports ACCELERATION if the window has enough samples
 * and the first-to-last acceleration and duration both reach the configured limits, then clears
 * the window.
 */
package com.didichuxing.tracklib.checker.location;

import com.didichuxing.tracklib.RiskBehavior;
import com.didichuxing.tracklib.checker.BaseChecker;
import com.didichuxing.tracklib.checker.CheckerListener;
import com.didichuxing.tracklib.checker.ConfigType;
import com.didichuxing.tracklib.model.Location;
import com.didichuxing.tracklib.util.TrackLog;
import com.didichuxing.tracklib.window.TimeWindow;

import java.util.List;

public class LocAccelerationChecker extends BaseChecker<Location> {

    private static final String TAG = "LocAccelerationChecker";

    private AccelerationConfig config = new AccelerationConfig();

    private TimeWindow<Location> locationWindow;

    /**
     * A null config keeps the defaults.
     */
    public LocAccelerationChecker(AccelerationConfig config, CheckerListener<Location> listener) {
        super(listener);
        locationWindow = new TimeWindow<Location>(10 * 1000);
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void release() {
    }

    private Location lastLocation;

    /**
     * Speed change per millisecond, scaled by 1000 to m/s^2: 10 to 14 m/s over 2000 ms gives 4 /
     * 2000 * 1000 = 2.0. Equal timestamps return 0 instead of dividing by zero.
     */
    private float computeAcceleration(Location lastLoc, Location newLoc) {
        float a = 0.0f;
        float lastSpeed = lastLoc.getMSSpeed();//m/s
        float newSpeed = newLoc.getMSSpeed();//m/s
        long lastTime = lastLoc.getTimeStamp(); // ms
        long newTime = newLoc.getTimeStamp();//ms
        if (lastTime != newTime) {
            a = ((newSpeed - lastSpeed) / (float) (newTime - lastTime)) * 1000; // m/s^2
        }
        return a;
    }

    @Override
    public void onData(Location loc) {
        if (lastLocation != null) {
            // Zero acceleration, such as a constant speed, ends a rising run just as a slowdown
            // does.
            if (computeAcceleration(lastLocation, loc) > 0) {
                locationWindow.add(lastLocation);
            } else if (!locationWindow.isEmpty()) {
                setChecking(true);
                // The previous point is the peak of the run, so it is added before evaluation.
                locationWindow.add(lastLocation);
                post(this);
            }
        }
        // Set on every call, including the first, which only seeds the comparison.
        lastLocation = loc;
    }

    @Override
    protected ConfigType getConfigType() {
        return ConfigType.ACCELERATION;
    }

    @Override
    public void run() {
        List<Location> results = locationWindow.snapshot();
        // Trace: speeds 10, 12, 14, 16, 15 at 0, 1000, 2000, 3000, 4000 ms fill the window with 10
        // to 16; the duration is 3000 ms and the acceleration is 6 / 3000 * 1000 = 2.0, so the
        // risk is reported.
        if (results.size() >= config.minSampleCount) {
            Location first = results.get(0);
            Location last = results.get(results.size() - 1);
            long duration = (last.getTimeStamp() - first.getTimeStamp());
            if (computeAcceleration(first, last) >= config.accelerationThreshold && duration >= config.minDurationMs) {
                TrackLog.i(TAG, "[onRiskFound] a: " + computeAcceleration(first, last) + " duration: " + duration);
                reportRisk(RiskBehavior.ACCELERATION, results);
            }
        }
        // Cleared whether or not a risk was found, so each rising run is judged once.
        locationWindow.clear();
        setChecking(false);
    }

    @Override
    public int getDataType() {
        return 4;
    }

    @Override
    public int getTypeMask() {
        return 2;
    }
}
