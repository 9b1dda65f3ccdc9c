/*
 * Installs a ChainedUncaughtHandler as the process-wide default handler for uncaught exceptions.
 */
package com.didi.mait.sdk.strategy.exception;

public class CrashHandlerInstaller {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new ChainedUncaughtHandler());
    }
}
