/*
 * Registers the H5 page step under the alias H5_PAGE_PROCEDURE, which is also its type and
 * procedure name, with short alias "h5". Results are reported under event "13", and errors under
 * the shared event "-2".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "H5_PAGE_PROCEDURE", value = Procedure.class)
public class H5PageProcedure extends ProcedureBase {
    @Override
    public String getAlias() {
        return "h5";
    }

    @Override
    public String getType() {
        return "H5_PAGE_PROCEDURE";
    }

    @Override
    public String getProcedureName() {
        return "H5_PAGE_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "-2";
    }

    @Override
    protected String getStep() {
        return "13";
    }
}
