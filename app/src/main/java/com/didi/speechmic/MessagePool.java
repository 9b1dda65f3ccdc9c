/*
 * Delivers messages to MessageTarget objects on one background thread owned by this class, so each
 * post runs there one at a time, in posting order. The send helpers all reduce to postMessage, and
 * a JSONObject is turned into text at call time. clear drops everything still queued.
 */
package com.didi.speechmic;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechmic.hundredtwentyzbpvfm.SpeechLog;

import org.json.JSONObject;

public class MessagePool {

    // global message queue name

    public static final String poolName = "EventManagerMessagePool";
    static Handler handler;

    static {
        // Started at class load and never stopped; every post in the process shares this thread.
        HandlerThread thread = new HandlerThread("msg-owner");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private static void postMessage(final MessageTarget h,
                                    final String method,
                                    final String message, final byte[] data, final int offset, final int len) {
        if (h == null) {
            return;
        }
        // The byte array is not copied here; the target reads it later on the handler thread, so
        // any change made to it before delivery is what the target sees.
        handler.post(new Runnable() {
            @Override
            public void run() {
                h.postMessage(method, message, data, offset, len);
            }
        });
    }

    public static void sendWithData(MessageTarget helper, String name, JSONObject object, byte[] data, int offset, int len) {
        String cont = object == null ? null : object.toString();
        postMessage(helper, name, cont, data, offset, len);
    }

    public static void sendText(MessageTarget helper, String name, String JSONMessage) {
        postMessage(helper, name, JSONMessage, null, 0, 0);
    }

    public static void sendJson(MessageTarget helper, String name, JSONObject object) {
        sendWithData(helper, name, object, null, 0, 0);
    }

    public static void sendEvent(MessageTarget helper, String name) {
        sendText(helper, name, (String) null);
    }

    public static void clear() {
        SpeechLog.debugAtCaller("clean----");
        handler.removeCallbacksAndMessages(null);
    }

}
