/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  a JS context (HummerContext): the components registered into it and the
 * scripts handed to it are kept; no script runs.
 */
package com.didi.hummer.context;

import com.didi.hummer.core.invoker.base.Invoker;

import java.util.LinkedHashMap;
import java.util.Map;

public class hundredtwentyzbpvfm_2 {
    public final Map<String, Invoker> invokers = new LinkedHashMap<>();
    public final Map<String, String> scripts = new LinkedHashMap<>();

    /** registerInvoker */
    public void hundredtwentyzbpvfm(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    /** evaluateJavaScript(js, fileName) */
    public void hundredtwentyzbpvfm(String js, String fileName) {
        scripts.put(fileName, js);
    }

    /** A JS call of a native component's method. */
    public Object invoke(String component, long objectId, String method, Object... params) {
        Invoker invoker = invokers.get(component);
        return invoker == null ? null : invoker.onInvoke(this, objectId, method, params);
    }
}
