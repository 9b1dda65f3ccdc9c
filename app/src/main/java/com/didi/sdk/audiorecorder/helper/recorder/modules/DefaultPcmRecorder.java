package com.didi.sdk.audiorecorder.helper.recorder.modules;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.didi.sdk.audiorecorder.hundredtwentyydejbexd.SafeAllocator;

/**
 * Reads the microphone through android.media.AudioRecord on a thread of its own; reports the milliseconds read
 * since it was made (across its starts and stops).
 */
public class DefaultPcmRecorder extends PcmRecorder {
    private AudioRecord audioRecord;
    private Thread reader;
    private volatile boolean running;
    private long totalBytes;

    @Override
    protected boolean doStart() {
        int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int size = Math.max(minSize, sampleRate / 5);
        byte[] buffer = SafeAllocator.allocate(size);
        if (buffer == null) {
            return false;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return false;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            return false;
        }
        audioRecord = record;
        running = true;
        reader = new Thread(() -> read(record, buffer), "pcm-recorder");
        reader.start();
        return true;
    }

    private void read(AudioRecord record, byte[] buffer) {
        while (running) {
            int n = record.read(buffer, 0, buffer.length);
            if (n < 0) {
                break;
            }
            if (n > 0 && running) {
                deliver(buffer, n);
                totalBytes += n;
                reportProgress((int) (totalBytes * 1000 / (sampleRate * 2L)));
            }
        }
    }

    @Override
    protected void doStop() {
        running = false;
        Thread thread = reader;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        reader = null;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
