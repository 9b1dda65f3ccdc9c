/*
 * Contract for one step of a verification flow: three identifying strings, plus hooks that report
 * its error or its final result.
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didi.greatwall.frame.http.data.ProcedureResult;

import org.json.JSONObject;

public interface Procedure {

    String getType();

    String getAlias();

    String getProcedureName();

    void reportError(int code, JSONObject result);

    void reportResult(ProcedureResult customResult);

}
