/*
 * Plain stand-in for the GreatWall flow engine: hears how a flow ended.
 */
package com.didi.greatwall.business;

import org.json.JSONObject;

public interface FinishCallback {
    void onFinish(int code, JSONObject result);
}
