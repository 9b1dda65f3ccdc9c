/*
 * Registers the OCR SDK step under the alias OCR_SDK_PROCEDURE, which is also its type and
 * procedure name, with short alias "ocr". Results are reported under event "11" and errors under
 * "12".
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(alias = "OCR_SDK_PROCEDURE", value = Procedure.class)
public class OcrSdkProcedure extends ProcedureBase {
    @Override
    public String getAlias() {
        return "ocr";
    }

    @Override
    public String getType() {
        return "OCR_SDK_PROCEDURE";
    }

    @Override
    public String getProcedureName() {
        return "OCR_SDK_PROCEDURE";
    }

    @Override
    protected String getParentStep() {
        return "12";
    }

    @Override
    protected String getStep() {
        return "11";
    }
}
