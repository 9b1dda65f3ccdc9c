/*
 * Groups the contracts for moving recorded PCM data: data listeners bind to a receiver registry,
 * chunk sinks take written buffers, and file stores manage output, cache and temp files.
 * AbstractRecorder implements RecorderControl and ControlSetter, which handle control and progress
 * wiring.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import java.io.File;

/**
 * 定义录音相关输出与管道接口。
 */
public interface RecorderListeners {

    /**
     * 用于注册数据监听。
     */
    interface ReceiverRegistry {

        /**
         * 添加数据接收器。
         */
        void addReceiver(DataListener listener);

        /**
         * 移除数据接收器。
         */
        void removeReceiver(DataListener listener);

    }

    /**
     * 注册数据写入端点。
     */
    interface SinkRegistry {

        /**
         * 添加写入端点。
         */
        void addSink(ChunkSink sink);

        /**
         * 移除写入端点。
         */
        void removeSink(ChunkSink sink);

    }

    /**
     * 对外提供录音控制能力。
     */
    interface RecorderControl {

        /**
         * 判断是否处于录音状态。
         */
        boolean isRecording();

        /**
         * 停止录音。
         */
        void stop();

        /**
         * 开始录音。
         */
        void start();

    }

    /**
     * Every file store must also implement clean from FileCleaner, so one object covers both file
     * lookup and cleanup.
     */
    interface FileStore extends FileCleaner {

        void setOutput(File outputFile);

        File cacheFile();

        File tempFile();

        boolean removeFile(File targetFile);

    }

    interface ControlSetter {

        void setControl(Recorder.ProgressListener progressListener);

    }

    /**
     * 生命周期相关回调。
     */
    interface RecordLifecycle {

        void prepare();

        /**
         * This overload passes a file store into preparation, while the plain prepare takes no
         * argument.
         */
        void prepare(FileStore fileStore);

    }

    /**
     * 数据回调。
     */
    interface DataListener {

        void onData(byte[] buffer, int length);

        /**
         * Receives a ReceiverRegistry, whose addReceiver and removeReceiver methods take
         * DataListener objects like this one.
         */
        void bindPipe(ReceiverRegistry receiverRegistry);

    }

    /**
     * 设置缓冲数据回调。
     */
    interface BufferListenerSetter {

        void setBufferListener(PcmBufferListener bufferListener);

    }

    /**
     * 缓冲数据回调。
     */
    interface PcmBufferListener {

        /**
         * Like onData and ChunkSink.write, this passes a buffer together with a separate length
         * instead of an exactly sized array.
         */
        void onBuffer(byte[] buffer, int length);

    }

    /**
     * 数据写入端点。
     */
    interface ChunkSink {

        void write(byte[] buffer, int length);

    }

    /**
     * 文件清理器。
     */
    interface FileCleaner {

        void clean(File targetFile);

    }
}
