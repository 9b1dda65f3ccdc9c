/*
 * Registers the face SDK step under the alias FACE_SDK_PROCEDURE, with type "FACE" (matching
 * FaceComponentImpl.FACE_TYPE) and short alias "face". Results are reported under event "7" and
 * errors under "8".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "FACE_SDK_PROCEDURE", value = Procedure.class)
public class FaceSdkProcedure extends ProcedureBase{
    @Override
    public String getAlias() {
        return "face";
    }

    @Override
    public String getType() {
        return "FACE";
    }

    @Override
    public String getProcedureName() {
        return "FACE_SDK_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "8";
    }

    @Override
    protected String getStep() {
        return "7";
    }
}
