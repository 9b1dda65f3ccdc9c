/*
 * Base for recorders that makes start and stop idempotent, synchronized calls around the subclass
 * hooks doStart and doStop, with one flag that isRecording reports. Progress values reach the
 * listener given to setControl through reportProgress, and a flag listener is kept for subclasses.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽象录音实现基类，负责避免重复启动或重复停止。
 */
public abstract class AbstractRecorder implements RecorderListeners.ControlSetter, RecorderListeners.RecorderControl {

    private AtomicBoolean started = new AtomicBoolean(false);
    private Recorder.ProgressListener progressListener;
    protected Recorder.FlagListener flagListener;

    @Override
    public final synchronized void start() {
        if (!started.get()) {
            // A false result leaves the flag cleared, so a later start call tries doStart again.
            boolean initialized = doStart();
            started.set(initialized);
        }
    }

    @Override
    public final synchronized void stop() {
        if (started.get()) {
            // The flag is cleared before doStop runs, so isRecording already reads false during
            // teardown.
            started.set(false);
            doStop();
        }
    }

    @Override
    public final synchronized boolean isRecording() {
        return started.get();
    }

    @Override
    public final void setControl(Recorder.ProgressListener outerProgressListener) {
        progressListener = outerProgressListener;
    }

    protected void reportProgress(int elapsedMillis) {
        // The field is read once, so the null check and the call use the same reference even if
        // setControl replaces it in between.
        Recorder.ProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(elapsedMillis);
        }
    }

    public final void setFlagListener(Recorder.FlagListener listener) {
        flagListener = listener;
    }

    /**
     * 启动实现。
     *
     * @return true 表示成功启动
     */
    protected abstract boolean doStart();

    /**
     * 停止实现。
     */
    protected abstract void doStop();

}
