package com.didi.sdk.audiorecorder.helper.recorder.modules;

import com.didi.sdk.audiorecorder.helper.recorder.AbstractRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.RecorderListeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A recorder of PCM (16 bit mono) that hands what it reads to its sinks. */
public abstract class PcmRecorder extends AbstractRecorder implements RecorderListeners.SinkRegistry {
    private final List<RecorderListeners.ChunkSink> sinks = new CopyOnWriteArrayList<>();
    protected int sampleRate = 16000;

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public void addSink(RecorderListeners.ChunkSink sink) {
        sinks.add(sink);
    }

    @Override
    public void removeSink(RecorderListeners.ChunkSink sink) {
        sinks.remove(sink);
    }

    protected void deliver(byte[] buffer, int length) {
        for (RecorderListeners.ChunkSink sink : sinks) {
            sink.write(buffer, length);
        }
    }
}
