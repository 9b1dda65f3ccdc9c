/*
 * Gives every procedure its reporting. Both methods send events through the ReportManager
 * singleton, so subclasses only supply names and the two event ids. A result is reported under
 * getStep and an error under getParentStep.
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.greatwall.frame.report.ReportManager;
import com.didichuxing.dfbasesdk.utils.JsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ProcedureBase implements  Procedure{

    @Override
    public void reportResult(ProcedureResult customResult) {
        // The whole result is serialized to JSON and sent as the single entry "ProcedureResult".
        ReportManager.getInstance().report(getStep(),
                Collections.singletonMap("ProcedureResult", JsonUtils.toJson(customResult)));
    }

    @Override
    public void reportError(int code, JSONObject result) {
        // Sized for its two entries; a null result is sent as an empty string so the "result" key
        // is always present.
        Map<String, Object> errorMap = new HashMap<String, Object>(2);
        errorMap.put("code", code);
        errorMap.put("result", result != null ? result.toString() : "");
        ReportManager.getInstance().report(getParentStep(), errorMap);
    }

    // Event id used when reporting a code with its result
    protected abstract String getParentStep();

    // Event id used when reporting the procedure result
    protected abstract String getStep();
}
