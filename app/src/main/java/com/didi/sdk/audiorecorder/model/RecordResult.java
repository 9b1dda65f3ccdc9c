package com.didi.sdk.audiorecorder.model;

import java.io.File;

/** One recorded file (PCM 16 bit mono) of a trip, as it is uploaded. */
public class RecordResult {
    private final File file;
    private final String orderId;
    private final long startTime;
    private final long durationInMillis;

    public RecordResult(File file, String orderId, long startTime, long durationInMillis) {
        this.file = file;
        this.orderId = orderId;
        this.startTime = startTime;
        this.durationInMillis = durationInMillis;
    }

    public File getFile() {
        return file;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDurationInMillis() {
        return durationInMillis;
    }

    @Override
    public String toString() {
        return "RecordResult{file=" + file.getName() + ", orderId=" + orderId + ", startTime=" + startTime
                + ", duration=" + durationInMillis + "ms}";
    }
}
