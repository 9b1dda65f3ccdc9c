package com.didi.speechmic;

import org.json.JSONObject;

/** One end of a speech event pipe: two endpoints attach to each other and emit events to the other side. */
public interface EventEndpoint {

    void attach(EventEndpoint listener);

    void detach();

    void emit(String type, JSONObject data, byte[] buffer, int offset, int len) throws Exception;
}
