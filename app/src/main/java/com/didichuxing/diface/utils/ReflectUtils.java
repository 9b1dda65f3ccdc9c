/*
 * Wraps Java reflection to build objects, read and write fields, and call methods regardless of
 * their access modifiers. Each method looks the member up with a getDeclared* call and calls
 * setAccessible(true) before use. Any lookup or invocation failure is thrown to the caller.
 */
package com.didichuxing.diface.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    public static Object newInstance(Class<?> clazz, Class[] params, Object[] args) throws Exception {
        Constructor<?> con = clazz.getDeclaredConstructor(params);
        con.setAccessible(true);
        return con.newInstance(args);
    }

    public static Object getFieldByClassName(String className, String filedName, Object target) throws Exception {
        Class<?> clazz = Class.forName(className);
        // getDeclaredField finds only fields declared by that exact class, not inherited ones;
        // pass a null target for a static field.
        Field field = clazz.getDeclaredField(filedName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object getFieldValue(Class<?> clazz, String filedName, Object target) throws Exception {
        Field field = clazz.getDeclaredField(filedName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static void setFieldByClassName(String className, String filedName, Object target, Object value) throws Exception {
        Class clazz = Class.forName(className);
        Field field = clazz.getDeclaredField(filedName);
        field.setAccessible(true);
        field.set(target, value);
    }

    public static Object invokeMethod(Class<?> clazz, Object target, String methodName, Class[] params, Object[] args) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, params);
        method.setAccessible(true);
        // An exception thrown by the called method arrives wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

}
