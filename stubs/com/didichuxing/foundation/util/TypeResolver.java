/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TypeResolver {
    private TypeResolver() {
    }

    /** The first type argument a callback object gives its nearest generic supertype, e.g. T of Callback<T>. */
    public static Type resolveType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(0, c.getGenericSuperclass());
            for (Type type : supers) {
                if (type instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(argument instanceof java.lang.reflect.TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        return Object.class;
    }
}
