/*
 * Registers the end-of-flow step under the alias END_FLOW_PROCEDURE, which getType and
 * getProcedureName also return, with short alias "endFlow". Results are reported under event "15",
 * and errors under the shared event "-2".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "END_FLOW_PROCEDURE", value = Procedure.class)
public class EndFlowProcedure extends ProcedureBase {
    @Override
    public String getAlias() {
        return "endFlow";
    }

    @Override
    public String getType() {
        return "END_FLOW_PROCEDURE";
    }

    @Override
    public String getProcedureName() {
        return "END_FLOW_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "-2";
    }

    @Override
    protected String getStep() {
        return "15";
    }
}
