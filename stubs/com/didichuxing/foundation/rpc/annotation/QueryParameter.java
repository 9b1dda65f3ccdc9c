/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.rpc) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParameter {
    /** the query name; "" for a map of names and values */
    String value();
}
