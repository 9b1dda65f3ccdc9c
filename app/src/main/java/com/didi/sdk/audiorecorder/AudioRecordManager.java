package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;

/**
 * The trip recorder and the uploader of its files. Files a former run left in the directory wait for the next
 * resume of the uploads (their name is orderId_startTime.pcm).
 */
public final class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final AudioUploader uploader = new AudioUploader();
    private volatile AudioRecorder recorder;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(File dir, int sampleRate) {
        if (recorder != null) {
            recorder.stop();
        }
        File[] left = dir.listFiles((d, name) -> name.endsWith(".pcm"));
        for (File file : left == null ? new File[0] : left) {
            String[] parts = file.getName().replace(".pcm", "").split("_");
            uploader.addPending(new RecordResult(file, parts[0], parts.length > 1 ? Long.parseLong(parts[1]) : 0L,
                    file.length() * 1000 / (sampleRate * 2L)));
        }
        recorder = new AudioRecorder(dir, sampleRate);
        recorder.setFileSliceListener(uploader::upload);
    }

    /** Null before init. */
    public AudioRecorder getRecorder() {
        return recorder;
    }

    public AudioUploader getUploader() {
        return uploader;
    }

    public void startExtReplyRecord() {
        AudioRecorder r = recorder;
        if (r != null) {
            r.startExtReply();
        }
    }

    public void writeExtReplyData(byte[] data, int offset, int len) {
        AudioRecorder r = recorder;
        if (r != null) {
            r.writeExtReply(data, offset, len);
        }
    }

    public void clearExtReplyRecord() {
        AudioRecorder r = recorder;
        if (r != null) {
            r.clearExtReply();
        }
    }

    public void stopExtReplyRecord() {
        AudioRecorder r = recorder;
        if (r != null) {
            r.stopExtReply();
        }
    }
}
