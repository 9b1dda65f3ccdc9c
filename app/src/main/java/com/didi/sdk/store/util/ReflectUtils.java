package com.didi.sdk.store.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtils {

    /**
     * Get a instance of a specific class.
     * A static getInstance() result is preferred, otherwise the no-arg
     * constructor is used.
     *
     * @param classLoader null to use the default classloader.
     * @param className   class name.
     * @param baseClass   type the class must be assignable to, or null for any.
     * @return null if no the specific instance.
     */
    public static Object createInstance(ClassLoader classLoader,
                                        String className, Class baseClass) {
        try {
            Class pluginClass;
            if (classLoader == null) {
                pluginClass = Class.forName(className);
            } else {
                pluginClass = classLoader.loadClass(className);
            }

            if (baseClass != null) {
                if (!baseClass.isAssignableFrom(pluginClass)) {
                    return null;
                }
            }

            try {
                Method getInstanceMethod = pluginClass.getDeclaredMethod("getInstance");
                if (Modifier.isStatic(getInstanceMethod.getModifiers())) {
                    getInstanceMethod.setAccessible(true);
                    Object result = getInstanceMethod.invoke(null);
                    if (result != null) {
                        return result;
                    }
                }
            } catch (Exception e) {
                // ignore it.
            }

            try {
                Constructor constructor = pluginClass
                        .getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        } catch (ClassNotFoundException e) {
            // ignore it.
        }

        return null;
    }
}
