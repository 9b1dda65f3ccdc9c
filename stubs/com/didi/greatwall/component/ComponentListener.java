/*
 * Plain stand-in for the GreatWall flow engine: hears a component's result (0 passed, 1 failed, 2 cancelled).
 */
package com.didi.greatwall.component;

import org.json.JSONObject;

public interface ComponentListener {
    void onResult(int code, JSONObject result);
}
