/*
 * Registers the door-god SDK step under the alias DOORGOD_SDK_PROCEDURE, which is also its
 * procedure name, while its type is "DOORGOD" and its short alias is "doorGod". Results are
 * reported under event "9" and errors under "10".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "DOORGOD_SDK_PROCEDURE", value = Procedure.class)
public class DoorGodProcedure extends ProcedureBase {

    @Override
    public String getAlias() {
        return "doorGod";
    }

    @Override
    public String getType() {
        return "DOORGOD";
    }

    @Override
    public String getProcedureName() {
        return "DOORGOD_SDK_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "10";
    }

    @Override
    protected String getStep() {
        return "9";
    }
}
