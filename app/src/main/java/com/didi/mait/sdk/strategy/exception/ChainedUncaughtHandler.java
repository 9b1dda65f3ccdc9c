/*
 * Becomes the default uncaught exception handler when constructed, runs recordCrash for each
 * uncaught exception, then passes it on to the handler it replaced.
 */
package com.didi.mait.sdk.strategy.exception;

/**
 * 处理未捕获异常后，交给之前的默认处理器继续处理
 */
public class ChainedUncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previousHandler;

    public ChainedUncaughtHandler() {
        // The previous handler is captured before replacing it, otherwise the chain would point
        // back at this instance.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        recordCrash(t, e);
        // 调用之前的处理器
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }

    private void recordCrash(Thread t, Throwable e) {
    }
}
