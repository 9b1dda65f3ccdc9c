/*
 * Delivers one detection result as image bytes together with its DetectResultBean in a single
 * call.
 */
package com.didi.safety.onesdk.callback.result;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectResultCallback {
    void onResult(byte[] bytes, DetectResultBean resultBean);
}
