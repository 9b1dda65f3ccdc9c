/*
 * Holds tunable thresholds for detecting sharp acceleration from location speeds;
 * LocAccelerationChecker reads the acceleration threshold, minimum duration and minimum sample
 * count from it.
 */
package com.didichuxing.tracklib.checker.location;

public class AccelerationConfig {

    /**
     * Compared with >=, so exactly 2.0 m/s^2 counts.
     */
    public float accelerationThreshold = 2.0f; // m/s^2

    /**
     * Also inclusive: a run spanning exactly 2000 ms passes.
     */
    public long minDurationMs = 2 * 1000; // 高于阈值持续多长时间才上报

    public int minSampleCount = 3; //最小样本量

    public int sampleWindow = 3;

    public int retryCount = 3;

    public int priority = 4;

    public int maxCount = 6;

    public double speedLimit = 35.0f;

    public double speedThreshold = 12.0f;

    public double distanceThreshold = 20;

    public double gapThreshold = 5.0;

    public double maxSpeedDelta = 5;

    public long timeoutMs = 16 * 1000;



}
