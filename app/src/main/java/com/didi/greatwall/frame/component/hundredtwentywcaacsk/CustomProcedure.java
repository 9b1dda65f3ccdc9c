/*
 * Procedure with no registration alias; its name, given at construction, also serves as its type
 * and alias. Results are reported under event "-1" and errors under "-2", an event also used by
 * EndFlow, H5 and native pages.
 */
package com.didi.greatwall.frame.component.hundredtwentywcaacsk;

public class CustomProcedure extends ProcedureBase {

    private final String procedureName;

    public CustomProcedure(String procedureName) {
        this.procedureName = procedureName;
    }

    @Override
    public String getProcedureName() {
        return procedureName;
    }

    @Override
    public String getType() {
        return procedureName;
    }

    @Override
    public String getAlias() {
        return procedureName;
    }

    @Override
    protected String getParentStep() {
        return "-2";
    }

    @Override
    protected String getStep() {
        return "-1";
    }
}
