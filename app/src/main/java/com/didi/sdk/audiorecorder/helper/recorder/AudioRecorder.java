package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Records the mic into PCM files of a trip: start (with an optional time limit), pause, resume, stop, and slice
 * (close the file and go on in a new one). Each closed file goes to the slice listener. While the ext-reply stream
 * is on, the audio written to it (the TTS the phone speaks) is mixed into what the mic records.
 */
public class AudioRecorder implements RecorderListeners.ChunkSink, Recorder.ProgressListener {
    public static final int ERROR_START_FAILED = 1;
    public static final int ERROR_WRITE_FAILED = 2;

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public interface DurationChangedListener {
        /** Seconds recorded since the start. */
        void onTimeTick(int duration);
    }

    public interface FileSliceListener {
        void onFileSliced(RecordResult result);
    }

    private final File dir;
    private final int sampleRate;
    private final RecorderFactory factory = new RecorderFactory();
    private final Object fileLock = new Object();
    private volatile RecordListener recordListener;
    private volatile OnErrorListener errorListener;
    private volatile DurationChangedListener durationListener;
    private volatile FileSliceListener sliceListener;

    private PcmRecorder pcmRecorder;
    private boolean paused;
    private String orderId;
    private long durationLimit;
    private int lastTick;

    private OutputStream out;
    private File currentFile;
    private long fileStartTime;
    private long fileBytes;

    private boolean extReplyOn;
    private byte[] extReply = new byte[0];

    public AudioRecorder(File dir, int sampleRate) {
        this.dir = dir;
        this.sampleRate = sampleRate;
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setDurationChangedListener(DurationChangedListener listener) {
        durationListener = listener;
    }

    public void setFileSliceListener(FileSliceListener listener) {
        sliceListener = listener;
    }

    /** Starts recording for the order; [durationLimit] ms, 0 until stopped. False when already on or failed. */
    public synchronized boolean start(String orderId, long durationLimit) {
        if (pcmRecorder != null) {
            return false;
        }
        this.orderId = orderId;
        this.durationLimit = durationLimit;
        lastTick = 0;
        paused = false;
        PcmRecorder recorder = factory.createRecorder(this);
        recorder.setSampleRate(sampleRate);
        recorder.addSink(this);
        recorder.setControl(this);
        if (!openFile()) {
            error(ERROR_WRITE_FAILED);
            return false;
        }
        recorder.start();
        if (!recorder.isRecording()) {
            synchronized (fileLock) {
                closeFile();
                currentFile.delete();
            }
            error(ERROR_START_FAILED);
            return false;
        }
        pcmRecorder = recorder;
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onStart();
        }
        return true;
    }

    public synchronized void pause() {
        if (pcmRecorder == null || paused) {
            return;
        }
        pcmRecorder.stop();
        paused = true;
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onPause();
        }
    }

    public synchronized void resume() {
        if (pcmRecorder == null || !paused) {
            return;
        }
        pcmRecorder.start();
        if (!pcmRecorder.isRecording()) {
            error(ERROR_START_FAILED);
            return;
        }
        paused = false;
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onResume();
        }
    }

    public synchronized void stop() {
        if (pcmRecorder == null) {
            return;
        }
        pcmRecorder.stop();
        pcmRecorder = null;
        paused = false;
        sliceCurrentFile();
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onStop();
        }
    }

    /** Closes the file being recorded (it goes to the slice listener) and goes on in a new one. */
    public synchronized void slice() {
        if (pcmRecorder == null) {
            return;
        }
        sliceCurrentFile();
        if (!openFile()) {
            error(ERROR_WRITE_FAILED);
        }
    }

    public synchronized boolean isRecording() {
        return pcmRecorder != null && !paused;
    }

    public synchronized boolean isPaused() {
        return pcmRecorder != null && paused;
    }

    public synchronized String getOrderId() {
        return orderId;
    }

    @Override
    public void write(byte[] buffer, int length) {
        synchronized (fileLock) {
            if (out == null) {
                return;
            }
            byte[] data = mixExtReply(buffer, length);
            try {
                out.write(data, 0, length);
                fileBytes += length;
            } catch (IOException e) {
                closeFile();
                error(ERROR_WRITE_FAILED);
            }
        }
    }

    @Override
    public void onProgress(int elapsedMs) {
        int tick = elapsedMs / 1000;
        DurationChangedListener listener = durationListener;
        if (tick != lastTick) {
            lastTick = tick;
            if (listener != null) {
                listener.onTimeTick(tick);
            }
        }
        if (durationLimit > 0 && elapsedMs >= durationLimit) {
            stop();
        }
    }

    public void startExtReply() {
        synchronized (fileLock) {
            extReplyOn = true;
        }
    }

    public void writeExtReply(byte[] data, int offset, int len) {
        synchronized (fileLock) {
            if (!extReplyOn || data == null || len <= 0) {
                return;
            }
            byte[] joined = Arrays.copyOf(extReply, extReply.length + len);
            System.arraycopy(data, offset, joined, extReply.length, len);
            extReply = joined;
        }
    }

    public void clearExtReply() {
        synchronized (fileLock) {
            extReply = new byte[0];
        }
    }

    public void stopExtReply() {
        synchronized (fileLock) {
            extReplyOn = false;
            extReply = new byte[0];
        }
    }

    /** Adds the waiting ext-reply samples (16 bit little endian) to the mic's, clipped; consumes them. */
    private byte[] mixExtReply(byte[] buffer, int length) {
        int n = Math.min(length, extReply.length) & ~1;
        if (n == 0) {
            return buffer;
        }
        byte[] mixed = Arrays.copyOf(buffer, length);
        for (int i = 0; i < n; i += 2) {
            int sum = (short) ((mixed[i] & 0xff) | (mixed[i + 1] << 8)) + (short) ((extReply[i] & 0xff) | (extReply[i + 1] << 8));
            sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            mixed[i] = (byte) sum;
            mixed[i + 1] = (byte) (sum >> 8);
        }
        extReply = Arrays.copyOfRange(extReply, n, extReply.length);
        return mixed;
    }

    private boolean openFile() {
        synchronized (fileLock) {
            dir.mkdirs();
            fileStartTime = System.currentTimeMillis();
            currentFile = new File(dir, (orderId == null ? "none" : orderId) + "_" + fileStartTime + ".pcm");
            fileBytes = 0;
            try {
                out = new FileOutputStream(currentFile);
                return true;
            } catch (IOException e) {
                out = null;
                return false;
            }
        }
    }

    private void closeFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    private void sliceCurrentFile() {
        RecordResult result;
        synchronized (fileLock) {
            if (out == null) {
                return;
            }
            closeFile();
            if (fileBytes == 0) {
                currentFile.delete();
                return;
            }
            result = new RecordResult(currentFile, orderId, fileStartTime, fileBytes * 1000 / (sampleRate * 2L));
        }
        FileSliceListener listener = sliceListener;
        if (listener != null) {
            listener.onFileSliced(result);
        }
    }

    private void error(int errCode) {
        OnErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(errCode);
        }
    }
}
