package com.didi.aoe.extensions.support.datatype.mapping;

import com.didi.aoe.extensions.support.common.DataType;

import kotlin.Metadata;

/**
 * Ordinal lookup tables used by switches over {@link DataType}.
 */
@Metadata(bv = {1, 0, 3}, mv = {1, 1, 16}, k = 3)
public final class WhenMappings {
    public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType = new int[DataType.values().length];
    public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType$;

    static {
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType[DataType.FLOAT32.ordinal()] = 1;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType[DataType.UINT8.ordinal()] = 2;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$ = new int[DataType.values().length];
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[DataType.FLOAT32.ordinal()] = 1;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[DataType.UINT8.ordinal()] = 2;
    }
}
