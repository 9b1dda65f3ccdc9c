/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  a native component exported to JS.
 */
package com.didi.hummer.core.invoker.base;

import com.didi.hummer.context.hundredtwentyzbpvfm_2;

public interface Invoker {
    String getName();

    Object onInvoke(hundredtwentyzbpvfm_2 context, long objectId, String methodName, Object... params);
}
