/*
 * Base for speech tasks that exchange named events with one peer EventEndpoint and do their work
 * on a thread. attach and detach link and unlink both sides, and every send helper ends in the
 * peer's emit. run calls the subclass's process and turns any exception into an "error" event.
 */
package com.didi.speechmic;

import org.json.JSONObject;

public abstract class BaseSpeechTask implements EventEndpoint, Runnable {
    public static final String start = "start";
    public static final String stop = "stop";
    public static final String cancelEvent = "cancel";
    public static final String dataEvent = "data";
    public static final String stopCalling = "stop-calling";

    public static final String startCalling = "start-calling";
    public static final String startCalled = "start-called";
    public static final String stopCalled = "stop-called";
    private EventEndpoint delegate;

    /**
     * The null check ends the mutual call: the peer's attach(this) calls back here, finds delegate
     * set, and returns.
     */
    @Override
    public void attach(EventEndpoint listener) {
        if (delegate == null) {
            delegate = listener;
            listener.attach(this);
        }
    }

    @Override
    public void detach() {
        if (delegate != null) {
            // Cleared before the peer is called, so the peer's detach call back into this method
            // sees null and stops.
            EventEndpoint deleg = delegate;
            delegate = null;
            deleg.detach();
        }
    }

    /**
     * Needs an earlier attach; while delegate is null this call fails.
     */
    public void sendWithData(String type, JSONObject data, byte[] buffer, int offset, int len) throws Exception {
        delegate.emit(type, data, buffer, offset, len);
    }


    public void sendJson(String type, JSONObject data) throws Exception {
        sendWithData(type, data, null, 0, 0);
    }

    public void sendEvent(String type) throws Exception {
        sendJson(type, null);
    }

    @Override
    public void run() {
        try {
            process();
        } catch (Exception e) {
            try {
                sendJson("error", new JSONObject().put("desc", e.getMessage()));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    protected abstract void process() throws Exception;
}
