/*
 * Plain stand-in for the GreatWall flow engine: a procedure's result, as it is reported.
 */
package com.didi.greatwall.frame.http.data;

import org.json.JSONObject;

public final class ProcedureResult {
    public final String type;
    public final int code;
    public final String result;

    public ProcedureResult(String type, int code, JSONObject result) {
        this.type = type;
        this.code = code;
        this.result = result == null ? "" : result.toString();
    }
}
