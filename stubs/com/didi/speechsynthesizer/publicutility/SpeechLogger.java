/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer): its logger, over android.util.Log.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

public final class SpeechLogger {

    private SpeechLogger() {
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }
}
