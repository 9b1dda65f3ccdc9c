/*
 * Registers the car-face SDK step as a Procedure under the alias CARFACE_SDK_PROCEDURE, which
 * getType and getProcedureName also return. Its results are reported under event "5" and its
 * errors under event "6".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "CARFACE_SDK_PROCEDURE", value = Procedure.class)
public class CarFaceSdkProcedure extends ProcedureBase{

    @Override
    public String getAlias() {
        return "carFace";
    }

    @Override
    public String getType() {
        return "CARFACE_SDK_PROCEDURE";
    }

    @Override
    public String getProcedureName() {
        return "CARFACE_SDK_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "6";
    }

    @Override
    protected String getStep() {
        return "5";
    }
}
