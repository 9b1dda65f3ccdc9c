/*
 * Registers the native page step under the alias NATIVE_PAGE_PROCEDURE, which getType and
 * getProcedureName also return, with short alias "native". Results are reported under event "14",
 * and errors under the shared event "-2".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "NATIVE_PAGE_PROCEDURE", value = Procedure.class)
public class NativePageProcedure extends ProcedureBase {
    @Override
    public String getAlias() {
        return "native";
    }

    @Override
    public String getType() {
        return "NATIVE_PAGE_PROCEDURE";
    }

    @Override
    public String getProcedureName() {
        return "NATIVE_PAGE_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "-2";
    }

    @Override
    protected String getStep() {
        return "14";
    }
}
